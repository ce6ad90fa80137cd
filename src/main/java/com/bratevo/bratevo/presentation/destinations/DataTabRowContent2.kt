/*
 * Renders one row of a lazy country list by index: the model at that index goes to ListItemView
 * with the detail-click callback, and a light gray divider follows it.
 */
package com.bratevo.bratevo.presentation.destinations

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import com.bratevo.bratevo.presentation.destinations.views.ListItemView
import com.bratevo.bratevo.ui.theme.Design

internal class DataTabRowContent2(
    private val items: List<DestinationUI2ScreenCountryModel>,
    private val onCountryDetailClick: (String, Boolean) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws, so callers must pass values below items.size.
        val item = items[index]
        ListItemView(item, onCountryDetailClick)
        // Every row gets this divider, including the last one.
        HorizontalDivider(thickness = Design.Stroke.Default.dp, color = Design.Colors.Stroke.Gray.Light.color)
    }
}
