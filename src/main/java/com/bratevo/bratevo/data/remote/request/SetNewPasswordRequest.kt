/*
 * Request body pairing an email and code with a new password given twice; its fields and JSON keys
 * match SetPasswordRequest.
 */
package com.bratevo.bratevo.data.remote.request

import com.google.gson.annotations.SerializedName

data class SetNewPasswordRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("newPassword")
    val newPassword: String,
    @SerializedName("reNewPassword")
    val reNewPassword: String,
)
