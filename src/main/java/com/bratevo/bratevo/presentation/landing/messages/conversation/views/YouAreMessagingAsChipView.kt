/*
 * Renders a small chip that states which phone number the user is messaging as.
 * annotatedStringResource inserts the number as a format argument into a string resource, and the
 * text is drawn in the secondary colour at size 12 inside a MessageChipBox.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation.views

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.annotatedStringResource
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun YouAreMessagingAsChipView(
    phoneNumber: String
) {
    MessageChipBox {
        Text(
            text = annotatedStringResource(R.string.chat_message_you_are_messaging_as, phoneNumber),
            modifier = Modifier,
            style = Design.StyleBuilder()
                .size12()
                .weightRegular()
                .setColor(Design.Colors.Text.Secondary)
                .build()
        )
    }
}

/**
 * The preview uses a sample phone number.
 */
@Preview
@Composable
private fun Preview() {
    YouAreMessagingAsChipView("+15555550123")
}
