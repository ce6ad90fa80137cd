/*
 * Immutable login screen state whose defaults describe an idle screen with no result, error or SSO
 * provider.
 */
package com.bratevo.bratevo.presentation.login

import com.bratevo.bratevo.domain.model.error.ErrorModel

data class LoginUI2State(
    val isLoading: Boolean = false,
    val shouldContinueToPasswordScreen: Boolean? = null,
    val isBackendSSOLoginSuccessful: Boolean = false,
    val ssoLoginState: SSOLoginState? = null,
    val errorModel: ErrorModel? = null,
    val isNewAccount: Boolean? = null,
    val ssoProvider: String? = null
)
