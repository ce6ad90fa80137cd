/*
 * Holds one sign-in outcome with the same fields as AppleSignInState and GoogleSignInState, except
 * that the email is stored in facebookEmail.
 */
package com.bratevo.bratevo.presentation.sign_in

data class FacebookSignInState(
    val isSignInSuccessful: Boolean = false,
    val ssoToken: String? = null,
    val facebookEmail : String? = null,
    val signInError: String? = null,
    val userFirstName: String? = null,
    val userLastName: String? = null,
    val userFullName: String? = null,
    val ssoSub: String? = null

)
