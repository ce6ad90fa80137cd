/*
 * Request body with the same four fields and JSON keys as SetNewPasswordRequest, so both serialize
 * to identical JSON shapes.
 */
package com.bratevo.bratevo.data.remote.request

import com.google.gson.annotations.SerializedName

data class SetPasswordRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("newPassword")
    val newPassword: String,
    @SerializedName("reNewPassword")
    val reNewPassword: String,
)
