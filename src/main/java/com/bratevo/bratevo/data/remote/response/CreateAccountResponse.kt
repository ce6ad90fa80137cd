/*
 * Gson model of the account-creation reply, holding only a nullable message.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class CreateAccountResponse(
    @SerializedName("message")
    val message: String?
)
