/*
 * Holds fixed composable lambdas, each rendering one MessageView with hard-coded sample data so
 * chat bubbles and separator chips can be shown without a live conversation. The chat entries copy
 * PreviewSamples.CHAT_MESSAGE and change only the id, text, direction and delivery state. The
 * separator entries each build a MessageModel.SeparatorGroup with a different set of chips. Every
 * callback is an empty lambda and isTailVisible is false throughout, so these views are static and
 * do not react to taps. The entries share no state beyond the PreviewSamples values they read.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation.views

import androidx.compose.runtime.Composable
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.messages.ChatMessageState
import com.bratevo.bratevo.domain.model.messages.DateChip
import com.bratevo.bratevo.domain.model.messages.EndToEndEncryptedChip
import com.bratevo.bratevo.domain.model.messages.MessageModel
import com.bratevo.bratevo.domain.model.messages.R2RChip
import com.bratevo.bratevo.domain.model.messages.SmsRateChip
import com.bratevo.bratevo.domain.model.messages.YouAreMessagingAsChip
import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationDataGroup
import com.bratevo.bratevo.ui.preview.PreviewSamples
import java.time.LocalDate

// Sample MessageView content for chat bubbles and separator chips.
internal object ComposableSingletons {
    /**
     * Incoming bubble, with isFromMe false and Delivered state, shown for the SMS sample friend.
     * Its id "1" keeps it distinct from the other chat samples, which use "2" to "4".
     */
    val chatHeyAreYouThere: @Composable () -> Unit = {
        MessageView(
            model = PreviewSamples.CHAT_MESSAGE.copy(
                id = "1",
                text = "Hey, are you there?",
                isFromMe = false,
                state = ChatMessageState.Delivered
            ),
            domainFriend = PreviewSamples.SMS_DOMAIN_FRIEND,
            isTailVisible = false,
            onEndToEndEncryptedClick = {},
            onLongClick = {},
            onRetryClick = {}
        )
    }

    /**
     * Uses the same SMS friend as the incoming sample but sets isFromMe to true, giving an
     * outgoing Delivered bubble to show beside it.
     */
    val chatYesImHere: @Composable () -> Unit = {
        MessageView(
            model = PreviewSamples.CHAT_MESSAGE.copy(
                id = "2",
                text = "Yes, I'm here!",
                isFromMe = true,
                state = ChatMessageState.Delivered
            ),
            domainFriend = PreviewSamples.SMS_DOMAIN_FRIEND,
            isTailVisible = false,
            onEndToEndEncryptedClick = {},
            onLongClick = {},
            onRetryClick = {}
        )
    }

    /**
     * Outgoing bubble in ChatMessageState.NotDelivered. Because onRetryClick is empty, tapping
     * retry in this sample does nothing.
     */
    val chatDidYouGet: @Composable () -> Unit = {
        MessageView(
            model = PreviewSamples.CHAT_MESSAGE.copy(
                id = "3",
                text = "Did you get my message?",
                isFromMe = true,
                state = ChatMessageState.NotDelivered
            ),
            domainFriend = PreviewSamples.SMS_DOMAIN_FRIEND,
            isTailVisible = false,
            onEndToEndEncryptedClick = {},
            onLongClick = {},
            onRetryClick = {}
        )
    }

    /**
     * The only chat sample that uses R2R_DOMAIN_FRIEND instead of the SMS friend, so an outgoing
     * Delivered bubble can be compared across the two friend kinds.
     */
    val chatLetsCatchUp: @Composable () -> Unit = {
        MessageView(
            model = PreviewSamples.CHAT_MESSAGE.copy(
                id = "4",
                text = "Let's catch up soon!",
                isFromMe = true,
                state = ChatMessageState.Delivered
            ),
            domainFriend = PreviewSamples.R2R_DOMAIN_FRIEND,
            isTailVisible = false,
            onEndToEndEncryptedClick = {},
            onLongClick = {},
            onRetryClick = {}
        )
    }

    /**
     * The date chip is built from LocalDate.now() each time the lambda composes, so the date it
     * shows follows the device clock. domainFriend is null because this separator carries no
     * friend.
     */
    val dateSeparator: @Composable () -> Unit = {
        MessageView(
            model = MessageModel.SeparatorGroup(
                uniqueMessageId = "sep_date",
                dateChip = DateChip(ConversationDataGroup.Today(LocalDate.now()))
            ),
            domainFriend = null,
            isTailVisible = false,
            onEndToEndEncryptedClick = {},
            onLongClick = {},
            onRetryClick = {}
        )
    }

    /**
     * Separator that holds both the R2R chip and the end-to-end encrypted chip and passes the R2R
     * friend. The encrypted-chip click callback is empty here.
     */
    val e2eSeparator: @Composable () -> Unit = {
        MessageView(
            model = MessageModel.SeparatorGroup(
                uniqueMessageId = "sep_e2e_r2r",
                r2rChip = R2RChip,
                endToEndEncryptedChip = EndToEndEncryptedChip
            ),
            domainFriend = PreviewSamples.R2R_DOMAIN_FRIEND,
            isTailVisible = false,
            onEndToEndEncryptedClick = {},
            onLongClick = {},
            onRetryClick = {}
        )
    }

    /**
     * SMS separator that pairs a rate chip, made of a provider name and a Dollar amount, with a
     * chip showing the number the user is messaging as, set against the SMS friend.
     */
    val smsSeparator: @Composable () -> Unit = {
        MessageView(
            model = MessageModel.SeparatorGroup(
                uniqueMessageId = "sep_sms",
                smsRateChip = SmsRateChip(
                    providerName = "TR Turkcell",
                    smsRate = Dollar(0.22)
                ),
                youAreMessagingAsChip = YouAreMessagingAsChip("+15555550123")
            ),
            domainFriend = PreviewSamples.SMS_DOMAIN_FRIEND,
            isTailVisible = false,
            onEndToEndEncryptedClick = {},
            onLongClick = {},
            onRetryClick = {}
        )
    }
}
