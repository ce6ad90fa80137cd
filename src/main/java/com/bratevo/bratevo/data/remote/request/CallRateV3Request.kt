/*
 * Request body asking for call rates across lists of aNumbers and bNumbers, serialized by Gson.
 */
package com.bratevo.bratevo.data.remote.request

import com.google.gson.annotations.SerializedName

data class CallRateV3Request(
    @SerializedName("aNumbers") val aNumbers: List<String>,
    @SerializedName("bNumbers") val bNumbers: List<String>
)
