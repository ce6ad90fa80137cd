/*
 * Gson body checking a code against an identifier; identifierType and verificationMailType are
 * plain strings whose values nothing here restricts.
 */
package com.bratevo.bratevo.data.remote.request

import com.google.gson.annotations.SerializedName

data class VerifyCodeRequest(
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("identifierType")
    val identifierType: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("verificationMailType")
    val verificationMailType: String,
)
