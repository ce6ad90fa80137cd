package com.bratevo.bratevo.data.remote.response.location_from_ip

import com.google.gson.annotations.SerializedName

// Answer of api.ipbase.com/v1/json.
data class IpBaseLocationResponse(
    @SerializedName("ip") val ip: String?,
    @SerializedName("country_code") val countryCode: String?,
    @SerializedName("country_name") val countryName: String?,
)
