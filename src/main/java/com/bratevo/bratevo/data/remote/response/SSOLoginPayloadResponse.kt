/*
 * Holds the login token and the newAccount flag, both nullable.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class SSOLoginPayloadResponse(
    @SerializedName("token") val token: String?,
    @SerializedName("newAccount") val newAccount: Boolean?
)
