/*
 * Moshi model of an error payload holding an optional didYouMean string.
 */
package com.bratevo.bratevo.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayloadErrorDto(
    @Json(name = "didYouMean") val didYouMean: String?,
)
