/*
 * Gson model for a call rate lookup, made of a message and a single payload that gives the
 * bNumber's type, reachability, rate, destination and currency.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class CallRateResponse(
    @SerializedName("message")
    val message: String?,
    @SerializedName("payload")
    val payload: Payload?
) {
    /**
     * Every field is nullable, so callers must handle keys missing from the JSON, including a null
     * rate.
     */
    data class Payload(
        @SerializedName("bNumberType")
        val bNumberType: String?,
        @SerializedName("isReachable")
        val isReachable: Boolean?,
        @SerializedName("rate")
        val rate: Double?,
        @SerializedName("destination")
        val destination: String?,
        @SerializedName("alpha2Code")
        val alpha2Code: String?,
        @SerializedName("currencyCode")
        val currencyCode: String?
    )
}
