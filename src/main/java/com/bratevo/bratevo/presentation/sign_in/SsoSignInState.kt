/*
 * SSO sign-in screen state; newAccount is null by default, which is distinct from true or false.
 */
package com.bratevo.bratevo.presentation.sign_in

import com.bratevo.bratevo.domain.model.SuccessResponse

data class SsoSignInState (
    val isLoading: Boolean = false,
    val successResponse: SuccessResponse? = null,
    val error: String = "",
    val newAccount: Boolean? = null
)
