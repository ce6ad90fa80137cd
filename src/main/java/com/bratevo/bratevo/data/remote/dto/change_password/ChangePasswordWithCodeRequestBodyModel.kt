/*
 * Request body for changing a password with a code, serialized by Gson under the listed keys; all
 * seven fields are non-null strings, including the captcha token and action.
 */
package com.bratevo.bratevo.data.remote.dto.change_password

import com.google.gson.annotations.SerializedName

data class ChangePasswordWithCodeRequestBodyModel(
	@SerializedName("email") val email: String,
	@SerializedName("code") val code: String,
	@SerializedName("newPassword") val newPassword: String,
	@SerializedName("reNewPassword") val reNewPassword: String,
	@SerializedName("deviceType") val deviceType: String,
	@SerializedName("captchaToken") val captchaToken: String,
	@SerializedName("captchaAction") val captchaAction: String,
)
