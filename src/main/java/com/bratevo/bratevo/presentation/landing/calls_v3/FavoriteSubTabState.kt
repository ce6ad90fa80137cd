/*
 * Holds the favorites sub-tab's UI state: a loading flag, an optional error and the favorites
 * list, which default to idle and empty.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import com.bratevo.bratevo.data.database.entities.FavoritesWrapper
import com.bratevo.bratevo.domain.model.error.ErrorModel

data class FavoriteSubTabState(
    val isLoading: Boolean = false,
    val errorModel: ErrorModel? = null,
    val favoritesList: List<FavoritesWrapper> = listOf(),
)
