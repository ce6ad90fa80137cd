/*
 * Declares suspending Room access to ip_location: inserts replace on conflict, getIpLocationByIp
 * returns the first row flagged as current, and updateOtherLocations clears that flag on rows with
 * another country code.
 */
package com.bratevo.bratevo.data.database.entities.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.bratevo.bratevo.data.database.entities.IpLocationEntity

@Dao
interface IpLocationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertIpLocation(ipLocation: IpLocationEntity)

    @Query("SELECT * FROM ip_location where is_current_location = 1")
    suspend fun getIpLocationByIp(): IpLocationEntity?

    @Query("UPDATE ip_location SET is_current_location = 0 WHERE country_code != :countryCode")
    suspend fun updateOtherLocations(countryCode: String)
}
