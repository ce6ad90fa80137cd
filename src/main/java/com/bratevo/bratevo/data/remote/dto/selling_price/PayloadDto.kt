/*
 * Holds the payload of a selling-price reply: service type, tier and date as strings, plus the
 * list of rates.
 */
package com.bratevo.bratevo.data.remote.dto.selling_price

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayloadDto(
    @Json(name = "serviceType")
    val serviceType: String,
    @Json(name = "tier")
    val tier: String,
    @Json(name = "date")
    val date: String,
    @Json(name = "rates")
    val rates: List<Rate>
)
