package com.bratevo.bratevo.data.remote.response.location_from_ip

import com.google.gson.annotations.SerializedName

// Answer of ipwho.is.
data class IpWhoIsIoLocationResponse(
    @SerializedName("ip") val ip: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("country_code") val countryCode: String?,
)
