/*
 * Carries a client SSO login outcome as nullable user data plus nullable error text; nothing
 * requires exactly one to be set.
 */
package com.bratevo.bratevo.presentation.login

data class ClientSSOLoginResult(
    val data: UserData?,
    val errorMessage: String?
) {
    data class UserData(
        val userEmail: String,
        val userSsoToken: String,
        val userFullName: String?,
        val userFirstName: String?,
        val userLastName: String?,
        val ssoSub: String?
    )
}
