/*
 * Gson model of the set-new-password reply, carrying only an optional message.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class SetNewPasswordResponse(
    @SerializedName("message")
    val message: String?,
)
