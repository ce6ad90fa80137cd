package com.bratevo.bratevo.data.remote.request

import com.google.gson.annotations.SerializedName

/**
 * Request body for requesting a verification code.
 */
data class RequestVerificationCodeRequest(
    @SerializedName("identifier") val identifier: String,
    @SerializedName("identifierType") val identifierType: String,
    @SerializedName("verificationMailType") val verificationMailType: String
)
