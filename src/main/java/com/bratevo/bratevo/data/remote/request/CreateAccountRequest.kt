/*
 * Gson account-creation body holding an identifier value and type, a password, a captcha token and
 * action, device and tracking identifiers, and a nested FacebookEventDataRequest written as a JSON
 * object under facebookEventData.
 */
package com.bratevo.bratevo.data.remote.request

import com.google.gson.annotations.SerializedName

/**
 * Only deviceLocale may be null, and no field has a default, so every caller must supply all the
 * others.
 */
data class CreateAccountRequest(
    @SerializedName("identifierValue") val identifierValue: String,
    @SerializedName("identifierType") val identifierType: String,
    @SerializedName("password") val password: String,
    @SerializedName("captchaToken") val captchaToken: String,
    @SerializedName("deviceType") val deviceType: String,
    @SerializedName("deviceLocale") val deviceLocale: String?,
    @SerializedName("captchaAction") val captchaAction: String,
    @SerializedName("appsFlyerId") val appsFlyerId: String,
    @SerializedName("osVersion") val osVersion: String,
    @SerializedName("firebaseAppInstanceId") val firebaseAppInstanceId: String,
    @SerializedName("facebookEventData") val facebookEventData: FacebookEventDataRequest,
    @SerializedName("irClickId") val irClickId: String
)
