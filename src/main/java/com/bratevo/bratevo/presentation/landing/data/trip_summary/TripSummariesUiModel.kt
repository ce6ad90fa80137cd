/*
 * Holds the averaged trip figures for the trip summary screen, plus trips grouped by year, along
 * with a fixed sample instance for previews.
 */
package com.bratevo.bratevo.presentation.landing.data.trip_summary

import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.presentation.landing.data.usage.TripYearGroupUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class TripSummariesUiModel(
    val averageUsagePerTrip: CellularData,
    val averageUsagePerDay: CellularData,
    val averageDaysPerTrip: Int,
    val yearGroups: ImmutableList<TripYearGroupUiModel> = persistentListOf(),
) {
    /**
     * The sample leaves yearGroups at its empty default, so a preview built from it shows only the
     * three averages.
     */
    companion object {
        /** Sample used by the trip summary preview. */
        val mockAllTripSummaries = TripSummariesUiModel(
            averageUsagePerTrip = CellularData(2.4),
            averageUsagePerDay = CellularData(0.3),
            averageDaysPerTrip = 8,
        )
    }
}
