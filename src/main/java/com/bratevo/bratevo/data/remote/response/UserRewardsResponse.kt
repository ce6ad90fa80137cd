/*
 * Gson model whose payload pairs a device name with packages, reusing EsimInfoV3Response.Package
 * so both replies parse into one type.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class UserRewardsResponse(
    @SerializedName("message") val message: String?,
    @SerializedName("payload") val payload: Payload?
) {
    data class Payload(
        @SerializedName("deviceName") val deviceName: String?,
        @SerializedName("userPacketDataList") val userPacketDataList: List<EsimInfoV3Response.Package>?,
    )
}
