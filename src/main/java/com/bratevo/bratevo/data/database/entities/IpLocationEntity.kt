/*
 * Stores an IP address's country code and name, flagged as current location or not.
 */
package com.bratevo.bratevo.data.database.entities

data class IpLocationEntity(
    val countryCode: String = "",
    val countryName: String = "",
    val ip: String = "",
    val isCurrentLocation : Boolean
)
