/*
 * Holds the optional results of a single sign-in attempt: token, email, name parts, subject ID or
 * an error message.
 */
package com.bratevo.bratevo.domain.model

data class FacebookClientLoginModel(
    val ssoToken: String? = null,
    val emailAddress: String? = null,
    val signInError: String? = null,
    val userFirstName: String? = null ,
    val userLastName: String? = null,
    val userFullName: String? = null,
    val ssoSub: String? = null,
)
