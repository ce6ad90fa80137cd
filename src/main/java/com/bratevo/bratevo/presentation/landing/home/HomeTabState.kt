/*
 * Holds the Home tab's UI state as one immutable value; the defaults describe a first load, with
 * nothing refreshing, synced, fetched, failed or pending.
 */
package com.bratevo.bratevo.presentation.landing.home

import com.bratevo.bratevo.domain.model.HomeTabModel
import com.bratevo.bratevo.domain.model.error.ErrorModel

data class HomeTabState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val isOneSignalIdSynced: Boolean = false,
    val homeTabModel: HomeTabModel? = null,
    val errorModel: ErrorModel? = null,
    val event: HomeTabEvent? = null
)
