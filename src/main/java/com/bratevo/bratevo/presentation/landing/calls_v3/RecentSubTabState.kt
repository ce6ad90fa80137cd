/*
 * Holds recent-calls tab state: a loading flag, an optional error, and the list, which is empty by
 * default.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import com.bratevo.bratevo.data.database.entities.RecentWrapper
import com.bratevo.bratevo.domain.model.error.ErrorModel

data class RecentSubTabState(
    val isLoading: Boolean = false,
    val errorModel: ErrorModel? = null,
    val recentList: List<RecentWrapper> = emptyList()
)
