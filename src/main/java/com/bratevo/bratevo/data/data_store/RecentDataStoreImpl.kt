/*
 * Stores recent entries through RecentDao, converting each RecentWrapper to its entity form for
 * writes and back for reads. Writes run inside withContext on the IO dispatcher, while reads
 * return a Flow requested per tracker id.
 */
package com.bratevo.bratevo.data.data_store

import com.bratevo.bratevo.data.data_store.store_interfaces.RecentDataStore
import com.bratevo.bratevo.data.database.entities.RecentWrapper
import com.bratevo.bratevo.data.database.entities.dao.RecentDao
import com.bratevo.bratevo.data.database.entities.toRecentEntity
import com.bratevo.bratevo.data.database.entities.toRecentWrapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class RecentDataStoreImpl @Inject constructor (
    private val recentDao: RecentDao
) : RecentDataStore {

    override suspend fun insertRecent(recentWrapper: RecentWrapper) {
        withContext(Dispatchers.IO){
            // Insert the new recent wrapper object into recent entry
            recentDao.insertRecent(recentWrapper.toRecentEntity())
        }
    }

    /**
     * Each list emitted by the DAO is mapped element by element into wrappers. flowOn moves the
     * DAO query and this mapping onto IO, while the caller collects on its own context. Nothing
     * runs until the flow is collected.
     */
    override suspend fun getRecentV3(trackerId: String): Flow<List<RecentWrapper>> {
        return recentDao.getRecent(trackerId)
            .map { entities ->
                entities.map { it.toRecentWrapper() }
            }.flowOn(Dispatchers.IO)
    }

    override suspend fun deleteRecent(id: String) {
        withContext(Dispatchers.IO){
            recentDao.deleteRecent(id)
        }
    }

    /**
     * The four values go straight to the DAO in the same order, switched onto the IO dispatcher.
     */
    override suspend fun updateRecent(
        phoneNumber: String,
        name: String,
        id: Int,
        trackerId: String
    ) {
        withContext(Dispatchers.IO){
            recentDao.updateRecent(phoneNumber, name, id, trackerId)
        }
    }

}
