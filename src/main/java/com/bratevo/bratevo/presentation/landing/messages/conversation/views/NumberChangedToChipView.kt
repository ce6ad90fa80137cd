/*
 * Renders a small chip in the message list announcing that the number changed to the given phone
 * number. The chip text is built by annotatedStringResource from a string resource, with the
 * number as its argument.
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
fun NumberChangedToChipView(
    phoneNumber: String,
) {
    MessageChipBox {
        // The phoneNumber string is passed into the resource as given, with no formatting applied
        // here.
        Text(
            text = annotatedStringResource(R.string.chat_message_number_changed_to, phoneNumber),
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
 * Previews the chip with a fixed number in international plus-prefixed form.
 */
@Preview
@Composable
private fun Preview() {
    NumberChangedToChipView(
        phoneNumber = "+15555550123"
    )
}
