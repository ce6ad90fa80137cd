package com.bratevo.bratevo.data.remote.response.location_from_ip

import com.google.gson.annotations.SerializedName

// Answer of ipwhois.app/json.
data class IpWhoIsLocationResponse(
    @SerializedName("ip") val ip: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("country_code") val countryCode: String?,
)
