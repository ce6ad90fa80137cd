/*
 * Maps a sign-in reply whose payload carries a token and a guest flag, each null when absent.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("payload") val payload: SignInPayloadResponse?
) {
    data class SignInPayloadResponse(
        @SerializedName("token") val token: String?,
        @SerializedName("guest") val guest: Boolean?
    )
}
