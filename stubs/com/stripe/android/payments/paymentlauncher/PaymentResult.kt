// Stand-in for the Stripe Android SDK: outcome of confirming or authenticating (3DS) an intent.
package com.stripe.android.payments.paymentlauncher

sealed class PaymentResult {
    object Completed : PaymentResult()
    data class Failed(val throwable: Throwable) : PaymentResult()
    object Canceled : PaymentResult()
}
