/*
 * Passes a favorite's numeric id and its new name, contact id and tracker id unchanged to the data
 * store; here the id is an Int.
 */
package com.bratevo.bratevo.domain.usecase.favorites

import com.bratevo.bratevo.data.data_store.store_interfaces.FavoritesDataStore
import javax.inject.Inject

class UpdateFavoriteUseCase @Inject constructor(
    private val favoritesDataStore: FavoritesDataStore
) {
    suspend operator fun invoke(id: Int, name: String, contactId: String, trackerId: String) {
        favoritesDataStore.updateFavorite(id, name, contactId, trackerId)
    }
}
