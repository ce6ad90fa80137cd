/*
 * Holds the delete-account screen's loading flag, resolved error and success result, all starting
 * idle.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.delete

import com.bratevo.bratevo.domain.model.error.ErrorModel

data class DeleteAccountState(
    val isLoading: Boolean = false,
    val errorModel: ErrorModel? = null,
    val isSuccess: Boolean = false
)
