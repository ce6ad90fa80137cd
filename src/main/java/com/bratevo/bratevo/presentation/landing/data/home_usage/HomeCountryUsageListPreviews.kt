/*
 * Previews HomeCountryUsageList with two year groups of trips under a US locale. The list of
 * TripYearGroupUiModel entries is built inline, each holding a single TripUiModel. It is passed
 * with a fixed last-updated string, so nothing is fetched or computed.
 */
package com.bratevo.bratevo.presentation.landing.data.home_usage

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.landing.data.usage.TripUiModel
import com.bratevo.bratevo.presentation.landing.data.usage.TripYearGroupUiModel

import java.time.LocalDate
import java.util.Locale

import kotlinx.collections.immutable.persistentListOf

/**
 * CompositionLocalProvider makes every composable below it that reads LocalLocale get Locale.US,
 * whatever value LocalLocale would otherwise hold.
 */
private val HomeCountryUsageListPreview: @Composable ColumnScope.() -> Unit = {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        // Groups run newest year first (2025, then 2024). Only the 2025 trip has isCurrentTrip
        // set, so the list receives both a current trip and a past one.
        val uiModel = persistentListOf(
            TripYearGroupUiModel(
                year = 2025,
                trips = persistentListOf(
                    TripUiModel(
                        countryCode = "TR",
                        startDate = LocalDate.of(2025, 8, 10),
                        periodDays = 18,
                        usage = CellularData(amount = 22.4),
                        cost = Dollar(amount = 55.06),
                        isCurrentTrip = true,
                    )
                )
            ),
            TripYearGroupUiModel(
                year = 2024,
                trips = persistentListOf(
                    TripUiModel(
                        countryCode = "TR",
                        startDate = LocalDate.of(2024, 6, 4),
                        periodDays = 5,
                        usage = CellularData(amount= 4.4),
                        cost = Dollar(amount = 10.74),
                        isCurrentTrip = false
                    )
                )
            ),
        )

        HomeCountryUsageList(
            yearGroups = uiModel,
            lastUpdatedText = "Updated at 11:08 AM Today"
        )
    }
}
