/*
 * Gson model of the guest-check reply, holding only a nullable message.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class CheckGuestResponse(
    @SerializedName("message")
    val message: String?
)
