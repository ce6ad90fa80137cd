/*
 * Immutable sign-up screen state: loading flag, optional success response, error text, errorStatus
 * and didYouMean.
 */
package com.bratevo.bratevo.presentation.sign_up

import com.bratevo.bratevo.domain.model.SuccessResponse

data class SignUpState(
    val isLoading: Boolean = false,
    val successResponse: SuccessResponse? = null,
    val error: String = "",
    val errorStatus: Int? = -1,
    val didYouMean: String? = null
)
