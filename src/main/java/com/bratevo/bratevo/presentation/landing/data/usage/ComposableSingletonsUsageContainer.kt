/*
 * Renders UsageContainer alone, with day, country and total usage figures, padded by the medium
 * spacing token.
 */
package com.bratevo.bratevo.presentation.landing.data.usage

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.ui.theme.Design

// Preview content rendered inside BratevoPreview.
internal object ComposableSingletonsUsageContainer {

    /**
     * The padding is supplied through the modifier argument rather than by a wrapping layout, so
     * the preview also exercises the container's modifier parameter.
     */
    @Suppress("MaxLineLength", "LongMethod")
    val usageContainerPreview: @Composable ColumnScope.() -> Unit = {
        UsageContainer(
            daysOfUsage = 4,
            countries = 36,
            totalUsage = CellularData(86.2),
            modifier = Modifier.padding(Design.Spacing.M.dp),
        )
    }
}
