/*
 * Holds the SIP login fields parsed by Moshi. Each key must be present and non-null, or parsing
 * fails.
 */
package com.bratevo.bratevo.data.remote.dto.user_sip_credentials

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayloadDto(
    @Json(name = "username") val username: String,
    @Json(name = "password") val password: String,
    @Json(name = "domain") val domain: String
)
