// Stand-in for the Stripe Android SDK: params to create a card payment method (a data class, so the app can copy it).
package com.stripe.android.model

data class PaymentMethodCreateParams(
    val card: Card? = null,
    val billingDetails: PaymentMethod.BillingDetails? = null,
    val extraParams: Map<String, Any>? = null,
) {
    val type: String get() = "card"

    data class Card(
        val number: String,
        val expiryMonth: Int,
        val expiryYear: Int,
        val cvc: String,
    )
}
