/*
 * Holds the outcome of the resend request, where an empty error string means no error.
 */
package com.bratevo.bratevo.presentation.code_verification

import com.bratevo.bratevo.domain.model.SuccessResponse

data class ResendCodeVerificationState(
    val isLoading: Boolean = false,
    val successResponse: SuccessResponse? = null,
    val error: String = ""
)
