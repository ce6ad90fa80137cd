/*
 * Holds one sign-in outcome; the success flag defaults to false and every other field to null, so
 * a fresh instance reports no token and no error.
 */
package com.bratevo.bratevo.presentation.sign_in

data class AppleSignInState(
    val isSignInSuccessful: Boolean = false,
    val ssoToken: String? = null,
    val appleEmail: String? = null,
    val signInError: String? = null,
    val userFirstName: String? = null,
    val userLastName: String? = null,
    val userFullName: String? = null,
    val ssoSub: String? = null
)
