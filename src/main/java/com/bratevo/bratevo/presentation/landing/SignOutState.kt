/*
 * Immutable sign-out UI state: loading flag, success response, and error text defaulting empty.
 */
package com.bratevo.bratevo.presentation.landing

import com.bratevo.bratevo.domain.model.SuccessResponse

data class SignOutState(
    val isLoading: Boolean = false,
    val successResponse: SuccessResponse? = null,
    val error: String = ""
)
