/*
 * Holds a Stripe payment sheet result for checkout; it defaults to null, meaning no result has
 * been recorded.
 */
package com.bratevo.bratevo.presentation.calling

import com.stripe.android.paymentsheet.PaymentSheetResult

data class CheckoutState(
    val paymentSheetResult: PaymentSheetResult? = null
)
