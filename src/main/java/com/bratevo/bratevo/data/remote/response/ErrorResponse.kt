/*
 * Holds a JSON error body decoded by Moshi: an error message, a status number and a nested
 * payload.
 */
package com.bratevo.bratevo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(
    @Json(name = "error")
    val error: String?,
    @Json(name = "status")
    val status: Int?,
    @Json(name = "payload")
    val payload: PayloadErrorResponse?,
)
