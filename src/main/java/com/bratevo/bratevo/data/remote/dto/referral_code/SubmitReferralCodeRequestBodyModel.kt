/*
 * Carries a referral code with device and captcha details as a request body, which Gson serializes
 * under the listed field names.
 */
package com.bratevo.bratevo.data.remote.dto.referral_code

import com.google.gson.annotations.SerializedName

data class SubmitReferralCodeRequestBodyModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("deviceType")
    val deviceType: String,
    @SerializedName("captchaToken")
    val captchaToken: String,
    @SerializedName("captchaAction")
    val captchaAction: String
)
