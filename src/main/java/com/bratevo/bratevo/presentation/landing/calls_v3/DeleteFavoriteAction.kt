/*
 * Removes one favorite from the favorites list held in UI state after a 100 ms pause, matching by
 * id; only that in-memory list changes.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import com.bratevo.bratevo.data.database.entities.FavoritesWrapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.milliseconds

suspend fun CallsV3ViewModel.deleteFavoriteAndRefresh(favoritesWrapper: FavoritesWrapper) {
    // The list is filtered after this pause, so favorites changes made during it are kept.
    delay(100.milliseconds)
    (uiState as MutableStateFlow<CallsTabState>).update {
        it.copy(
            favoriteSubTabState = it.favoriteSubTabState.copy(
                favoritesList = it.favoriteSubTabState.favoritesList
                    .filterNot { fav -> fav.id == favoritesWrapper.id }
                    .toList()
            )
        )
    }
}
