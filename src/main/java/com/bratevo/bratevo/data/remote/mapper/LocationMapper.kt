/*
 * Six extension functions turn the replies of different IP-geolocation services into one shared
 * IPLocationResponse holding country name, country code and IP. Each follows the same steps: null
 * fields become empty strings, and the result is null whenever the country code is missing or
 * empty, so a caller can move on to another service. The country name and IP may still come back
 * empty.
 */
package com.bratevo.bratevo.data.remote.mapper

import com.bratevo.bratevo.data.remote.response.location_from_ip.GeoDbLocationResponse
import com.bratevo.bratevo.data.remote.response.location_from_ip.IPLocationResponse
import com.bratevo.bratevo.data.remote.response.location_from_ip.IpApiIsLocationResponse
import com.bratevo.bratevo.data.remote.response.location_from_ip.IpApiLocationResponse
import com.bratevo.bratevo.data.remote.response.location_from_ip.IpBaseLocationResponse
import com.bratevo.bratevo.data.remote.response.location_from_ip.IpWhoIsIoLocationResponse
import com.bratevo.bratevo.data.remote.response.location_from_ip.IpWhoIsLocationResponse

/**
 * The constructor takes the name first, then the code, then the IP; swapping them would silently
 * mix up the fields.
 */
fun IpApiLocationResponse.toModel(): IPLocationResponse? {
    val countryCode = this.countryCode.orEmpty()
    val countryName = this.countryName.orEmpty()
    val ip = this.ip.orEmpty()
    if (countryCode.isEmpty()) return null
    return IPLocationResponse(countryName, countryCode, ip)
}

fun IpWhoIsLocationResponse.toModel(): IPLocationResponse? {
    val countryCode = this.countryCode.orEmpty()
    val country = this.country.orEmpty()
    val ip = this.ip.orEmpty()
    if (countryCode.isEmpty()) return null
    return IPLocationResponse(country, countryCode, ip)
}

/**
 * The IP comes from the IPv4 field of this reply, so an IPv6-only reply leaves it empty.
 */
fun GeoDbLocationResponse.toModel(): IPLocationResponse? {
    val countryCode = this.countryCode.orEmpty()
    val countryName = this.countryName.orEmpty()
    val ip = this.IPv4.orEmpty()
    if (countryCode.isEmpty()) return null
    return IPLocationResponse(countryName, countryCode, ip)
}

/**
 * Country data sits in a nested location object here, and a missing object counts the same as a
 * missing code.
 */
fun IpApiIsLocationResponse.toModel(): IPLocationResponse? {
    val countryCode = this.location?.countryCode.orEmpty()
    val country = this.location?.country.orEmpty()
    val ip = this.ip.orEmpty()
    if (countryCode.isEmpty()) return null
    return IPLocationResponse(country, countryCode, ip)
}

fun IpWhoIsIoLocationResponse.toModel(): IPLocationResponse? {
    val countryCode = this.countryCode.orEmpty()
    val country = this.country.orEmpty()
    val ip = this.ip.orEmpty()
    if (countryCode.isEmpty()) return null
    return IPLocationResponse(country, countryCode, ip)
}

fun IpBaseLocationResponse.toModel(): IPLocationResponse? {
    val countryCode = this.countryCode.orEmpty()
    val countryName = this.countryName.orEmpty()
    val ip = this.ip.orEmpty()
    if (countryCode.isEmpty()) return null
    return IPLocationResponse(countryName, countryCode, ip)
}
