/*
 * Previews HomeCountryUsageCoreScreen by building one HomeCountryUsageUiModel inline and passing
 * it with a fixed last-updated text, all under a US LocalLocale. The values match the other
 * previews: 1.3 and 77.5 for the usage figures and the 2025 "TR" trip.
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
 * This applies the same LocalLocale override as the list preview, so descendants that read it see
 * Locale.US.
 */
private val HomeCountryUsageScreenPreview: @Composable ColumnScope.() -> Unit = {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        // ownData gets the same 1.3 value the info-view preview passes as averageUsagePerDay. Only
        // one year group, holding one current trip, is supplied.
        val uiModel = HomeCountryUsageUiModel(
            ownData = CellularData(amount = 1.3),
            totalUsage = CellularData(amount = 77.5),
            tripYearGroups = persistentListOf(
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
                )
            )
        )

        // Navigation is a no-op lambda, so tapping back in the preview does nothing.
        HomeCountryUsageCoreScreen(
            homeCountryUsage = uiModel,
            lastUpdatedText = "Updated at 11:08 AM Today",
            onBackClick = {},
        )
    }

}
