/*
 * Models a stored payment method as a closed set of serializable variants: a credit card, or an
 * Apple or Google wallet, each exposing an id and an expiry flag.
 */
package com.bratevo.bratevo.domain.model.payment

import com.bratevo.bratevo.data.remote.response.payment.PaymentMethodLink
import kotlinx.serialization.Serializable

@Serializable
sealed class PaymentMethodModel {
    abstract val id: String
    abstract val isExpired: Boolean

    @Serializable
    data class CreditCard(
        override val id: String,
        override val isExpired: Boolean,
        val last4: String,
        val binNumber: String,
        val linkedTo: List<PaymentMethodLink>? = null
    ) : PaymentMethodModel()

    @Serializable
    sealed class Wallet : PaymentMethodModel() {
        abstract val last4: String

        /**
         * Unless given, the id is the fixed string "apple", so Apple wallets with equal last4 and
         * expiry compare equal as data classes.
         */
        @Serializable
        data class Apple(
            override val id: String = "apple",
            override val last4: String,
            override val isExpired: Boolean
        ) : Wallet()

        @Serializable
        data class Google(
            override val id: String = "google",
            override val last4: String,
            override val isExpired: Boolean
        ) : Wallet()
    }
}
