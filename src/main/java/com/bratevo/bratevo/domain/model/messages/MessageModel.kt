package com.bratevo.bratevo.domain.model.messages

import com.bratevo.bratevo.common.isAnyErrorExist
import java.time.LocalDateTime

/**
 * Sealed, so a when over a MessageModel must handle both Chat and SeparatorGroup, and adding a
 * subtype breaks such checks at compile time.
 */
sealed interface MessageModel {

    /**
     * Both kinds share this id, so mixed lists can key items by one field.
     */
    val uniqueMessageId: String

    /**
     * Data class representing an individual message in the chat.
     *
     * @property uniqueMessageId The unique identifier of the message.
     * @property linphoneMessageId The unique identifier of the message within the linphone library.
     * @property body The body of the message.
     * @property isOutgoing Indicates whether the message is outgoing.
     * @property state The state of the message.
     * @property time The time the message was sent/received.
     * @property aNumber The sender's phone number.
     * @property bNumber The receiver's phone number.
     * @property totalPartCount If the message has multiple parts, this is the total number of parts.
     * @property partSequenceNo If the message has multiple parts, this is the current part number.
     */
    data class Chat(
        override val uniqueMessageId: String,
        val linphoneMessageId: String,
        val body: String,
        val isOutgoing: Boolean,
        val state: ChatMessageState,
        val time: LocalDateTime,
        val aNumber: String,
        val bNumber: String,
        val totalPartCount: Int,
        val partSequenceNo: Int
    ) : MessageModel {
        /**
         * Retry is offered only when isAnyErrorExist reports an error for the current state, so it
         * follows state changes with no separate flag.
         */
        fun shouldShowRetry(): Boolean = state.isAnyErrorExist()
    }

    /**
     * Represents a group of chips related to separators in a chat message list.
     *
     * @property uniqueMessageId The unique identifier of the message group.
     * @property smsRateChip The chip representing the SMS rate.
     * @property r2rChip The R2R chip.
     * @property e2eChip The chip representing end-to-end encryption status.
     * @property messagingAsChip The chip representing the messaging-as chip.
     * @property numberChangedToChip The chip representing the number changed to chip.
     * @property dateChip The chip representing the date.
     */
    data class SeparatorGroup(
        override val uniqueMessageId: String,
        val smsRateChip: SmsRateChip? = null,
        val r2rChip: R2RChip? = null,
        val e2eChip: EndToEndEncryptedChip? = null,
        val messagingAsChip: YouAreMessagingAsChip? = null,
        val numberChangedToChip: NumberChangedToChip? = null,
        val dateChip: DateChip? = null
    ) : MessageModel {
        /**
         * True when at least one chip is set. All six chips default to null, so a group built with
         * only an id is empty. Adding a chip field means adding it to this check too, or a group
         * holding only that chip reads as empty.
         */
        val isNotEmpty: Boolean
            get() = dateChip != null
                    || messagingAsChip != null
                    || numberChangedToChip != null
                    || r2rChip != null
                    || e2eChip != null
                    || smsRateChip != null
    }
}
