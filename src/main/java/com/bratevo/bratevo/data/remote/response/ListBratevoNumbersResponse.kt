/*
 * Maps a JSON list reply through nested Gson-annotated classes: message and payload wrap a list of
 * numbers, each with subscription id, phone number, country code, period, state and three
 * date-times.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import java.time.LocalDateTime

data class ListBratevoNumbersResponse(
    @SerializedName("message") val message: String?, @SerializedName("payload") val payload: Payload?
) {
    data class Payload(
        @SerializedName("numbers") val numbers: List<Number>?
    ) {
        /**
         * Every property is nullable, so a key missing from the JSON leaves that property null
         * instead of failing.
         */
        data class Number(
            @SerializedName("subscriptionId") val subscriptionId: String?,
            @SerializedName("phoneNumber") val phoneNumber: String?,
            @SerializedName("alpha2Code") val alpha2Code: String?,
            @SerializedName("period") val period: SubscriptionPeriod?,
            @SerializedName("state") val state: BratevoNumberState?,
            @SerializedName("startDate") val startDate: LocalDateTime?,
            @SerializedName("endDate") val endDate: LocalDateTime?,
            @SerializedName("suspendedUntilDate") val suspendedUntilDate: LocalDateTime?,
        )
    }
}
