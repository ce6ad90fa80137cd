/*
 * Each of the six lookups returns a nullable IPLocationResponse, so a caller can try them one
 * after another and stop at the first non-null result.
 */
package com.bratevo.bratevo.domain.repository

import com.bratevo.bratevo.data.remote.response.location_from_ip.IPLocationResponse

interface LocationRepository {
    suspend fun getGeolocationDbLocation(): IPLocationResponse?
    suspend fun getIpApiIsLocation(): IPLocationResponse?
    suspend fun getIpApiLocation(): IPLocationResponse?
    suspend fun getIpBaseLocation(): IPLocationResponse?
    suspend fun getIpWhoIsLocation(): IPLocationResponse?
    suspend fun getIpWhoisLocation(): IPLocationResponse?
}
