/*
 * Builds a fixed, column-scoped composable block that renders UsageContainer with hard-coded data
 * and dollar amounts.
 */
package com.bratevo.bratevo.presentation.landing.data

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.theme.Design

/**
 * Arguments are positional, so each value's role depends on UsageContainer's parameter order, and
 * the empty lambda passes a function that does nothing.
 */
internal val usageContainerPreviewContent: (@Composable ColumnScope.() -> Unit) = {
    UsageContainer(
        CellularData(8.3),
        Dollar(4.96),
        CellularData(7.8),
        Dollar(3.89),
        {},
        Modifier.padding(Design.Spacing.M.dp),
    )
}
