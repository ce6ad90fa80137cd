/*
 * Immutable screen state: whether a login is needed, whether a request is running, and the last
 * error.
 */
package com.bratevo.bratevo.presentation.guest_password

import com.bratevo.bratevo.domain.model.error.ErrorModel

data class GuestSetPasswordState(
    val isNeedLogin: Boolean = false,
    val isLoading: Boolean = false,
    val errorModel: ErrorModel? = null
)
