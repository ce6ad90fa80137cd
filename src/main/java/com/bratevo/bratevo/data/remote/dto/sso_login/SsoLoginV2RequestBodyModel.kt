/*
 * Holds the JSON body of a version-two SSO login request, with each property written under the key
 * named in its SerializedName annotation. It carries the login identifier and provider token,
 * device and OS details, optional profile names, several tracking identifiers, and a nested
 * FacebookEventData object.
 */
package com.bratevo.bratevo.data.remote.dto.sso_login

import com.google.gson.annotations.SerializedName
import com.bratevo.bratevo.common.getDigitsFromString
import com.bratevo.bratevo.data.remote.dto.sign_in.FacebookEventData

/**
 * When facebookEventData is omitted, Kotlin builds it from this same call's deviceModelName and
 * from osVersion passed through getDigitsFromString; a value passed in explicitly is used
 * unchanged. Because oneSignalId follows that defaulted parameter, a call that skips
 * facebookEventData must pass oneSignalId by name.
 */
data class SsoLoginV2RequestBodyModel(
    @SerializedName("identifierValue")
    val identifierValue: String?,
    @SerializedName("identifierType")
    val identifierType: String,
    @SerializedName("provider")
    val provider: String,
    @SerializedName("ssoToken")
    val ssoToken: String?,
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
    @SerializedName("name")
    val name: String?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("ssoSub")
    val ssoSub: String?,
    @SerializedName("appsFlyerId")
    val appsFlyerId: String,
    @SerializedName("firebaseAppInstanceId")
    val firebaseAppInstanceId: String,
    @SerializedName("facebookEventData")
    val facebookEventData: FacebookEventData = FacebookEventData(
        deviceModelName = deviceModelName,
        osVersionNumber = osVersion.getDigitsFromString()
    ),
    @SerializedName("oneSignalId")
    val oneSignalId: String,
)
