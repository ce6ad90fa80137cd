/*
 * Maps a reply whose payload keys strings to payloads reused from DestinationsResponse.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class OriginCallRatesResponse(
    @SerializedName("message") val message: String?,
    @SerializedName("payload") val payload: Map<String, DestinationsResponse.Payload>?
)
