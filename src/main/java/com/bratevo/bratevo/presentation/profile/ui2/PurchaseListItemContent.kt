/*
 * Draws one purchase row per lazy list index by casting the item to TransactionHistoryModel, then
 * draws a gray divider between rows.
 */
package com.bratevo.bratevo.presentation.profile.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

import com.bratevo.bratevo.domain.model.TransactionHistoryModel
import com.bratevo.bratevo.ui.theme.Design

class PurchaseListItemContent(
    private val items: List<Any?>,
    private val purchases: List<Any?>
) {

    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        PurchaseItem(
            model = items[index] as TransactionHistoryModel
        )
        // Compares with purchases.lastIndex: with three purchases it is 2, so rows 0 and 1 get a
        // divider and the last row doesn't.
        if (index < purchases.lastIndex) HorizontalDivider(
            thickness = Design.Stroke.Default.dp,
            color = Design.Colors.Stroke.Gray.Regular.color,
        )
    }
}
