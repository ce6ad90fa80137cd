/*
 * Wraps the parsed response: a message string plus a required PayloadDto under the payload key.
 */
package com.bratevo.bratevo.data.remote.dto.user_bics_usage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserBicsUsageResponseDto(
    @Json(name = "message") val message: String,
    @Json(name = "payload") val payload: PayloadDto
)
