/*
 * Maps a reply whose payload gives one phone number with its monthly and yearly rates as nullable
 * doubles.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class NumberPurchaseDetailResponse(
    @SerializedName("payload") val payload: Payload?,
) {
    data class Payload(
        @SerializedName("phoneNumber") val phoneNumber: String?,
        @SerializedName("monthlyRate") val monthlyRate: Double?,
        @SerializedName("yearlyRate") val yearlyRate: Double?
    )
}
