// Stand-in for the Stripe Android SDK: Stripe client; creating a payment method fails (no Stripe API here) unless a test set the result.
package com.stripe.android

import android.content.Context
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams

class Stripe(context: Context, val publishableKey: String) {
    fun createPaymentMethod(
        paymentMethodCreateParams: PaymentMethodCreateParams,
        callback: ApiResultCallback<PaymentMethod>,
    ) {
        lastPaymentMethodCreateParams = paymentMethodCreateParams
        val result = nextPaymentMethodResult
        nextPaymentMethodResult = null
        if (result != null) {
            callback.onSuccess(result)
        } else {
            callback.onError(IllegalStateException("Stripe API unavailable: no payment method was created"))
        }
    }

    companion object {
        @Volatile
        private var nextPaymentMethodResult: PaymentMethod? = null

        /** The params of the last createPaymentMethod call, for tests to inspect. */
        @JvmStatic
        @Volatile
        var lastPaymentMethodCreateParams: PaymentMethodCreateParams? = null
            private set

        /** Test hook: the next createPaymentMethod call succeeds with [paymentMethod] (null resets). */
        @JvmStatic
        fun setNextPaymentMethodResult(paymentMethod: PaymentMethod?) {
            nextPaymentMethodResult = paymentMethod
        }
    }
}
