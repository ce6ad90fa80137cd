/*
 * Top-level selling-price reply: a message string and the nested payload that holds the rates.
 */
package com.bratevo.bratevo.data.remote.dto.selling_price

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellingPriceResponseDto(
    @Json(name = "message") val message: String,
    @Json(name = "payload") val payload: PayloadDto
)
