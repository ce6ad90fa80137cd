/*
 * Gson request body that sends a payment method id and subscription id, with request domain,
 * device details, and a captcha token and action.
 */
package com.bratevo.bratevo.data.remote.request.payment

import com.google.gson.annotations.SerializedName

/**
 * Only deviceName is nullable, and Gson drops it from the JSON when null unless configured to
 * serialize nulls.
 */
data class UpdatePaymentMethodRequest(
    @SerializedName("paymentMethodId") val paymentMethodId: String,
    @SerializedName("subscriptionId") val subscriptionId: String,
    @SerializedName("requestDomain") val requestDomain: String,
    @SerializedName("deviceType") val deviceType: String,
    @SerializedName("deviceName") val deviceName: String?,
    @SerializedName("captchaToken") val captchaToken: String,
    @SerializedName("captchaAction") val captchaAction: String
)
