/*
 * Profile from an SSO login; only the email and the token are non-null.
 */
package com.bratevo.bratevo.presentation.sign_in

data class UserData(
    val userEmail: String,
    val userSsoToken: String,
    val userFullName: String?,
    val userFirstName: String?,
    val userLastName: String?,
    val ssoSub: String?
)
