/*
 * Wraps an optional message and the login payload, and Gson leaves absent keys null.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class SSOLoginResponse(
    @SerializedName("message") val message: String?,
    @SerializedName("payload") val payload: SSOLoginPayloadResponse?
)
