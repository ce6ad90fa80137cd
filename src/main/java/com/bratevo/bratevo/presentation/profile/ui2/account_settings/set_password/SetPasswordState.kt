/*
 * Holds the immutable UI state for setting a password: a loading flag, an optional error and a
 * success flag.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.set_password

import com.bratevo.bratevo.domain.model.error.ErrorModel

data class SetPasswordState(
    val isLoading: Boolean = false,
    val errorModel: ErrorModel? = null,
    val isPasswordSetSuccessfully: Boolean = false,
)
