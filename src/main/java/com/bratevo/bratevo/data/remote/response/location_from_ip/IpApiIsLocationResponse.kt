package com.bratevo.bratevo.data.remote.response.location_from_ip

import com.google.gson.annotations.SerializedName

// Answer of api.ipapi.is: the country sits in the nested location object.
data class IpApiIsLocationResponse(
    @SerializedName("ip") val ip: String?,
    @SerializedName("location") val location: Location?,
) {
    data class Location(
        @SerializedName("country") val country: String?,
        @SerializedName("country_code") val countryCode: String?,
    )
}
