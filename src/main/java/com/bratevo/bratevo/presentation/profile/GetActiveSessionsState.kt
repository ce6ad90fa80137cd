/*
 * Holds the loading flag, the fetched sessions response (null until set) and an error message.
 */
package com.bratevo.bratevo.presentation.profile

import com.bratevo.bratevo.domain.model.ActiveSessionsResponse

data class GetActiveSessionsState(
    val isLoading: Boolean = false,
    val activeSessionsResponse: ActiveSessionsResponse? = null,
    val error: String = ""
)
