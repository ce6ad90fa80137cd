/*
 * Request body for changing the account email, sent together with the account password.
 */
package com.bratevo.bratevo.data.remote.request

import com.google.gson.annotations.SerializedName

data class ChangeEmailRequest(
    @SerializedName("password") val password: String,
    @SerializedName("email") val email: String,
)
