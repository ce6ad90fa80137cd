/*
 * Renders an outgoing chat message as a right-aligned bubble that ChatFlexBoxLayout arranges from
 * two slots: the body text, and a signature holding the formatted time plus a delivery icon. The
 * body's TextLayoutResult is written into the same ChatRowData that is passed to the layout as
 * data. When the friend's isR2R flag is true, the bubble fill, text colours and icon tint all
 * switch palette. DeliveryStatusIcon turns a ChatMessageState into no icon, one tick or two ticks.
 * It also serves conversation lists, where its spacer sits after the icon instead of before it.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation.views

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.flexbox.ChatFlexBoxLayout
import com.bratevo.bratevo.common.flexbox.ChatRowData
import com.bratevo.bratevo.common.flexbox.measureText
import com.bratevo.bratevo.common.formatTimeForConversationMessage
import com.bratevo.bratevo.domain.model.messages.ChatMessageState
import com.bratevo.bratevo.domain.model.messages.MessageModel
import com.bratevo.bratevo.presentation.landing.messages.conversation.DomainFriend
import com.bratevo.bratevo.ui.component.BratevoIcon
import com.bratevo.bratevo.ui.theme.Design
import java.time.LocalDateTime
import java.util.Locale

@Composable
fun OutgoingMessageView(
    message: MessageModel.Chat,
    domainFriend: DomainFriend?,
    isTailVisible: Boolean,
    onLongClick: (MessageModel.Chat) -> Unit
) {
    // Both values are read here because formatTimeForConversationMessage needs them. The previews
    // supply LocalLocale through CompositionLocalProvider.
    val context = LocalContext.current
    val locale = LocalLocale.current
    // The row takes 85% of the incoming width, and Arrangement.End pushes the bubble to its end.
    // On a 400dp-wide parent, for example, the bubble can grow to at most 340dp.
    Row(
        Modifier
            .fillMaxWidth(0.85f),
        horizontalArrangement = Arrangement.End
    ) {
        // Remembered without keys, so a single ChatRowData lives as long as this composable
        // instance. Measurements stored by onTextLayout therefore survive recomposition and reach
        // ChatFlexBoxLayout through data.
        val rowData = remember { ChatRowData() }
        // Modifier order matters here. The background and the click target cover the whole bubble,
        // and the padding that follows only insets the content inside it.
        ChatFlexBoxLayout(
            Modifier
                .background(
                    color = if (domainFriend?.isR2R == true) Design.Colors.Fill.Accents.Purple.ExtraHigh.color else Design.Colors.Fill.Accents.Purple.Light.color,
                    shape = if (isTailVisible) {
                        // The tailed shape is used only when isTailVisible is true. Otherwise the
                        // bubble gets uniform corners of Design.Radius.Regular.
                        ChatBubbleShape(true)
                    } else {
                        // If the tail is not visible, this corner radius applies on all sides.
                        RoundedCornerShape(Design.Radius.Regular.dp)
                    }
                )
                .combinedClickable(
                    onLongClick = { onLongClick(message) },
                    onClick = { }
                )
                .padding(
                    horizontal = Design.Spacing.M.dp,
                    vertical = Design.Spacing.XS.dp
                ),
            content = {
                Text(
                    text = message.body,
                    style = Design.StyleBuilder()
                        .size16()
                        .weightRegular()
                        .setColor(if (domainFriend?.isR2R == true) Design.Colors.Text.Negative else Design.Colors.Text.Primary)
                        .build(),
                    onTextLayout = remember<(TextLayoutResult) -> Unit>(rowData) { { rowData.measureText(it) } }
                )
            },
            signature = {
                Row (
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Start padding keeps the time apart from whatever precedes the signature in
                    // the layout.
                    Text(
                        text = message.time.formatTimeForConversationMessage(context, locale),
                        modifier = Modifier.padding(start = Design.Spacing.M.dp),
                        style = Design.StyleBuilder()
                            .size12()
                            .weightRegular()
                            .setColor(if (domainFriend?.isR2R == true) Design.Colors.Text.Negative else Design.Colors.Text.Tertiary)
                            .build()
                    )
                    // A null domainFriend counts as not R2R, so the icon keeps the regular tint.
                    DeliveryStatusIcon(
                        state = message.state,
                        isR2R = domainFriend?.isR2R == true
                    )
                }
            },
            data = rowData
        )
    }
}

@Composable
fun DeliveryStatusIcon(
    modifier: Modifier = Modifier,
    state: ChatMessageState,
    isR2R: Boolean,
    isConversationsList: Boolean = false
) {
    // The when has no else branch, so every ChatMessageState must be listed. A state added later
    // will not compile until it is mapped here.
    val icon: Int? = when(state){
        ChatMessageState.Idle,
        ChatMessageState.InProgress,
        ChatMessageState.PendingDelivery,
        ChatMessageState.NotDelivered,
        ChatMessageState.FileTransferError,
        ChatMessageState.FileTransferDone,
        ChatMessageState.FileTransferInProgress,
        ChatMessageState.FileTransferCancelling -> null

        // Plain Delivered shows a single tick.
        ChatMessageState.Delivered -> R.drawable.messages_one_tick
        // DeliveredToUser and Displayed share the two-tick icon, so they cannot be told apart
        // here.
        ChatMessageState.DeliveredToUser,
        ChatMessageState.Displayed -> R.drawable.messages_two_ticks
    }
    // A null icon composes nothing at all, not even the spacer, so in-progress and failed states
    // take up no width.
    icon?.let {
        Row (
            modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In a bubble, the gap goes before the icon, separating it from the time text.
            if (!isConversationsList) {
                Spacer(Modifier.size(Design.Spacing.XS.dp))
            }
            BratevoIcon(
                iconSize = Design.IconSize.Small,
                tintColor = if (isConversationsList)
                    Design.Colors.Icon.Tertiary
                else {
                    // R2R tinting applies only inside bubbles. In the conversation list the tint
                    // is always Tertiary, whatever isR2R is.
                    if (isR2R)
                        Design.Colors.Icon.Negative
                    else Design.Colors.Icon.Tertiary
                },
                resource = it
            )
            // In a list, the gap goes after the icon instead.
            if (isConversationsList) {
                Spacer(Modifier.size(Design.Spacing.XS.dp))
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // Locale.US is provided because OutgoingMessageView reads LocalLocale for time formatting.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        // A long body exercises wrapping inside a tailed bubble. Delivered shows one tick, and a
        // null friend gives the light purple fill.
        OutgoingMessageView(
            message = MessageModel.Chat(
                uniqueMessageId = "0",
                linphoneMessageId = "",
                body = "It appears to me, my lord, that he is mad. Let me think how I shall effect my purpose: We will read some books together. — You frame your mind, and with regard to what you shall say to my daughter, be it sometimes of this, sometimes of that, delivered with an earnest vehemence, and yet without much rhetoric. Let there be laughter, dalliance, and wit, as circumstance will let you, and at times for variety, sad, and lamentable in speech; but do not linger upon many words.",
                isOutgoing = true,
                state = ChatMessageState.Delivered,
                time = LocalDateTime.now(),
                aNumber = "",
                bNumber = "",
                totalPartCount = 1,
                partSequenceNo = 1
            ),
            domainFriend = null,
            isTailVisible = true,
            {}
        )
    }
}

@Preview
@Composable
private fun Preview2() {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        // A very short body given as a surrogate-pair escape shows the bubble without a tail,
        // using the rounded rectangle.
        OutgoingMessageView(
            message = MessageModel.Chat(
                uniqueMessageId = "0",
                linphoneMessageId = "",
                body = "\uD83D\uDE02",
                isOutgoing = true,
                state = ChatMessageState.Delivered,
                time = LocalDateTime.now(),
                aNumber = "",
                bNumber = "",
                totalPartCount = 1,
                partSequenceNo = 1
            ),
            domainFriend = null,
            isTailVisible = false,
            {}
        )
    }
}
