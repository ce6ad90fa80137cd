/*
 * Carries the single token field from a refresh response's payload object.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class RefreshTokenPayloadResponse(
    @SerializedName("token") val token: String?
)
