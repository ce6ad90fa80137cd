/*
 * Immutable usage-request UI state whose error status defaults to -1 rather than null.
 */
package com.bratevo.bratevo.presentation.landing

import com.bratevo.bratevo.domain.model.UserBicsUsageResponse

data class UserBicsUsageState(
    val isLoading: Boolean = false,
    val userBicsUsageResponse: UserBicsUsageResponse? = null,
    val error: String = "",
    val errorStatus: Int? = -1
)
