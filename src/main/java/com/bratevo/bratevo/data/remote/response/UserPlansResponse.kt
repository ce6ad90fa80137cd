/*
 * Gson maps a user-plans reply whose payload names a device and lists its packages, using the
 * package type from the eSIM info response.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * An absent payload leaves the field null rather than giving an empty plan list.
 */
data class UserPlansResponse(
    @SerializedName("message")
    val message: String?,

    @SerializedName("payload")
    val payload: Payload?
) {
    /**
     * Payload object containing device name and list of packages
     */
    data class Payload(
        @SerializedName("deviceName")
        val deviceName: String?,

        @SerializedName("userPacketDataList")
        val userPacketDataList: List<EsimInfoV3Response.Package>?
    )
}
