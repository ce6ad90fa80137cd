/*
 * Measures one child with its max width widened by 60dp, then reports a layout exactly the child's
 * measured size and leaves placement to NoInternetViewPlacement. The reported width can therefore
 * exceed the incoming max width, for example maxWidth 1000px at density 2 gives the child up to
 * 1120px.
 */
package com.bratevo.bratevo.presentation

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

object NoInternetViewMeasurePolicy : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // Let the child grow 60dp wider than the incoming max width
        val copy = constraints.copy(
            maxWidth = constraints.maxWidth + with(measureScope) { 60.dp.roundToPx() },
        )
        // A measurable may be measured only once per pass, so this single placeable serves both
        // sizing and placement.
        val placeable: Placeable = measurable.measure(copy)
        return measureScope.layout(
            placeable.width,
            placeable.height,
            placementBlock = NoInternetViewPlacement(placeable, measureScope)
        )
    }
}
