/*
 * Gson request body pairing a phone number with its verification code and a SIP user name.
 */
package com.bratevo.bratevo.data.remote.request

import com.google.gson.annotations.SerializedName

data class VerifyPhoneNumberVerifyOtpRequest(
    @SerializedName("number")
    val number: String,
    @SerializedName("verificationCode")
    val verificationCode: String,
    @SerializedName("sipUserName")
    val sipUserName: String
)
