/*
 * One active session as parsed by Gson: device details, creation time and location, each nullable.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * Gson lacks a built-in LocalDateTime adapter, so creationDate depends on the Gson instance's
 * configuration.
 */
data class ActiveSessionsTokenResponse(
    @SerializedName("deviceType")
    val deviceType: String?,
    @SerializedName("userAssignedDeviceName")
    val userAssignedDeviceName: String?,
    @SerializedName("creationDate")
    val creationDate: LocalDateTime?,
    @SerializedName("deviceId")
    val deviceId: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("city")
    val city: String?
)
