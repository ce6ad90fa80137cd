/*
 * Decides which date and number-change chips go between two neighbouring paged messages, acting as
 * the Paging separator generator; before is treated as the current message and after as the
 * previous one.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation

import com.bratevo.bratevo.domain.model.messages.DateChip
import com.bratevo.bratevo.domain.model.messages.MessageModel
import com.bratevo.bratevo.domain.model.messages.NumberChangedToChip

// Builds the date / number-change separator placed before a chat message, or null when nothing is shown.
internal fun buildSeparator(
    before: MessageModel?,
    after: MessageModel?,
    isR2R: Boolean,
): MessageModel? {
    // Only a Chat in the before slot gets a separator; a non-chat after slot counts as no previous
    // message.
    val currentMsg = before as? MessageModel.Chat ?: return null
    val prevMsg = after as? MessageModel.Chat

    // With no previous chat, as at the list edge, the date chip is always shown.
    val dateChip = when (prevMsg) {
        null -> DateChip(currentMsg.time.toConversationDataGroup())
        else -> if (!isSameDay(currentMsg.time, prevMsg.time)) {
            DateChip(currentMsg.time.toConversationDataGroup())
        } else {
            null
        }
    }

    // For example, previous aNumber A1 and current A2 gives a chip for A2; with no previous chat
    // there is never a chip.
    val showA = prevMsg != null && currentMsg.aNumber != prevMsg.aNumber
    val numberChip = if (showA) NumberChangedToChip(currentMsg.aNumber) else null
    // The sep_ prefix keeps the id apart from the message's own id, and isR2R drops the number
    // chip.
    val separator = MessageModel.SeparatorGroup(
        uniqueMessageId = "sep_${currentMsg.uniqueMessageId}",
        dateChip = dateChip,
        numberChangedToChip = if (!isR2R) numberChip else null
    )
    return separator.takeIf { it.isNotEmpty }
}
