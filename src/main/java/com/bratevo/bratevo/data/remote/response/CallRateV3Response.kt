/*
 * Gson model for a rate lookup that returns a list of rate entries. Each entry pairs an aNumber
 * with a bNumber and gives separate call and SMS rates, the destination, the currency and SIP
 * account details.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class CallRateV3Response(
    @SerializedName("message")
    val message: String?,
    @SerializedName("payload")
    val payload: Payload?
) {
    /**
     * rates may be null or empty, and nothing here limits it to one entry per number.
     */
    data class Payload(
        @SerializedName("rates")
        val rates: List<RateItem>?
    )

    /**
     * Unlike the single-rate payload, each item names its own aNumber and bNumber.
     */
    data class RateItem(
        @SerializedName("aNumber")
        val aNumber: String?,
        @SerializedName("bNumber")
        val bNumber: String?,
        @SerializedName("bNumberType")
        val bNumberType: String?,
        @SerializedName("callRate")
        val callRate: Double?,
        @SerializedName("smsRate")
        val smsRate: Double?,
        @SerializedName("destination")
        val destination: String?,
        @SerializedName("alpha2Code")
        val alpha2Code: String?,
        @SerializedName("currencyCode")
        val currencyCode: String?,
        @SerializedName("sipUserName")
        val sipUserName: String?,
        @SerializedName("sipDomain")
        val sipDomain: String?
    )
}
