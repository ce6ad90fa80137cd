/*
 * Sign-in screen state: a loading flag, the server response, error text, and an error status that
 * defaults to -1.
 */
package com.bratevo.bratevo.presentation.sign_in

import com.bratevo.bratevo.domain.model.SuccessResponse

data class SignInState(
    val isLoading: Boolean = false,
    val successResponse: SuccessResponse? = null,
    val error: String = "",
    val errorStatus: Int? = -1
)
