/*
 * Gson model of the phone-number deletion reply, holding only a nullable message.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class DeleteVerifiedPhoneNumberResponse(
    @SerializedName("message")
    val message: String?
)
