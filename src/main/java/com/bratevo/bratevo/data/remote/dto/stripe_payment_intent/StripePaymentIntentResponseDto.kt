/*
 * Moshi model of the payment-intent response: a message plus the nested payload of payment
 * details.
 */
package com.bratevo.bratevo.data.remote.dto.stripe_payment_intent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripePaymentIntentResponseDto(
    @Json(name = "message")
    val message: String,
    @Json(name = "payload")
    val payload: PayloadDto,
)
