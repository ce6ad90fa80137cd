/*
 * Snapshot of the forgot-password request: loading flag, success flag and resolved error.
 */
package com.bratevo.bratevo.presentation.forgot_password.ui2

import com.bratevo.bratevo.domain.model.error.ErrorModel

data class ForgotPasswordUI2State(
    val isLoading: Boolean = false,
    val successResponse : Boolean? = null,
    val errorModel: ErrorModel? = null
)
