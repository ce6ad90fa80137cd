/*
 * Removes a recent-call entry from the recent list in UI state after a 100 ms pause and clears the
 * list's loading flag.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.milliseconds

suspend fun CallsV3ViewModel.deleteRecentAndRefresh(id: String){
    // toInt throws NumberFormatException on non-numeric text, before any pause or state change.
    val targetId = id.toInt()
    delay(100.milliseconds)
    (uiState as MutableStateFlow<CallsTabState>).update {
        val currentList = it.recentSubTabState.recentList
            .filterNot { recent -> recent.id == targetId }
            .toMutableList()
        it.copy(
            recentSubTabState = it.recentSubTabState.copy(
                isLoading = false,
                recentList = currentList
            )
        )
    }

}
