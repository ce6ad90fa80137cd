/*
 * Measures one child the same way, allowing 60dp beyond the incoming max width. It sizes the
 * layout to the child and places the child at the top-left corner.
 */
package com.bratevo.bratevo.presentation

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

object NoInternetViewPlacedMeasurePolicy : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // Let the child grow 60dp wider than the incoming max width
        val copy = constraints.copy(
            maxWidth = constraints.maxWidth + with(measureScope) { 60.dp.roundToPx() },
        )
        val placeable: Placeable = measurable.measure(copy)
        return measureScope.layout(placeable.width, placeable.height) {
            // 0.dp always rounds to 0px, so left is 0 at any density.
            val left: Int = with(measureScope) { 0.dp.roundToPx() }
            val top: Int = 0
            val zIndex = 0f
            // place, unlike placeRelative, is not mirrored in right-to-left layouts, so the child
            // stays at the left edge; zIndex 0 keeps default drawing order among siblings.
            placeable.place(left, top, zIndex)
        }
    }

}
