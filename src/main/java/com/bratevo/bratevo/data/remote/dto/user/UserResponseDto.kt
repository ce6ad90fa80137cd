/*
 * Moshi envelope for user responses, holding a required message and the user payload.
 */
package com.bratevo.bratevo.data.remote.dto.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserResponseDto(
    @Json(name = "message") val message: String,
    @Json(name = "payload") val payload: PayloadDto
)
