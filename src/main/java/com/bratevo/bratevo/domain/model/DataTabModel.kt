/*
 * Holds, as one immutable value, the figures a data screen shows: a balance, usage and cost
 * totals, per-day and per-trip averages, trip lists, monthly summaries and packages. Nested Trip
 * and CurrentLocation values carry per-trip and per-country detail, and the last three fields have
 * defaults, so callers may leave them out.
 */
package com.bratevo.bratevo.domain.model

import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.esim.EsimInfoV3Model
import java.time.LocalDate

data class DataTabModel(
    val flexBalance: Dollar,
    val totalUsage: CellularData,
    val todayUsage: CellularData,
    val todayAmountUsd: Dollar,
    val yesterdayUsage: CellularData,
    val yesterdayAmountUsd: Dollar,
    val countries: Int,
    val daysOfUsage: Int,
    val averageUsagePerTrip: CellularData,
    val averageUsagePerDay: CellularData,
    val averageDaysPerTrip: Int,
    val lastTrip: Trip?,
    val lastHomeTrip: Trip?,
    val trips: List<Trip>,
    val homeAverageUsagePerDay: CellularData,
    val homeTotalUsage: CellularData,
    val homeTrips: List<Trip>,
    val lastThreeMonths: List<MonthlyUsageSummaryModel>,
    val plansAndRewards: List<EsimInfoV3Model.Package>,
    val currentLocation: CurrentLocation? = null,
    val paygData: CellularData = CellularData.EMPTY,
    val userCurrentLocation: UserCurrentLocation? = null
) {
    /**
     * Start and end dates are nullable, so a trip may have no known bounds, and isCurrentTrip is
     * stored as given rather than derived from those dates.
     */
    data class Trip(
        val destination: String,
        val alpha2code: String,
        val startDate: LocalDate?,
        val endDate: LocalDate?,
        val usage: CellularData,
        val cost: Dollar,
        val isCurrentTrip: Boolean,
    )

    /**
     * Pairs a country code and name with a rate held as a Dollar.
     */
    data class CurrentLocation(
        val countryCode: String,
        val countryName: String,
        val rate: Dollar,
    )
}
