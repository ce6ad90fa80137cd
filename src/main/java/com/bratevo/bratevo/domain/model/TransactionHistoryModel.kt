/*
 * Models transaction history entries as a sealed set of three kinds: plans, credits and phone
 * numbers. The shared date and charged Dollar amount let callers sort or total entries without
 * knowing the kind, and a when over the subtypes reaches each kind's own fields.
 */
package com.bratevo.bratevo.domain.model

import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber
import java.time.LocalDateTime

sealed interface TransactionHistoryModel {
    val date: LocalDateTime
    val chargedAmount: Dollar

    data class Plan(
        override val date: LocalDateTime,
        val countryCode: String,
        val usageGB: String,
        override val chargedAmount: Dollar,
    ) : TransactionHistoryModel

    /**
     * The charged amount and the granted amount are separate values, so the credit received need
     * not equal the price paid.
     */
    data class Credits(
        override val date: LocalDateTime,
        override val chargedAmount: Dollar,
        val grantedAmount: Dollar,
        val isFromAutoTopUp: Boolean,
    ) : TransactionHistoryModel

    data class Number(
        override val date: LocalDateTime,
        override val chargedAmount: Dollar,
        val phoneNumber: PhoneNumber,
        val period: SubscriptionPeriod,
    ) : TransactionHistoryModel
}
