/*
 * Declares storage for the IP-based location: an entity goes in, and the read returns a response
 * object or null.
 */
package com.bratevo.bratevo.data.data_store.store_interfaces

import com.bratevo.bratevo.data.database.entities.IpLocationEntity
import com.bratevo.bratevo.data.remote.response.location_from_ip.IPLocationResponse

interface IpLocationDataStore {

    suspend fun insertLocation(entity: IpLocationEntity)
    suspend fun getIpLocation(): IPLocationResponse?

}
