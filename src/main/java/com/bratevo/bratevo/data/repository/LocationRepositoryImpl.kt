/*
 * Gets IP-based location data from several LocationApi endpoints; every method runs one api call
 * inside exceptionHandler and maps the result with toModel into a nullable IPLocationResponse.
 */
package com.bratevo.bratevo.data.repository

import com.bratevo.bratevo.data.remote.LocationApi
import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.data.remote.response.location_from_ip.IPLocationResponse
import com.bratevo.bratevo.domain.repository.LocationRepository

import javax.inject.Inject

class LocationRepositoryImpl @Inject constructor(
    private val api: LocationApi
): LocationRepository {
    /**
     * The api call runs inside the exceptionHandler block, and toModel is applied to whatever that
     * block returns.
     */
    override suspend fun getIpApiLocation(): IPLocationResponse? =
        exceptionHandler { api.getIpApiLocation() }.toModel()

    override suspend fun getIpWhoisLocation(): IPLocationResponse? =
        exceptionHandler { api.getIpWhoisLocation() }.toModel()

    override suspend fun getGeolocationDbLocation(): IPLocationResponse? =
        exceptionHandler { api.getGeolocationDbLocation() }.toModel()

    override suspend fun getIpApiIsLocation(): IPLocationResponse? =
        exceptionHandler { api.getIpApiIsLocation() }.toModel()

    /**
     * Differs from getIpWhoisLocation only by letter case; each calls its own LocationApi method.
     */
    override suspend fun getIpWhoIsLocation(): IPLocationResponse? =
        exceptionHandler { api.getIpWhoIsLocation() }.toModel()

    override suspend fun getIpBaseLocation(): IPLocationResponse? =
        exceptionHandler { api.getIpBaseLocation() }.toModel()
}
