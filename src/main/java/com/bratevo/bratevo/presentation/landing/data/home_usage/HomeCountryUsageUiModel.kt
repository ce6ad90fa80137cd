/*
 * Holds the home screen's usage summary: the average daily usage and the total usage, plus the
 * trips grouped by year, which defaults to an empty list.
 */
package com.bratevo.bratevo.presentation.landing.data.home_usage

import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.presentation.landing.data.usage.TripYearGroupUiModel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class HomeCountryUsageUiModel(
    val averageUsagePerDay: CellularData,
    val totalUsage: CellularData,
    val yearGroups: ImmutableList<TripYearGroupUiModel> = persistentListOf(),
)
