/*
 * Carries a guest's new and old passwords plus device, app and push-token details, serialized by
 * Gson into a JSON body whose keys are the SerializedName values.
 */
package com.bratevo.bratevo.data.remote.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String, so a caller must supply a value for each one when building the
 * request.
 */
data class GuestSetPasswordRequest(
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String,
    @SerializedName("oldPassword") val oldPassword: String,
    @SerializedName("deviceType") val deviceType: String,
    @SerializedName("appVersion") val appVersion: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("deviceModelName") val deviceModelName: String,
    @SerializedName("deviceProductName") val deviceProductName: String,
    @SerializedName("userAssignedDeviceName") val userAssignedDeviceName: String,
    @SerializedName("osVersion") val osVersion: String,
    @SerializedName("pushNotificationToken") val pushNotificationToken: String,
    @SerializedName("irClickId") val irClickId: String
)
