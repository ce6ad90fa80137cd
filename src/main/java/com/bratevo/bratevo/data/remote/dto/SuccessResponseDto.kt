/*
 * Moshi model of a success body; message is required for parsing, and payload may be null.
 */
package com.bratevo.bratevo.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuccessResponseDto(
    @Json(name = "message") val message: String,
    @Json(name = "payload") val payload: PayloadDto?
)
