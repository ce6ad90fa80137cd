/*
 * Gson-decoded reply whose payload object wraps a single nullable token string beside the message.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class IntercomResponse(
    @SerializedName("message")
    val message: String?,
    @SerializedName("payload")
    val payload: Payload?
) {
    data class Payload(
        @SerializedName("token")
        val token: String?
    )
}
