/*
 * Gson model of the sellable-states reply, nested as message, then payload, then countries, each
 * with a country code and its state codes.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class SellableStatesResponse(
    @SerializedName("message")
    val message: String?,
    @SerializedName("payload")
    val payload: Payload?,
) {
    /**
     * Every level is nullable, so readers must handle a missing list as well as an empty one.
     */
    data class Payload(
        @SerializedName("countries")
        val countries: List<Country>?,
    ) {
        data class Country(
            @SerializedName("countryCode")
            val countryCode: String?,
            @SerializedName("states")
            val states: List<State>?,
        ) {
            data class State(
                @SerializedName("code")
                val code: String?,
            )
        }
    }
}
