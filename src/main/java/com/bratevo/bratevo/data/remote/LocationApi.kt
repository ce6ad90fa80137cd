/*
 * Queries six public IP-geolocation services, each through its own method and response type
 * because their JSON formats differ. Every @GET holds an absolute URL, so Retrofit ignores the
 * base URL for these calls. None of the methods takes arguments, so each service locates the
 * address the request comes from.
 */
package com.bratevo.bratevo.data.remote

import com.bratevo.bratevo.data.remote.response.location_from_ip.GeoDbLocationResponse
import com.bratevo.bratevo.data.remote.response.location_from_ip.IpApiIsLocationResponse
import com.bratevo.bratevo.data.remote.response.location_from_ip.IpApiLocationResponse
import com.bratevo.bratevo.data.remote.response.location_from_ip.IpBaseLocationResponse
import com.bratevo.bratevo.data.remote.response.location_from_ip.IpWhoIsIoLocationResponse
import com.bratevo.bratevo.data.remote.response.location_from_ip.IpWhoIsLocationResponse
import retrofit2.http.GET

interface LocationApi {
    @GET("https://ipapi.co/json")
    suspend fun getIpApiLocation(): IpApiLocationResponse

    @GET("https://api.ipbase.com/v1/json/")
    suspend fun getIpBaseLocation(): IpBaseLocationResponse

    @GET("https://api.ipapi.is/")
    suspend fun getIpApiIsLocation(): IpApiIsLocationResponse

    @GET("https://geolocation-db.com/json/")
    suspend fun getGeolocationDbLocation(): GeoDbLocationResponse

    /**
     * The two similarly named who-is services map to different types. getIpWhoIsLocation decodes
     * IpWhoIsIoLocationResponse, and getIpWhoisLocation decodes IpWhoIsLocationResponse.
     */
    @GET("https://ipwho.is/")
    suspend fun getIpWhoIsLocation(): IpWhoIsIoLocationResponse

    @GET("https://ipwhois.app/json/")
    suspend fun getIpWhoisLocation(): IpWhoIsLocationResponse
}
