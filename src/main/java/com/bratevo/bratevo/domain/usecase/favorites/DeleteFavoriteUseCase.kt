/*
 * Removes the favorite with the given string id by passing it straight to the favorites data
 * store.
 */
package com.bratevo.bratevo.domain.usecase.favorites

import com.bratevo.bratevo.data.data_store.store_interfaces.FavoritesDataStore
import javax.inject.Inject

class DeleteFavoriteUseCase @Inject constructor(
    private val favoritesDataStore: FavoritesDataStore
) {
    suspend operator fun invoke(id: String) {
        favoritesDataStore.deleteFavorite(id)
    }
}
