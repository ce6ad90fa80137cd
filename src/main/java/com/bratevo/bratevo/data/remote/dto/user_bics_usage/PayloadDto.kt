/*
 * Holds the usage payload as Moshi reads it from JSON, with each field bound to the key named in
 * its Json annotation; balance is a Float, and every other value stays a string.
 */
package com.bratevo.bratevo.data.remote.dto.user_bics_usage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only todayUsage and the two lastSevenDays fields are nullable, so Moshi's generated adapter
 * throws if any other key is absent or null.
 */
@JsonClass(generateAdapter = true)
data class PayloadDto(
    @Json(name = "balance") val balance: Float,
    @Json(name = "totalUsage") val totalUsage: String,
    @Json(name = "totalVolume") val totalVolume: String,
    @Json(name = "todayUsage") val todayUsage: String?,
    @Json(name = "todayVolume") val todayVolume: String,
    @Json(name = "lastSevenDaysUsage") val lastSevenDaysUsage: String?,
    @Json(name = "lastSevenDaysVolume") val lastSevenDaysVolume: String?,
    @Json(name = "thisMonthUsage") val thisMonthUsage: String,
    @Json(name = "thisMonthVolume") val thisMonthVolume: String,
    @Json(name = "lastMonthUsage") val lastMonthUsage: String,
    @Json(name = "lastMonthVolume") val lastMonthVolume: String
)
