/*
 * Bundles four non-null strings: client secret, ephemeral key, customer id and publishable key.
 */
package com.bratevo.bratevo.domain.model

data class StripePaymentIntentResponse (
    val clientSecret: String,
    val ephemeralKey: String,
    val customerId: String,
    val publishableKey: String
)
