/*
 * Declares Room access to the recent table, which holds per-tracker entries: replace-on-conflict
 * insert, a Flow of one tracker's rows, deletion by id, and an update of name and target id.
 */
package com.bratevo.bratevo.data.database.entities.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query

import com.bratevo.bratevo.data.database.entities.RecentEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface RecentDao {

    @Insert(onConflict = REPLACE)
    fun insertRecent(recentEntity: RecentEntity)

    @Query("Select * from recent where tracker_id = :trackerId")
    fun getRecent(trackerId: String): Flow<List<RecentEntity>>

    @Query("DELETE from recent where id = :id")
    fun deleteRecent(id: String)

    /**
     * This changes every row that matches both the phone number and the tracker, not just one.
     */
    @Query("UPDATE recent SET name = :name, target_id = :targetId WHERE phone_number = :phoneNumber AND tracker_id = :trackerId")
    fun updateRecent(phoneNumber: String, name: String , targetId: Int, trackerId: String)
}
