/*
 * Renders HomeUsageContainer for a single current trip, with an empty see-all callback.
 */
package com.bratevo.bratevo.presentation.landing.data.usage

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar
import java.time.LocalDate

// Preview content rendered inside BratevoPreview.
internal object ComposableSingletonsHomeUsageContainer {

    /**
     * The sample trip is flagged current and lasts 18 days, with 22.4 GB and 55.06 dollars. These
     * figures are much larger than those in the other trip previews.
     */
    @Suppress("MaxLineLength", "LongMethod")
    val homeUsageContainerPreview: @Composable ColumnScope.() -> Unit = {
        val model = TripUiModel(
            countryCode = "GE",
            startDate = LocalDate.of(2025, 11, 10),
            periodDays = 18,
            tripTotalDataGB = CellularData(22.4),
            tripTotalSpend = Dollar(55.06),
            isCurrentTrip = true,
        )

        HomeUsageContainer(
            trip = model,
            onSeeAllHomeUsageClick = {},
        )
    }
}
