/*
 * Holds the Stripe payment details that come back inside a payment-intent response.
 */
package com.bratevo.bratevo.data.remote.dto.stripe_payment_intent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All four fields are non-null Strings, so Moshi's generated adapter rejects a payload that lacks
 * any of them.
 */
@JsonClass(generateAdapter = true)
data class PayloadDto(
    @Json(name = "clientSecret")
    val clientSecret: String,
    @Json(name = "ephemeralKey")
    val ephemeralKey: String,
    @Json(name = "customerId")
    val customerId: String,
    @Json(name = "publishableKey")
    val publishableKey: String,
)
