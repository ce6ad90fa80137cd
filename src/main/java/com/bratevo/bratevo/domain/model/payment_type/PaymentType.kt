/*
 * Defines the kinds of payment, each carrying a Dollar amount that is serialized through
 * DollarSerializer; sealing lets a when over PaymentType check that Plan, Number and Credit are
 * all covered.
 */
package com.bratevo.bratevo.domain.model.payment_type

import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.dollar.DollarSerializer
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber
import kotlinx.serialization.Serializable

@Serializable
sealed class PaymentType {
    abstract val amount: Dollar

    @Serializable
    data class Plan(
        @Serializable(with = DollarSerializer::class)
        override val amount: Dollar,
        val customerType: String,
        val countryCode: String,
        val selectedGB: String
    ) : PaymentType()

    @Serializable
    data class Number(
        @Serializable(with = DollarSerializer::class)
        override val amount: Dollar,
        val subscriptionPeriod: SubscriptionPeriod,
        val phoneNumber: PhoneNumber
    ) : PaymentType()

    /**
     * A missing countryCodeFromDestinations decodes to null.
     */
    @Serializable
    data class Credit(
        @Serializable(with = DollarSerializer::class)
        override val amount: Dollar,
        val countryCodeFromDestinations: String? = null
    ) : PaymentType()
}
