/*
 * Immutable snapshot of the email change screen: loading flag, optional error and success flag.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.edit_email

import com.bratevo.bratevo.domain.model.error.ErrorModel

data class EditEmailState(
    val isLoading: Boolean = false,
    val errorModel: ErrorModel? = null,
    val isSuccess: Boolean = false
)
