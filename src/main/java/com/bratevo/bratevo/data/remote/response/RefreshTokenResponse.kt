/*
 * Outer refresh response, where the token sits one level down under payload.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(
    @SerializedName("payload") val payload: RefreshTokenPayloadResponse?
)
