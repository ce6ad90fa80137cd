/*
 * Builds the sign-in request body that Gson serializes: credentials, device and app identity,
 * locale, captcha result and analytics identifiers. A nested FacebookEventData is derived by
 * default from the device fields.
 */
package com.bratevo.bratevo.data.remote.dto.sign_in

import com.google.gson.annotations.SerializedName
import com.bratevo.bratevo.common.getDigitsFromString

/**
 * The facebookEventData default reads deviceModelName and osVersion (run through
 * getDigitsFromString), which Kotlin allows only because those parameters come earlier. Callers
 * that omit it must pass oneSignalId by name. gpsCountryCode and deviceLocale alone may be null.
 */
data class SignInRequestBodyModel(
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
    @SerializedName(
        "facebookEventData"
    ) val facebookEventData: FacebookEventData = FacebookEventData(
        deviceModelName = deviceModelName,
        osVersionNumber = osVersion.getDigitsFromString()
    ),
    @SerializedName("oneSignalId") val oneSignalId: String
)
