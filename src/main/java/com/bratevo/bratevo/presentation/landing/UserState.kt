/*
 * Immutable user-request UI state with a loading flag, response, error text, and status defaulting
 * to -1.
 */
package com.bratevo.bratevo.presentation.landing

import com.bratevo.bratevo.domain.model.UserResponse

data class UserState(
    val isLoading: Boolean = false,
    val userResponse: UserResponse? = null,
    val error: String = "",
    val errorStatus: Int? = -1
)
