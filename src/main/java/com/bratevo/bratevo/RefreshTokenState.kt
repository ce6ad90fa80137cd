/*
 * Holds token-refresh UI state, where a null successResponse means no result has arrived yet.
 */
package com.bratevo.bratevo

data class RefreshTokenState(
    val isLoading: Boolean = false,
    val successResponse: Boolean? = null,
    val error: String = ""
)
