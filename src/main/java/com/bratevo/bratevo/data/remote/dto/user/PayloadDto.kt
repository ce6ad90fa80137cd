/*
 * Moshi payload of a user response. The names and the identifier list are required, while the
 * country code and tracker id are nullable, and toUserEntity reads all of them.
 */
package com.bratevo.bratevo.data.remote.dto.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayloadDto(
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "homeCountryCode") val homeCountryCode: String?,
    @Json(name = "userIdentifierList") val userIdentifierList: List<UserIdentifierDto>,
    @Json(name = "trackerId") val trackerId: String?
)
