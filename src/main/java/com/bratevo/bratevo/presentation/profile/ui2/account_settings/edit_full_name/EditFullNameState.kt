/*
 * UI state for the full-name edit, where the defaults mean idle, with no error and no success.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.edit_full_name

import com.bratevo.bratevo.domain.model.error.ErrorModel

data class EditFullNameState(
    val isLoading: Boolean = false,
    val errorModel: ErrorModel? = null,
    val isSuccess: Boolean = false,
)
