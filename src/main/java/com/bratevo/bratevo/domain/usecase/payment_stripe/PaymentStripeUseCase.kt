/*
 * Hands a payment sheet, which may be null, and a payment-intent response straight to the Stripe
 * payment repository, which does the work of presenting the sheet; nothing is checked or changed
 * here.
 */
package com.bratevo.bratevo.domain.usecase.payment_stripe

import com.bratevo.bratevo.domain.model.StripePaymentIntentResponse
import com.bratevo.bratevo.domain.repository.PaymentStripeRepository
import com.stripe.android.paymentsheet.PaymentSheet
import javax.inject.Inject

class PaymentStripeUseCase @Inject constructor(
        private val paymentStripeRepository: PaymentStripeRepository
) {
    suspend operator fun invoke(
            paymentSheet: PaymentSheet?,
            stripePaymentIntentResponse: StripePaymentIntentResponse
    ) {
        paymentStripeRepository.presentPaymentSheet(
                paymentSheet,
                stripePaymentIntentResponse
        )
    }
}
