/*
 * Request body for the call rate between aNumber and bNumber. r2p is false unless the caller sets
 * it.
 */
package com.bratevo.bratevo.data.remote.request

import com.google.gson.annotations.SerializedName

data class CallRateRequest(
    @SerializedName("aNumber") val aNumber: String,
    @SerializedName("r2p") val r2p: Boolean = false,
    @SerializedName("bNumber") val bNumber: String
)
