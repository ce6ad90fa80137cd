/*
 * Request body for verifying auto top-up settings. Gson writes each property under the JSON key
 * named in its SerializedName annotation.
 */
package com.bratevo.bratevo.data.remote.request

import com.google.gson.annotations.SerializedName

data class AutoTopUpSettingsVerifyRequest(
    @SerializedName("status") val status: String,
    @SerializedName("amount") val amount: Float,
    @SerializedName("paymentMethodId") val paymentMethodId: String,
    @SerializedName("requestDomain") val requestDomain: String,
    @SerializedName("deviceType") val deviceType: String
)
