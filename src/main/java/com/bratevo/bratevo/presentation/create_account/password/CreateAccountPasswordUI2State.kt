/*
 * Immutable account-creation state: optional error, loading and success flags, all defaulting to
 * idle.
 */
package com.bratevo.bratevo.presentation.create_account.password

import com.bratevo.bratevo.domain.model.error.ErrorModel

data class CreateAccountPasswordUI2State(
    val errorModel: ErrorModel? = null,
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false
)
