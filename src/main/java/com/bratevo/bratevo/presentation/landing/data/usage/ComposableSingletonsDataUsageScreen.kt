/*
 * Builds one fixed DataUsageUiModel and hands it to DataUsageCoreScreen, so the whole data usage
 * screen can be drawn without a view model or live data. The lambda has a ColumnScope receiver, so
 * whoever invokes it must do so from inside a Column. Every callback is an empty lambda, so back,
 * see-all, card taps and error reporting have no effect here.
 */
package com.bratevo.bratevo.presentation.landing.data.usage

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar
import java.time.LocalDate
import kotlinx.collections.immutable.persistentListOf

// Preview content rendered inside BratevoPreview.
internal object ComposableSingletonsDataUsageScreen {

    /**
     * The model takes its arguments by position. The first three repeat the 4, 36 and 86.2 values
     * that the UsageContainer preview passes by name. Then come a past trip, a current trip and
     * three months listed newest first. The current trip and the June 2026 month share 0.83 GB and
     * 1.62 dollars, so the sections agree with each other. May holds zeros, which shows a month
     * with no usage.
     */
    @Suppress("MaxLineLength", "LongMethod")
    val dataUsageScreenPreview: @Composable ColumnScope.() -> Unit = {
        val model = DataUsageUiModel(
            4,
            36,
            CellularData(86.2),
            TripUiModel(
                countryCode = "GE",
                startDate = LocalDate.of(2025, 10, 23),
                periodDays = 11,
                tripTotalDataGB = CellularData(1.45),
                tripTotalSpend = Dollar(6.08),
                isCurrentTrip = false,
            ),
            TripUiModel(
                countryCode = "TR",
                startDate = LocalDate.of(2026, 6, 1),
                periodDays = 3,
                tripTotalDataGB = CellularData(0.83),
                tripTotalSpend = Dollar(1.62),
                isCurrentTrip = true,
            ),
            persistentListOf(
                MonthUiModel(
                    month = 6,
                    year = 2026,
                    totalDataGB = CellularData(0.83),
                    moneySpent = Dollar(1.62),
                ),
                MonthUiModel(
                    month = 5,
                    year = 2026,
                    totalDataGB = CellularData(0.0),
                    moneySpent = Dollar(0.0),
                ),
                MonthUiModel(
                    month = 4,
                    year = 2026,
                    totalDataGB = CellularData(1.02),
                    moneySpent = Dollar(0.07),
                ),
            ),
        )

        DataUsageCoreScreen(
            model = model,
            lastUpdatedText = "Updated at 11:08 AM Today",
            onBackClick = {},
            onSeeAllTripsClick = {},
            onTripCardClicked = {},
            onErrorDisplayed = {},
        )
    }
}
