/*
 * Carries the aggregate usage figures for the data usage screen; lastTrip and homeUsage may be
 * null, and months defaults to an empty list.
 */
package com.bratevo.bratevo.presentation.landing.data.usage

import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class DataUsageUiModel(
    val countries: Int,
    val daysOfUsage: Int,
    val totalUsage: CellularData,
    val lastTrip: TripUiModel?,
    val homeUsage: TripUiModel?,
    val months: ImmutableList<MonthUiModel> = persistentListOf(),
)
