/*
 * Moshi-generated model of the early sign-up banner reply: a message string plus a payload holding
 * the banner flag.
 */
package com.bratevo.bratevo.data.remote.dto.early_sign_up_banner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetEarlySignUpBannerResponseDto(
    @Json(name = "message")
    val message: String,
    @Json(name = "payload")
    val payload: PayloadDto
)
