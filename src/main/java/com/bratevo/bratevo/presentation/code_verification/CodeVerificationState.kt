/*
 * Verification UI state: a loading flag, an optional success response, and error text that
 * defaults to empty.
 */
package com.bratevo.bratevo.presentation.code_verification

import com.bratevo.bratevo.domain.model.SuccessResponse

data class CodeVerificationState(
    val isLoading: Boolean = false,
    val successResponse: SuccessResponse? = null,
    val error: String = "",
)
