// Stand-in for the Stripe Android SDK: handles an intent's next action (3DS); answers Canceled unless a test set the result.
package com.stripe.android.payments.paymentlauncher

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember

class PaymentLauncher internal constructor(
    val publishableKey: String,
    internal var callback: (PaymentResult) -> Unit,
) {
    fun handleNextActionForPaymentIntent(clientSecret: String) {
        callback(resultFor(clientSecret))
    }

    fun handleNextActionForSetupIntent(clientSecret: String) {
        callback(resultFor(clientSecret))
    }

    private fun resultFor(clientSecret: String): PaymentResult {
        if (clientSecret.isBlank()) {
            return PaymentResult.Failed(IllegalArgumentException("Invalid client secret"))
        }
        return nextResult.also { nextResult = null } ?: PaymentResult.Canceled
    }

    companion object {
        @Volatile
        private var nextResult: PaymentResult? = null

        /** Test hook: the result of the next next-action call with a non-blank client secret (null resets to Canceled). */
        @JvmStatic
        fun setNextResult(result: PaymentResult?) {
            nextResult = result
        }
    }
}

@Composable
fun rememberPaymentLauncher(
    publishableKey: String,
    callback: (PaymentResult) -> Unit,
): PaymentLauncher {
    val launcher = remember(publishableKey) { PaymentLauncher(publishableKey, callback) }
    SideEffect { launcher.callback = callback }
    return launcher
}
