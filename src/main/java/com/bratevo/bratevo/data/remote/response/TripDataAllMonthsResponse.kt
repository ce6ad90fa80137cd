/*
 * Gson maps an all-months trip response onto nested nullable classes: the envelope holds a message
 * and a payload, the payload holds monthly data, and that holds per-month summaries along with a
 * total and an average.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Data class for All Months Trip Data API response
 */
data class TripDataAllMonthsResponse(
    @SerializedName("message") val message: String?,
    @SerializedName("payload") val payload: Payload?
) {
    /**
     * Holds only the monthly section, and a missing monthly key leaves it null.
     */
    data class Payload(
        @SerializedName("monthly") val monthly: MonthlyData?
    )

    data class MonthlyData(
        @SerializedName("monthlyUsage") val monthlyUsage: List<MonthlyUsageSummary>?,
        @SerializedName("totalUsageMonthly") val totalUsageMonthly: Double?,
        @SerializedName("averageUsageMonthly") val averageUsageMonthly: Double?
    )

    /**
     * One entry per year and month, with usage given in several units side by side.
     */
    data class MonthlyUsageSummary(
        @SerializedName("year") val year: Int?,
        @SerializedName("month") val month: Int?,
        @SerializedName("amountUsd") val amountUsd: Double?,
        @SerializedName("usageKb") val usageKb: Double?,
        @SerializedName("usageGb") val usageGb: Double?,
        @SerializedName("usageVoice") val usageVoice: Double?
    )
}
