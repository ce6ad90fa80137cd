/*
 * Holds the sign-up payload that Gson turns into JSON. It pairs the new account's names,
 * identifier and password with a captcha token and action, the device type and OS version, and
 * several install and event-tracking identifiers.
 */
package com.bratevo.bratevo.data.remote.dto.sign_up

import com.google.gson.annotations.SerializedName
import com.bratevo.bratevo.data.remote.dto.sign_in.FacebookEventData

/**
 * Every property is a non-null String except facebookEventData, which Gson writes as a nested JSON
 * object. Each SerializedName repeats its property name, so the JSON keys stay fixed even if a
 * property is renamed.
 */
data class SignUpRequestBodyModel(
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("identifierValue")
    val identifierValue: String,
    @SerializedName("identifierType")
    val identifierType: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("captchaToken")
    val captchaToken: String,
    @SerializedName("deviceType")
    val deviceType: String,
    @SerializedName("captchaAction")
    val captchaAction: String,
    @SerializedName("appsFlyerId")
    val appsFlyerId: String,
    @SerializedName("osVersion")
    val osVersion: String,
    @SerializedName("firebaseAppInstanceId")
    val firebaseAppInstanceId: String,
    @SerializedName("facebookEventData")
    val facebookEventData: FacebookEventData,
    @SerializedName("oneSignalId")
    val oneSignalId: String,
)
