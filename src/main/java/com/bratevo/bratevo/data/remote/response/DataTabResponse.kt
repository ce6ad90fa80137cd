/*
 * Describes the JSON body behind a data tab for Gson to fill in: a message plus a payload holding
 * balance, daily, plan, home, trip and monthly usage figures. Each @SerializedName string fixes
 * the JSON key, so a Kotlin property can be renamed freely, but changing the string changes which
 * key is read. All properties are nullable because Gson sets absent keys to null without checking
 * Kotlin null-safety, so callers must handle null at every level.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class DataTabResponse(
    @SerializedName("message") val message: String?,
    @SerializedName("payload") val payload: Payload?
) {
    /**
     * plansAndRewards reuses the package type from EsimInfoV3Response, so changes to that class
     * also change how this list is parsed.
     */
    data class Payload(
        @SerializedName("flexBalance") val flexBalance: Double?,
        @SerializedName("today") val today: DailyUsageSummary?,
        @SerializedName("yesterday") val yesterday: DailyUsageSummary?,
        @SerializedName("plansAndRewards") val plansAndRewards: List<EsimInfoV3Response.Package>?,
        @SerializedName("countries") val countries: Int?,
        @SerializedName("daysOfUsage") val daysOfUsage: Int?,
        @SerializedName("totalUsage") val totalUsage: Double?,
        @SerializedName("homeUsageSummary") val homeUsageSummary: HomeUsageSummary?,
        @SerializedName("tripSummary") val tripSummary: TripSummary?,
        @SerializedName("lastThreeMonths") val lastThreeMonths: List<MonthlyUsageSummary>?
    )

    /**
     * Has the same fields as MonthlyUsageSummary but is a separate type, so editing one does not
     * change the other; it fills both today and yesterday.
     */
    data class DailyUsageSummary(
        @SerializedName("year") val year: Int?,
        @SerializedName("month") val month: Int?,
        @SerializedName("amountUsd") val amountUsd: Double?,
        @SerializedName("usageKb") val usageKb: Double?,
        @SerializedName("usageGb") val usageGb: Double?,
        @SerializedName("usageVoice") val usageVoice: Double?
    )

    data class HomeUsageSummary(
        @SerializedName("trips") val trips: List<Trip>?,
        @SerializedName("averageUsagePerDay") val averageUsagePerDay: Double?,
        @SerializedName("totalUsage") val totalUsage: Double?
    )

    data class TripSummary(
        @SerializedName("trips") val trips: List<Trip>?,
        @SerializedName("totalUsage") val totalUsage: Double?,
        @SerializedName("averageDaysPerTrip") val averageDaysPerTrip: Int?,
        @SerializedName("averageUsagePerDay") val averageUsagePerDay: Double?,
        @SerializedName("averageUsagePerTrip") val averageUsagePerTrip: Double?,
        @SerializedName("totalTripDay") val totalTripDay: Int?
    )

    /**
     * Shared by HomeUsageSummary and TripSummary, so any field added or renamed here affects how
     * both trip lists are parsed.
     */
    data class Trip(
        @SerializedName("destination") val destination: String?,
        @SerializedName("alpha2code") val alpha2code: String?,
        @SerializedName("startDate") val startDate: String?,
        @SerializedName("endDate") val endDate: String?,
        @SerializedName("usageAmountKB") val usageAmountKB: Double?,
        @SerializedName("usageAmountGB") val usageAmountGB: Double?,
        @SerializedName("usageAmountUSD") val usageAmountUSD: Double?,
        @SerializedName("currentTrip") val currentTrip: Boolean?
    )

    data class MonthlyUsageSummary(
        @SerializedName("year") val year: Int?,
        @SerializedName("month") val month: Int?,
        @SerializedName("amountUsd") val amountUsd: Double?,
        @SerializedName("usageKb") val usageKb: Double?,
        @SerializedName("usageGb") val usageGb: Double?,
        @SerializedName("usageVoice") val usageVoice: Double?
    )
}
