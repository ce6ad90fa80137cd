package com.bratevo.bratevo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Structured error `payload` block. Every field is nullable because an error
 * only carries the fields that apply to it.
 */
@JsonClass(generateAdapter = true)
data class PayloadErrorResponse(
    @Json(name = "didYouMean") val didYouMean: String?,
    @Json(name = "remainingSeconds") val remainingSeconds: Long?,
    @Json(name = "attemptCount") val attemptCount: Int?,
    @Json(name = "providerErrorCode") val providerErrorCode: String?,
    @Json(name = "providerDeclineCode") val providerDeclineCode: String?
)
