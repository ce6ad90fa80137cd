/*
 * Gson envelope pairing an optional message with the active-sessions token payload.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class ActiveSessionsResponse(
    @SerializedName("message")
    val message: String?,
    @SerializedName("payload")
    val payload: ActiveSessionsPayloadResponse?
)
