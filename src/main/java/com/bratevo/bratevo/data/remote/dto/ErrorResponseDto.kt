/*
 * Moshi-parsed error body; a missing error or status fails parsing, while payload may be null.
 */
package com.bratevo.bratevo.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponseDto(
    @Json(name = "error") val error: String,
    @Json(name = "status") val status: Int,
    @Json(name = "payload") val payload: PayloadErrorDto?,
)
