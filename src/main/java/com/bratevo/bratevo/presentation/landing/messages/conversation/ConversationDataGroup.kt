/*
 * Day buckets for grouping conversation messages. Each holds the message's calendar date as
 * sortKey. The variant decides how the header is labelled, and data-class equality covers both
 * type and date.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation

import java.time.LocalDate

sealed interface ConversationDataGroup {
    val sortKey: LocalDate

    data class Today(
        override val sortKey: LocalDate,
    ) : ConversationDataGroup

    data class Yesterday(
        override val sortKey: LocalDate,
    ) : ConversationDataGroup

    data class DayOfWeek(
        override val sortKey: LocalDate,
    ) : ConversationDataGroup

    data class Full(
        override val sortKey: LocalDate,
    ) : ConversationDataGroup
}
