/*
 * Immutable snapshot of the create-account screen's email check: progress, success and the
 * resolved error.
 */
package com.bratevo.bratevo.presentation.create_account

import com.bratevo.bratevo.domain.model.error.ErrorModel

data class CreateAccountUI2State (
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val errorModel: ErrorModel? = null
)
