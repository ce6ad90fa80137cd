/*
 * Declares Room access to the deep_links_status_entity table: inserts replace on conflict,
 * getInProcessDeepLink emits the first row or null as a Flow, and deleteAll empties the table.
 */
package com.bratevo.bratevo.data.database.entities.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.bratevo.bratevo.data.database.entities.DeepLinkEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface DeepLinksDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(deepLinkEntity: DeepLinkEntity)

    @Query("SELECT * from deep_links_status_entity")
    fun getInProcessDeepLink(): Flow<DeepLinkEntity?>

    @Query("DELETE from deep_links_status_entity")
    fun deleteAll()
}
