package com.bratevo.bratevo.data.remote.dto.active_sessions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a single token object in "tokenList".
 */
@JsonClass(generateAdapter = true)
data class Token(
    @Json(name = "deviceType")
    val deviceType: String,

    @Json(name = "userAssignedDeviceName")
    val userAssignedDeviceName: String,

    @Json(name = "creationDate")
    val creationDate: String,

    @Json(name = "appVersion")
    val appVersion: String,

    @Json(name = "deviceId")
    val deviceId: String,

    @Json(name = "deviceModelName")
    val deviceModelName: String,

    @Json(name = "deviceProductName")
    val deviceProductName: String,

    @Json(name = "osVersion")
    val osVersion: String
)
