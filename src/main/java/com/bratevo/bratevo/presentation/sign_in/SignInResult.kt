/*
 * Pairs nullable UserData with a nullable error message, and neither has a default.
 */
package com.bratevo.bratevo.presentation.sign_in

data class SignInResult(
    val data: UserData?,
    val errorMessage: String?
)
