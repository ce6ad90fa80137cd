/*
 * Gson model for a cancel-number response that carries only an optional message.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class CancelBratevoNumberResponse(
    @SerializedName("message")
    val message: String?,
)
