/*
 * Renders one row of a conversation by choosing the row's alignment from the message kind and
 * direction, then handing the drawing to one of four views. Chat messages go to an outgoing
 * bubble, an outgoing not-delivered bubble with retry, or an incoming bubble, while separator
 * groups go to the centered chip view. The callbacks pass straight through: retry reaches only the
 * not-delivered view, the encryption click reaches only the separator view, and long click reaches
 * only the chat bubbles. The private previews below render each branch with sample data under a
 * fixed US locale.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.domain.model.messages.MessageModel
import com.bratevo.bratevo.presentation.landing.messages.conversation.DomainFriend
import com.bratevo.bratevo.domain.model.messages.DateChip
import com.bratevo.bratevo.domain.model.messages.SmsRateChip
import com.bratevo.bratevo.domain.model.messages.R2RChip
import com.bratevo.bratevo.domain.model.messages.EndToEndEncryptedChip
import com.bratevo.bratevo.domain.model.messages.ChatMessageState
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationDataGroup
import com.bratevo.bratevo.ui.preview.PreviewSamples
import java.time.LocalDate
import com.bratevo.bratevo.ui.theme.Design
import com.bratevo.bratevo.ui.theme.ThemePreviews
import java.util.Locale

/**
 * Picks the view for one conversation item. Also passes domainFriend to the outgoing views, but
 * never to the incoming one.
 */
@Composable
fun MessageView(
    modifier: Modifier = Modifier,
    model: MessageModel,
    domainFriend: DomainFriend?,
    isTailVisible: Boolean,
    onRetryClick: () -> Unit,
    onEndToEndEncryptedClick: () -> Unit,
    onLongClick: (MessageModel.Chat) -> Unit,
) {
    // This is an expression `when` with no else branch, so it compiles only while Chat and
    // SeparatorGroup cover every MessageModel subtype. Adding a subtype forces a new case here.
    val alignment = when (model) {
        is MessageModel.Chat -> {
            when {
                model.isOutgoing -> Alignment.CenterEnd
                else -> Alignment.CenterStart
            }
        }

        is MessageModel.SeparatorGroup -> Alignment.Center
    }

    // The caller's modifier comes first, then the row fills the width with medium horizontal
    // padding. contentAlignment pushes an outgoing bubble to the end edge and an incoming one to
    // the start edge.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.M.dp),
        contentAlignment = alignment
    ) {
        when (model) {
            is MessageModel.Chat -> {
                // Only outgoing chats are split by delivery outcome. Incoming chats always use the
                // plain incoming bubble and get no domainFriend or retry handler.
                when {
                    model.isOutgoing -> {
                        when {
                            // shouldShowRetry on the model decides the branch. When it is true,
                            // onRetryClick becomes the bubble's onClick, so a tap retries instead
                            // of doing nothing.
                            model.shouldShowRetry() -> OutgoingNotDeliveredMessageView(
                                model = model,
                                domainFriend = domainFriend,
                                isTailVisible = isTailVisible,
                                onClick = onRetryClick,
                                onLongClick = onLongClick
                            )

                            else -> OutgoingMessageView(
                                message = model,
                                domainFriend = domainFriend,
                                isTailVisible = isTailVisible,
                                onLongClick = onLongClick
                            )
                        }
                    }

                    else -> IncomingMessageView(
                        message = model,
                        isTailVisible = isTailVisible,
                        onLongClick = onLongClick
                    )
                }
            }

            is MessageModel.SeparatorGroup -> {
                // An empty group draws no content. The Box still fills the width, but it has no
                // vertical padding, so the row collapses to zero height instead of leaving a gap.
                if (model.isNotEmpty) {
                    SeparatorGroupView(group = model, onEndToEndEncryptedClick = onEndToEndEncryptedClick)
                }
            }
        }
    }
}

/**
 * Every preview provides Locale.US through LocalLocale, so any text that reads the locale renders
 * the same on every machine. This one shows a group holding only a date chip for a fixed day.
 */
@ThemePreviews
@Composable
private fun MessageView_Separator_Date_Preview() = CompositionLocalProvider(LocalLocale provides Locale.US) {
    MessageView(
        model = MessageModel.SeparatorGroup(
            uniqueMessageId = "sep_date",
            dateChip = DateChip(ConversationDataGroup.Today(LocalDate.of(2025, 1, 1)))
        ),
        domainFriend = PreviewSamples.SMS_DOMAIN_FRIEND,
        isTailVisible = true,
        onRetryClick = {},
        onEndToEndEncryptedClick = {},
        onLongClick = {}
    )
}

/**
 * Shows a group holding only the SMS rate chip, with a provider name and a 0.05 Dollar rate. The
 * other chips keep their defaults.
 */
@ThemePreviews
@Composable
private fun MessageView_Separator_SmsRate_Preview() = CompositionLocalProvider(LocalLocale provides Locale.US) {
    MessageView(
        model = MessageModel.SeparatorGroup(
            uniqueMessageId = "sep_sms_rate",
            smsRateChip = SmsRateChip(providerName = "US", smsRate = Dollar(0.05))
        ),
        domainFriend = PreviewSamples.SMS_DOMAIN_FRIEND,
        isTailVisible = true,
        onRetryClick = {},
        onEndToEndEncryptedClick = {},
        onLongClick = {}
    )
}

@ThemePreviews
@Composable
private fun MessageView_Separator_E2E_R2R_Preview() = CompositionLocalProvider(LocalLocale provides Locale.US) {
    // This group holds the date, R2R and E2E chips together, to preview how they stack.
    MessageView(
        model = MessageModel.SeparatorGroup(
            uniqueMessageId = "sep_r2r",
            dateChip = DateChip(ConversationDataGroup.Today(LocalDate.of(2025, 1, 1))),
            r2rChip = R2RChip,
            e2eChip = EndToEndEncryptedChip
        ),
        domainFriend = PreviewSamples.R2R_DOMAIN_FRIEND,
        isTailVisible = true,
        onRetryClick = {},
        onEndToEndEncryptedClick = {},
        onLongClick = {}
    )
}

/**
 * Shows an outgoing chat in the Delivered state, which renders whichever outgoing branch
 * shouldShowRetry picks for that state.
 */
@ThemePreviews
@Composable
private fun MessageView_Outgoing_Delivered_Preview() = CompositionLocalProvider(LocalLocale provides Locale.US) {
    MessageView(
        model = PreviewSamples.CHAT_MESSAGE.copy(isOutgoing = true, state = ChatMessageState.Delivered),
        domainFriend = PreviewSamples.SMS_DOMAIN_FRIEND,
        isTailVisible = true,
        onRetryClick = {},
        onEndToEndEncryptedClick = {},
        onLongClick = {}
    )
}

/**
 * Shows an outgoing chat in the NotDelivered state, to exercise the retry decision at the outgoing
 * split.
 */
@ThemePreviews
@Composable
private fun MessageView_Outgoing_NotDelivered_Preview() = CompositionLocalProvider(LocalLocale provides Locale.US) {
    MessageView(
        model = PreviewSamples.CHAT_MESSAGE.copy(isOutgoing = true, state = ChatMessageState.NotDelivered),
        domainFriend = PreviewSamples.SMS_DOMAIN_FRIEND,
        isTailVisible = true,
        onRetryClick = {},
        onEndToEndEncryptedClick = {},
        onLongClick = {}
    )
}

/**
 * Shows an outgoing chat in the Displayed state, paired with the R2R sample friend instead of the
 * SMS one.
 */
@ThemePreviews
@Composable
private fun MessageView_Outgoing_R2R_Preview() = CompositionLocalProvider(LocalLocale provides Locale.US) {
    MessageView(
        model = PreviewSamples.CHAT_MESSAGE.copy(isOutgoing = true, state = ChatMessageState.Displayed),
        domainFriend = PreviewSamples.R2R_DOMAIN_FRIEND,
        isTailVisible = true,
        onRetryClick = {},
        onEndToEndEncryptedClick = {},
        onLongClick = {}
    )
}

/**
 * Shows an incoming chat. The domainFriend given here is ignored, because the incoming branch
 * never forwards it.
 */
@ThemePreviews
@Composable
private fun MessageView_Incoming_SMS_Preview() = CompositionLocalProvider(LocalLocale provides Locale.US) {
    MessageView(
        model = PreviewSamples.CHAT_MESSAGE.copy(isOutgoing = false),
        domainFriend = PreviewSamples.SMS_DOMAIN_FRIEND,
        isTailVisible = true,
        onRetryClick = {},
        onEndToEndEncryptedClick = {},
        onLongClick = {}
    )
}
