/*
 * Adapts FavoritesDao to the FavoritesDataStore interface, converting between FavoritesWrapper and
 * the DAO's entity type in both directions. Every one-shot call is moved onto Dispatchers.IO with
 * withContext, so callers may invoke it from the main thread. The list query instead returns a
 * Flow whose upstream runs on IO, while collection stays in the caller's context.
 */
package com.bratevo.bratevo.data.data_store

import com.bratevo.bratevo.data.data_store.store_interfaces.FavoritesDataStore
import com.bratevo.bratevo.data.database.entities.FavoritesWrapper
import com.bratevo.bratevo.data.database.entities.toFavoritesEntity
import com.bratevo.bratevo.data.database.entities.toFavoritesWrapper
import com.bratevo.bratevo.data.database.entities.dao.FavoritesDao
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class FavoritesDataStoreImpl
    @Inject
    constructor(
        private val favoritesDao: FavoritesDao,
    ) : FavoritesDataStore {
        override suspend fun insertFavorite(favoritesWrapper: FavoritesWrapper) {
            return withContext(Dispatchers.IO) {
                favoritesDao.insertFavorite(favoritesWrapper.toFavoritesEntity())
            }
        }

        override suspend fun getFavoritesV3(trackerId: String): Flow<List<FavoritesWrapper>> {
            // Each emitted list is converted element by element. Calling this only builds the
            // flow, and flowOn moves the DAO query and the mapping to IO once it is collected.
            return favoritesDao.getFavorites(trackerId).map { it.map { it.toFavoritesWrapper() } }
                .flowOn(Dispatchers.IO)
        }

        override suspend fun getFavorite(id: String): FavoritesWrapper? {
            return withContext(Dispatchers.IO) {
                // A missing favorite comes back as null and is passed through without conversion.
                favoritesDao.getFavorite(id)?.toFavoritesWrapper()
            }
        }

        override suspend fun deleteFavorite(id: String) {
            return withContext(Dispatchers.IO) {
                favoritesDao.deleteFavorite(id)
            }
        }

        // The row is addressed by an Int id here, while getFavorite and deleteFavorite take a
        // String id.
        override suspend fun updateFavorite(
            id: Int,
            name: String,
            contactId: String,
            trackerId: String,
        ) {
            return withContext(Dispatchers.IO) {
                favoritesDao.updateFavorite(
                    id = id,
                    name = name,
                    contactId = contactId,
                    trackerId = trackerId,
                )
            }
        }
    }
