/*
 * Draws an outgoing chat message that failed to deliver. It shows the normal outgoing bubble with
 * an alert icon in the sensitive colour beside it, and a bold "not delivered" caption below. A tap
 * anywhere in the column calls onClick. onLongClick goes only to OutgoingMessageView together with
 * the message model, so whether a long press does anything depends on that view.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.domain.model.messages.MessageModel
import com.bratevo.bratevo.presentation.landing.messages.conversation.DomainFriend
import com.bratevo.bratevo.ui.component.BratevoIcon
import com.bratevo.bratevo.ui.preview.PreviewSamples
import com.bratevo.bratevo.domain.model.messages.ChatMessageState
import com.bratevo.bratevo.ui.theme.Design

import java.util.Locale

@Composable
fun OutgoingNotDeliveredMessageView(
    model: MessageModel.Chat,
    domainFriend: DomainFriend?,
    isTailVisible: Boolean,
    onClick: () -> Unit,
    onLongClick: (MessageModel.Chat) -> Unit
) {
    // The clickable sits on the whole column, so taps on the bubble, the icon or the caption all
    // reach the same onClick.
    Column(
        modifier = Modifier
            .clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Centring the row vertically keeps the alert icon level with the middle of the bubble,
        // whatever the bubble's height.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            OutgoingMessageView(model, domainFriend, isTailVisible, onLongClick)
            Spacer(Modifier.size(Design.Spacing.S.dp))
            BratevoIcon(
                tintColor = Design.Colors.Icon.Semantics.Sensitive,
                resource = R.drawable.alert_circle
            )
        }
        Spacer(Modifier.size(Design.Spacing.XS.dp))
        // The column takes the width of its widest child, normally the row. Aligning the caption
        // to End therefore lines it up with the icon side rather than the bubble's start.
        Text(
            modifier = Modifier
                .align(Alignment.End),
            text = stringResource(id = R.string.chat_message_not_delivered),
            style = Design.StyleBuilder().size12().weightBold().setColor(Design.Colors.Text.Semantics.Sensitive).build()
        )
    }
}

@Preview(widthDp = 300)
@Composable
private fun Preview() {
    // Fixing LocalLocale to Locale.US keeps the preview from depending on the device's locale. The
    // sample is copied with isOutgoing true and the NotDelivered state so that it matches this
    // view.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        OutgoingNotDeliveredMessageView(
            model = PreviewSamples.CHAT_MESSAGE.copy(isOutgoing = true, state = ChatMessageState.NotDelivered),
            domainFriend = PreviewSamples.SMS_DOMAIN_FRIEND,
            isTailVisible = true,
            onClick = { },
            onLongClick = { }
        )
    }
}
