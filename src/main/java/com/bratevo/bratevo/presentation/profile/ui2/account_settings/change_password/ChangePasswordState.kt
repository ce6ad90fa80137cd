/*
 * Holds the change-password screen's loading flag, its resolved error and its success flag.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.change_password

import com.bratevo.bratevo.domain.model.error.ErrorModel

data class ChangePasswordState(
    val isLoading: Boolean = false,
    val errorModel: ErrorModel? = null,
    val isSuccess: Boolean = false
)
