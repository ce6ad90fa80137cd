// Stand-in for the Stripe Android SDK: payment sheet; answers Canceled (unpaid) unless a test set the result.
package com.stripe.android.paymentsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember

class PaymentSheet internal constructor(
    internal var callback: (PaymentSheetResult) -> Unit,
) {
    /** The configuration of the last presentation, for tests to inspect. */
    var lastConfiguration: Configuration? = null
        private set

    /**
     * Nothing is shown in this stub: the callback runs at once on the calling thread with Canceled
     * or the result a test set, whereas the SDK opens the sheet and reports the buyer's outcome
     * later.
     */
    fun presentWithPaymentIntent(paymentIntentClientSecret: String, configuration: Configuration? = null) {
        lastConfiguration = configuration
        val result = when {
            paymentIntentClientSecret.isBlank() ->
                PaymentSheetResult.Failed(IllegalArgumentException("Invalid PaymentIntent client secret"))
            configuration != null && configuration.merchantDisplayName.isBlank() ->
                PaymentSheetResult.Failed(IllegalArgumentException("When a Configuration is passed, merchantDisplayName must not be blank."))
            else -> nextResult.also { nextResult = null } ?: PaymentSheetResult.Canceled
        }
        callback(result)
    }

    data class Configuration(
        val merchantDisplayName: String,
        val customer: CustomerConfiguration? = null,
        val googlePay: GooglePayConfiguration? = null,
        val allowsDelayedPaymentMethods: Boolean = false,
    )

    data class CustomerConfiguration(
        val id: String,
        val ephemeralKeySecret: String,
    )

    data class GooglePayConfiguration(
        val environment: Environment,
        val countryCode: String,
        val currencyCode: String? = null,
    ) {
        enum class Environment { Production, Test }
    }

    companion object {
        @Volatile
        private var nextResult: PaymentSheetResult? = null

        /** Test hook: the result of the next valid presentation (null resets to Canceled). */
        @JvmStatic
        fun setNextResult(result: PaymentSheetResult?) {
            nextResult = result
        }
    }
}

@Composable
fun rememberPaymentSheet(paymentResultCallback: (PaymentSheetResult) -> Unit): PaymentSheet {
    val sheet = remember { PaymentSheet(paymentResultCallback) }
    SideEffect { sheet.callback = paymentResultCallback }
    return sheet
}
