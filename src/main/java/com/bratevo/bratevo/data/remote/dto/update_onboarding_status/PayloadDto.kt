/*
 * Moshi payload holding the onboarding status, which may be null or absent in the JSON.
 */
package com.bratevo.bratevo.data.remote.dto.update_onboarding_status

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayloadDto(
    @Json(name = "onboardingStatus") val onboardingStatus: String?
)
