/*
 * Declares storage for recent entries: insert, delete by String id, a Flow of entries per tracker
 * id, and update by Int id.
 */
package com.bratevo.bratevo.data.data_store.store_interfaces

import com.bratevo.bratevo.data.database.entities.RecentWrapper
import kotlinx.coroutines.flow.Flow

interface RecentDataStore {

    suspend fun insertRecent(recentWrapper: RecentWrapper)
    suspend fun deleteRecent(id: String)
    suspend fun getRecentV3(trackerId: String): Flow<List<RecentWrapper>>
    suspend fun updateRecent(phoneNumber: String, name: String, id: Int, trackerId: String)
}
