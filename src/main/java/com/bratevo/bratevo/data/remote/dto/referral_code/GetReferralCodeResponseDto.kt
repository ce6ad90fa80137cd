/*
 * Moshi parses the referral-code response into this message and payload through a generated
 * adapter.
 */
package com.bratevo.bratevo.data.remote.dto.referral_code

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetReferralCodeResponseDto(@Json(name = "message") val message: String, @Json(name="payload") val payload: PayloadDto)
