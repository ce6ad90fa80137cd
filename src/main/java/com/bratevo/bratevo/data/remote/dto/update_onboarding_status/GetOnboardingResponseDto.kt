/*
 * Moshi-parsed body of the onboarding endpoint, holding a message string and a payload that
 * carries the status.
 */
package com.bratevo.bratevo.data.remote.dto.update_onboarding_status

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetOnboardingResponseDto(
    @Json(name = "message") val message: String,
    @Json(name = "payload") val payload: PayloadDto
)
