/*
 * Moshi model of one user identifier that wraps its required string value.
 */
package com.bratevo.bratevo.data.remote.dto.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserIdentifierDto(
    @Json(name = "identifierValue") val identifierValue: String
)
