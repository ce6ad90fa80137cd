/*
 * Banner payload; Moshi parsing fails when showEarlySignupBanner is absent or null, since the
 * field is non-null.
 */
package com.bratevo.bratevo.data.remote.dto.early_sign_up_banner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayloadDto(
    @Json(name = "showEarlySignupBanner")
    val showEarlySignupBanner: Boolean
)
