/*
 * Gson-mapped reply body whose only field, message, may be null.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class VerifyCodeResponse(
    @SerializedName("message") val message: String?
)
