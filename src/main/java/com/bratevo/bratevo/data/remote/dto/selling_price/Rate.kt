/*
 * One rate entry: name, alpha2code, rate kept as text, flag and an active switch; the domain model
 * reuses this type directly.
 */
package com.bratevo.bratevo.data.remote.dto.selling_price

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Rate(
    @Json(name = "name")
    val name: String,
    @Json(name = "alpha2code")
    val alpha2code: String,
    @Json(name = "rate")
    val rate: String,
    @Json(name = "flag")
    val flag: String,
    @Json(name = "active")
    val active: Boolean
)
