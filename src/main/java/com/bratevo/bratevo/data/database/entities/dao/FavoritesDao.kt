/*
 * Declares favorite operations looked up by id and by tracker id; unlike the other DAOs here it
 * has no Room annotations, so its implementation defines the queries.
 */
package com.bratevo.bratevo.data.database.entities.dao

import com.bratevo.bratevo.data.database.entities.FavoritesEntity

import kotlinx.coroutines.flow.Flow

interface FavoritesDao {
    fun deleteFavorite(id: String)

    fun getFavorite(id: String): FavoritesEntity?

    fun getFavorites(trackerId: String): Flow<List<FavoritesEntity>>

    fun insertFavorite(favoritesEntity: FavoritesEntity)

    fun updateFavorite(id: Int, name: String, contactId: String, trackerId: String)
}
