/*
 * Previews how an outgoing message in the not-delivered state is drawn. A shared sample chat
 * message is copied with its state switched to NotDelivered and passed to
 * OutgoingNotDeliveredMessageView inside a padded column on the regular surface color.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.domain.model.messages.ChatMessageState
import com.bratevo.bratevo.ui.preview.PreviewSamples
import com.bratevo.bratevo.ui.theme.Design

@Preview(showBackground = true)
@Composable
fun OutgoingNotDeliveredMessagePreview() {
    // Surface background and M spacing frame the bubble the way it sits in a conversation.
    Column(
        modifier = Modifier
            .background(Design.Colors.Surface.Regular.color)
            .padding(Design.Spacing.M.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // copy keeps every other sample field and changes only the delivery state.
        val chatMessage = PreviewSamples.CHAT_MESSAGE.copy(
            state = ChatMessageState.NotDelivered
        )
        // No friend is given, the tail is shown, and both click handlers do nothing.
        OutgoingNotDeliveredMessageView(
            model = chatMessage,
            domainFriend = null,
            isTailVisible = true,
            onClick = {},
            onLongClick = {}
        )
    }
}
