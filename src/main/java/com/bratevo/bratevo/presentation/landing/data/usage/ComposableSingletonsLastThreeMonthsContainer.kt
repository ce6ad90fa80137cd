/*
 * Renders LastThreeMonthsContainer with three MonthUiModel entries and an empty callback.
 */
package com.bratevo.bratevo.presentation.landing.data.usage

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar
import kotlinx.collections.immutable.persistentListOf

// Preview content rendered inside BratevoPreview.
internal object ComposableSingletonsLastThreeMonthsContainer {

    /**
     * The entries run newest first, from November back to September 2025. October carries zero
     * data and zero spend, so the zero case appears between two non-empty months.
     */
    @Suppress("LongMethod")
    val lastThreeMonthsPreview: @Composable ColumnScope.() -> Unit = {
        val list = persistentListOf(
            MonthUiModel(11, 2025, CellularData(22.0), Dollar(55.46)),
            MonthUiModel(10, 2025, CellularData(0.0), Dollar(0.0)),
            MonthUiModel(9, 2025, CellularData(7.3), Dollar(18.0)),
        )
        LastThreeMonthsContainer(list, {})
    }
}
