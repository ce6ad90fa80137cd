/*
 * Immutable login password state whose defaults give not loading, no success, no error and no
 * recaptcha error; a copy with changed fields forms the next state.
 */
package com.bratevo.bratevo.presentation.login.password

import com.bratevo.bratevo.domain.model.error.ErrorModel

data class LoginPasswordUI2State(
    val isLoading: Boolean = false,
    val successState: SuccessState? = null,
    val errorModel: ErrorModel? = null,
    val isRecaptchaError: Boolean = false
) {
    data class SuccessState(
        val guestSuccessState: GuestSuccessState? = null,
    )

    /**
     * Both fields are non-null, so every guest success carries an old password and a guest token.
     */
    data class GuestSuccessState(
        val oldPassword: String,
        val guestToken: String,
    )
}
