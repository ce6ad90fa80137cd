/*
 * Maps a response whose payload holds a list of numbers as strings, and either level may be null.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class RequestNewNumbersResponse(
    @SerializedName("payload") val payload: Payload?
) {
    data class Payload(
        @SerializedName("numbers") val numbers: List<String>?
    )
}
