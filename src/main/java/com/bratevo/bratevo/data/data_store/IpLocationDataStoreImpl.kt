package com.bratevo.bratevo.data.data_store

import com.bratevo.bratevo.data.data_store.store_interfaces.IpLocationDataStore
import com.bratevo.bratevo.data.database.entities.IpLocationEntity
import com.bratevo.bratevo.data.database.entities.toIpLocationResponse
import com.bratevo.bratevo.data.database.entities.dao.IpLocationDao
import com.bratevo.bratevo.data.remote.response.location_from_ip.IPLocationResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IpLocationDataStoreImpl @Inject constructor (
    private val ipLocationDao: IpLocationDao
) : IpLocationDataStore {

    override suspend fun insertLocation(entity: IpLocationEntity) {
        // The insert must come first so that the other entries are updated with the country code
        // that was just stored.
        withContext(Dispatchers.IO){
            // Insert the new IP location object into ip location entry
            ipLocationDao.insertIpLocation(entity)

            // Update the other location entries using the new country code
            ipLocationDao.updateOtherLocations(entity.countryCode)
        }
    }

    /**
     * Yields null when no location is stored, so callers must handle a missing location.
     */
    override suspend fun getIpLocation(): IPLocationResponse? {
        return withContext(Dispatchers.IO) {
            // Get the stored IP location object from the database
            val locationEntity = ipLocationDao.getIpLocationByIp()
            // Convert to IPLocationResponse object if entity is not null
            locationEntity?.toIpLocationResponse()
        }
    }
}
