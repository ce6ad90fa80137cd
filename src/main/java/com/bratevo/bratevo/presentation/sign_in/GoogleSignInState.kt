/*
 * Holds one sign-in outcome; every field except isSignInSuccessful is nullable and defaults to
 * null, and the email is stored in googleEmail.
 */
package com.bratevo.bratevo.presentation.sign_in

data class GoogleSignInState(
    val isSignInSuccessful: Boolean = false,
    val ssoToken: String? = null,
    val googleEmail : String? = null,
    val signInError: String? = null,
    val userFirstName: String? = null,
    val userLastName: String? = null,
    val userFullName: String? = null,
    val ssoSub: String? = null
)
