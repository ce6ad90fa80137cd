/*
 * Reads the IP location previously saved in the data store.
 */
package com.bratevo.bratevo.domain.usecase.location_from_ip

import com.bratevo.bratevo.data.data_store.store_interfaces.IpLocationDataStore
import com.bratevo.bratevo.data.remote.response.location_from_ip.IPLocationResponse

import javax.inject.Inject

class GetSavedLocationFromIpUseCase @Inject constructor(
    private val locationDataStore: IpLocationDataStore
){
    suspend operator fun invoke(): IPLocationResponse{
        // When nothing is saved, a default-constructed response is returned, so callers never
        // handle null.
        return locationDataStore.getIpLocation() ?: IPLocationResponse()
    }

}
