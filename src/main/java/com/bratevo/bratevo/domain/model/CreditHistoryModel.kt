/*
 * Represents credit history entries, each with a date and a dollar amount; plain credits,
 * automatic top-ups and rewards share one interface.
 */
package com.bratevo.bratevo.domain.model

import com.bratevo.bratevo.domain.model.dollar.Dollar
import java.time.LocalDateTime

interface CreditHistoryModel {
    val date: LocalDateTime
    val amount: Dollar

    data class Credit(
        override val date: LocalDateTime,
        override val amount: Dollar,
    ) : CreditHistoryModel

    data class AutoTopUp(
        override val date: LocalDateTime,
        override val amount: Dollar,
    ) : CreditHistoryModel

    data class Reward(
        override val date: LocalDateTime,
        override val amount: Dollar,
        val name: String,
    ) : CreditHistoryModel
}
