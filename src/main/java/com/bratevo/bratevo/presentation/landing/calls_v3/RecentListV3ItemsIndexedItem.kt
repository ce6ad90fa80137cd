/*
 * Draws one row of the recent-calls lazy list. It looks up the RecentWrapper at the given index
 * and renders it with RecentItemViewV3, passing the item's own isR2R flag and the three callbacks.
 * It then draws a divider. Because invoke is a LazyItemScope extension, it can only be called
 * inside a lazy list item.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import com.bratevo.bratevo.data.database.entities.RecentWrapper
import com.bratevo.bratevo.ui.theme.Design

class RecentListV3ItemsIndexedItem(
    private val items: List<RecentWrapper>,
    private val onRecentClicked: (RecentWrapper) -> Unit,
    private val onRecentInfoClicked: (RecentWrapper) -> Unit,
    private val onRecentDelete: (RecentWrapper) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must be within items, or the lookup throws.
        val item = items[index]
        RecentItemViewV3(
            recent = item,
            isR2R = item.isR2R,
            onRecentClicked = onRecentClicked,
            onRecentInfoClicked = onRecentInfoClicked,
            onRecentDelete = onRecentDelete
        )
        // Every row, the last one included, gets a divider below it.
        HorizontalDivider(
            thickness = Design.Stroke.Default.dp,
            color = Design.Colors.Stroke.Gray.Regular.color
        )
    }
}
