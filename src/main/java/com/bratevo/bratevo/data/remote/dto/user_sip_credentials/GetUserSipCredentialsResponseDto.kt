/*
 * Parses the SIP credentials response through a Moshi-generated adapter; a missing or null key
 * makes parsing fail.
 */
package com.bratevo.bratevo.data.remote.dto.user_sip_credentials

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetUserSipCredentialsResponseDto(
    @Json(name = "message") val message: String,
    @Json(name = "payload") val payload: PayloadDto
)
