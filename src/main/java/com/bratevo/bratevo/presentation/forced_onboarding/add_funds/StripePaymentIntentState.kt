/*
 * Immutable snapshot of a Stripe payment-intent request: a loading flag, the response when
 * present, and error text and status.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.add_funds

import com.bratevo.bratevo.domain.model.StripePaymentIntentResponse

data class StripePaymentIntentState (
    val isLoading: Boolean = false,
    val stripePaymentIntentResponse: StripePaymentIntentResponse? = null,
    val error: String = "",
    val errorStatus: Int? = -1
)
