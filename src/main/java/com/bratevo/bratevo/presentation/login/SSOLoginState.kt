/*
 * Records an SSO attempt for one provider; only the provider is required, success defaults to
 * false, and token and profile fields default to null.
 */
package com.bratevo.bratevo.presentation.login

import com.bratevo.bratevo.domain.model.SSOProvider

data class SSOLoginState(
    val provider: SSOProvider,
    val isLoginSuccessful: Boolean = false,
    val ssoToken: String? = null,
    val emailAddress: String? = null,
    val userFirstName: String? = null,
    val userLastName: String? = null,
    val userFullName: String? = null,
    val ssoSub: String? = null
)
