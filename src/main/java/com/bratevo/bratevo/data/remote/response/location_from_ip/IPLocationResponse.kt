package com.bratevo.bratevo.data.remote.response.location_from_ip

/**
 * The app's own shape for an IP location, whichever lookup service answered.
 */
data class IPLocationResponse(
    val countryName: String = "",
    val countryCode: String = "",
    val ip: String = ""
)
