/*
 * Gson model of the email-check reply, holding only a nullable message.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class CheckEmailResponse(
    @SerializedName("message")
    val message: String?,
)
