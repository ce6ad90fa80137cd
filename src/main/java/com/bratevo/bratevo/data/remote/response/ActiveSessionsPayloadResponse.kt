/*
 * Gson payload wrapping the nullable tokenList of active session entries.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class ActiveSessionsPayloadResponse(
    @SerializedName("tokenList")
    val tokenList: List<ActiveSessionsTokenResponse>?
)
