/*
 * Holds a single ConversationDataGroup as a date chip value.
 */
package com.bratevo.bratevo.domain.model.messages

import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationDataGroup

data class DateChip(
    val group: ConversationDataGroup
)
