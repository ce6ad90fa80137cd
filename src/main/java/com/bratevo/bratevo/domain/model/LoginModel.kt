/*
 * Carries a session token and whether it belongs to a guest user.
 */
package com.bratevo.bratevo.domain.model

data class LoginModel(
    val token: String,
    val isGuestUser: Boolean,
)
