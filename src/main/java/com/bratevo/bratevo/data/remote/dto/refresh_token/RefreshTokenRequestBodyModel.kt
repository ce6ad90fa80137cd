/*
 * Carries the app, device, OS, push-token and location details sent with a token refresh, and Gson
 * serializes each field under its listed name.
 */
package com.bratevo.bratevo.data.remote.dto.refresh_token

import com.google.gson.annotations.SerializedName

/**
 * Only gpsCountryCode and deviceLocale may be null, so every other field must be supplied, and
 * rootedPhone is sent as a JSON boolean.
 */
data class RefreshTokenRequestBodyModel(
    @SerializedName("appVersion")
    val appVersion: String,
    @SerializedName("deviceType")
    val deviceType: String,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("deviceModelName")
    val deviceModelName: String,
    @SerializedName("deviceProductName")
    val deviceProductName: String,
    @SerializedName("userAssignedDeviceName")
    val userAssignedDeviceName: String,
    @SerializedName("osVersion")
    val osVersion: String,
    @SerializedName("pushNotificationToken")
    val pushNotificationToken: String,
    @SerializedName("rootedPhone")
    val rootedPhone: Boolean,
    @SerializedName("gpsCountryCode")
    val gpsCountryCode: String?,
    @SerializedName("deviceLocale")
    val deviceLocale: String?,
)
