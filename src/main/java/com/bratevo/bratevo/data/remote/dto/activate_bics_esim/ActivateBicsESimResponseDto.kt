/*
 * Holds the decoded activation reply; Moshi fails decoding if "message" or "payload" is missing or
 * null.
 */
package com.bratevo.bratevo.data.remote.dto.activate_bics_esim

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivateBicsESimResponseDto(
    @Json(name = "message")
    val message: String,

    @Json(name = "payload")
    val payload: PayloadDto
)
