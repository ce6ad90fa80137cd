/*
 * Gson maps one auto top-up payload here; all five fields are nullable, so callers must handle any
 * key the JSON omits.
 */
package com.bratevo.bratevo.data.remote.response.auto_top_up

import com.google.gson.annotations.SerializedName

data class AutoTopUpPayloadResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("amount") val amount: Float?,
    @SerializedName("paymentMethodId") val paymentMethodId: String?,
    @SerializedName("providerErrorCode") val providerErrorCode: String?,
    @SerializedName("providerDeclineCode") val providerDeclineCode: String?
)
