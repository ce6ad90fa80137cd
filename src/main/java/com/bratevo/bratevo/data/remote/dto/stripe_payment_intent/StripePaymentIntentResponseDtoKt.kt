/*
 * Converts the payment-intent response DTO into the domain model, and the JvmName fixes the class
 * name Java callers see.
 */
@file:JvmName("StripePaymentIntentResponseDtoKt")

package com.bratevo.bratevo.data.remote.dto.stripe_payment_intent

import com.bratevo.bratevo.domain.model.StripePaymentIntentResponse

/**
 * Copies the four payload fields and drops the top-level message.
 */
fun StripePaymentIntentResponseDto.toStripePaymentIntent(): StripePaymentIntentResponse {
    return StripePaymentIntentResponse(
        clientSecret = payload.clientSecret,
        ephemeralKey = payload.ephemeralKey,
        customerId = payload.customerId,
        publishableKey = payload.publishableKey,
    )
}
