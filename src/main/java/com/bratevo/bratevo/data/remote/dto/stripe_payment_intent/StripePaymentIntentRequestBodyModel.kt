/*
 * Request body, serialized by Gson, that asks the server to create a Stripe payment intent for an
 * amount and currency.
 */
package com.bratevo.bratevo.data.remote.dto.stripe_payment_intent

import com.google.gson.annotations.SerializedName

/**
 * It also carries a captcha token and action for the server to check.
 */
data class StripePaymentIntentRequestBodyModel (
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("deviceType")
    val deviceType: String,
    @SerializedName("captchaToken")
    val captchaToken: String,
    @SerializedName("captchaAction")
    val captchaAction: String
)
