/*
 * Renders HomeCountryUsageInfoView once with fixed sample values so it can be previewed.
 */
package com.bratevo.bratevo.presentation.landing.data.home_usage

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.ui.theme.Design

/**
 * The lambda has a ColumnScope receiver, so it can only be invoked inside a column; the view gets
 * 1.3 per day, 77.5 in total, and M spacing as padding.
 */
private val HomeCountryUsageInfoViewPreview: @Composable ColumnScope.() -> Unit = {
    HomeCountryUsageInfoView(
        averageUsagePerDay = CellularData(1.3),
        totalUsage = CellularData(77.5),
        modifier = Modifier.padding(Design.Spacing.M.dp),
    )
}
