/*
 * Holds the loading flag, success result and error text of a code resend.
 */
package com.bratevo.bratevo.presentation.forgot_password

import com.bratevo.bratevo.domain.model.SuccessResponse

data class ResendCodeForgotPasswordState(
    val isLoading: Boolean = false,
    val successResponse: SuccessResponse? = null,
    val error: String = "" )
