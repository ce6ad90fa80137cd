/*
 * Holds the login body that Gson writes as JSON, each property under the key named in its
 * @SerializedName. It sends the credentials together with device, app version, push token,
 * captcha, attribution and locale details. Only gpsCountryCode and deviceLocale may be null.
 */
package com.bratevo.bratevo.data.remote.request

import com.google.gson.annotations.SerializedName
import com.bratevo.bratevo.common.getDigitsFromString

/**
 * facebookEventData's default is built when the object is constructed, from the digits that
 * getDigitsFromString takes out of osVersion plus the same deviceModelName, unless a caller passes
 * its own value.
 */
data class LoginRequest(
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String,
    @SerializedName("deviceType") val deviceType: String,
    @SerializedName("appVersion") val appVersion: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("deviceModelName") val deviceModelName: String,
    @SerializedName("deviceProductName") val deviceProductName: String,
    @SerializedName("userAssignedDeviceName") val userAssignedDeviceName: String,
    @SerializedName("osVersion") val osVersion: String,
    @SerializedName("pushNotificationToken") val pushNotificationToken: String,
    @SerializedName("rootedPhone") val rootedPhone: Boolean,
    @SerializedName("gpsCountryCode") val gpsCountryCode: String?,
    @SerializedName("deviceLocale") val deviceLocale: String?,
    @SerializedName("captchaToken") val captchaToken: String,
    @SerializedName("captchaAction") val captchaAction: String,
    @SerializedName("appsFlyerId") val appsFlyerId: String,
    @SerializedName("firebaseAppInstanceId") val firebaseAppInstanceId: String,
    @SerializedName("facebookEventData") val facebookEventData: FacebookEventDataRequest = FacebookEventDataRequest(osVersionNumber = osVersion.getDigitsFromString(), deviceModelName = deviceModelName),
    @SerializedName("irClickId") val irClickId: String
)
