/*
 * Presents a possibly null Stripe PaymentSheet for a payment intent response and returns no
 * result.
 */
package com.bratevo.bratevo.domain.repository

import com.bratevo.bratevo.domain.model.StripePaymentIntentResponse
import com.stripe.android.paymentsheet.PaymentSheet

interface PaymentStripeRepository {
    suspend fun presentPaymentSheet(
        paymentSheet: PaymentSheet?,
        stripePaymentIntentResponse: StripePaymentIntentResponse
    );
}
