/*
 * Gson model carrying SIP login details: username, password and domain inside a nullable payload,
 * each null when its key is absent.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class UserSipCredentialsResponse(
    @SerializedName("message") val message: String?,
    @SerializedName("payload") val payload: Payload?
) {
    data class Payload(
        @SerializedName("username") val username: String?,
        @SerializedName("password") val password: String?,
        @SerializedName("domain") val domain: String?
    )
}
