/*
 * Declares storage for favorite entries. Delete and get take a String id, while update takes an
 * Int id plus tracker id, and the list read returns a Flow per tracker id.
 */
package com.bratevo.bratevo.data.data_store.store_interfaces

import com.bratevo.bratevo.data.database.entities.FavoritesWrapper
import kotlinx.coroutines.flow.Flow

interface FavoritesDataStore {

    suspend fun insertFavorite(favoritesWrapper: FavoritesWrapper)
    suspend fun deleteFavorite(id: String)
    suspend fun getFavorite(id: String): FavoritesWrapper?
    suspend fun getFavoritesV3(trackerId: String): Flow<List<FavoritesWrapper>>
    suspend fun updateFavorite(id: Int, name: String, contactId: String, trackerId: String)
}
