/*
 * Moshi model of a success payload; token and newAccount may each be null.
 */
package com.bratevo.bratevo.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayloadDto(
    @Json(name = "token") val token: String?,
    @Json(name = "newAccount") val newAccount: Boolean?
)
