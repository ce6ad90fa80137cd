/*
 * Converts between the stored IP location and the remote response, copying country name, code and
 * IP both ways.
 */
@file:JvmName("IpLocationEntityKt")

package com.bratevo.bratevo.data.database.entities

import com.bratevo.bratevo.data.remote.response.location_from_ip.IPLocationResponse

/**
 * The isCurrentLocation flag is not carried into the response.
 */
fun IpLocationEntity.toIpLocationResponse() : IPLocationResponse {
    return IPLocationResponse(
        countryName = this.countryName,
        countryCode = this.countryCode,
        ip = this.ip
    )
}

/**
 * Every converted response is marked as the current location.
 */
fun IPLocationResponse.toIpLocationEntity() : IpLocationEntity {
    return IpLocationEntity(
        countryName = this.countryName,
        countryCode = this.countryCode,
        ip = this.ip,
        isCurrentLocation = true
    )
}
