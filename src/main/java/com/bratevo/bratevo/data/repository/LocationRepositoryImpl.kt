package com.bratevo.bratevo.data.repository

import com.bratevo.bratevo.data.remote.LocationApi
import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.data.remote.response.location_from_ip.IPLocationResponse
import com.bratevo.bratevo.domain.repository.LocationRepository

import javax.inject.Inject

/**
 * Each method calls one LocationApi endpoint and maps its response with toModel into the shared
 * IPLocationResponse type, so callers can switch providers without handling different shapes.
 * Every call runs inside exceptionHandler.
 */
class LocationRepositoryImpl @Inject constructor(
    private val api: LocationApi
): LocationRepository {
    override suspend fun getIpApiLocation(): IPLocationResponse = exceptionHandler {
        val response = api.getIpApiLocation()
        response.toModel()
    }

    override suspend fun getIpWhoisLocation():IPLocationResponse = exceptionHandler{
        val response = api.getIpWhoisLocation()
        response.toModel()
    }

    override suspend fun getGeolocationDbLocation():IPLocationResponse = exceptionHandler{
        val response = api.getGeolocationDbLocation()
        response.toModel()
    }

    override suspend fun getIpApiIsLocation(): IPLocationResponse = exceptionHandler{
        val response = api.getIpApiIsLocation()
        response.toModel()
    }

    override suspend fun getIpWhoIsLocation(): IPLocationResponse = exceptionHandler{
        val response = api.getIpWhoIsLocation()
        response.toModel()
    }

    override suspend fun getIpBaseLocation(): IPLocationResponse = exceptionHandler {
        val response= api.getIpBaseLocation()
        response.toModel()
    }
}
