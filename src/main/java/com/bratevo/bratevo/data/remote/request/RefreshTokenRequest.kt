package com.bratevo.bratevo.data.remote.request

import com.google.gson.annotations.SerializedName

/**
 * Request body for refreshing the access token.
 */
data class RefreshTokenRequest(
    @SerializedName("appVersion") val appVersion: String,
    @SerializedName("deviceType") val deviceType: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("deviceModelName") val deviceModelName: String,
    @SerializedName("deviceProductName") val deviceProductName: String,
    @SerializedName("userAssignedDeviceName") val userAssignedDeviceName: String,
    @SerializedName("osVersion") val osVersion: String,
    @SerializedName("pushNotificationToken") val pushNotificationToken: String,
    @SerializedName("rootedPhone") val rootedPhone: Boolean,
    @SerializedName("gpsCountryCode") val gpsCountryCode: String?,
    @SerializedName("deviceLocale") val deviceLocale: String?
)
