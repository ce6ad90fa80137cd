package com.bratevo.bratevo.data.remote.response.location_from_ip

import com.google.gson.annotations.SerializedName

// Answer of geolocation-db.com/json.
data class GeoDbLocationResponse(
    @SerializedName("IPv4") val IPv4: String?,
    @SerializedName("country_code") val countryCode: String?,
    @SerializedName("country_name") val countryName: String?,
)
