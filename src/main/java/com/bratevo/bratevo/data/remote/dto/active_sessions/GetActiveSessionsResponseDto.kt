/*
 * Decoded active-sessions reply; both fields are non-null, so an absent "payload" makes Moshi
 * reject the JSON.
 */
package com.bratevo.bratevo.data.remote.dto.active_sessions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetActiveSessionsResponseDto(
    @Json(name = "message")
    val message: String,

    @Json(name = "payload")
    val payload: PayloadDto
)
