/*
 * Draws a thin ring in the primary theme color, centered in the draw area and sized from its
 * shorter side.
 */
package com.bratevo.bratevo.presentation.new_onboarding.esim_activation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor

object EsimRingDrawing : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val strokeWidthDp = 1.5f
        // Converts the width with the scope's density, so 1.5 dp becomes 3 px at density 2.
        val strokeWidth = with(drawScope) { strokeWidthDp.dp.toPx() }
        val center = Offset(drawScope.size.width / 2f, drawScope.size.height / 2f)
        // Half the shorter side, so the ring fits both directions; a 200x160 area gives 80.
        val radius = drawScope.size.minDimension / 2f

        // The stroke is centered on the radius. With radius 80 and stroke 3, the circle is drawn
        // at 77, and its outer edge lands at 78.5.
        drawScope.drawCircle(
            color = bratevoPrimaryColor,
            radius = radius - strokeWidth, // Subtract stroke width to fit inside
            center = center,
            style = Stroke(width = strokeWidth)
        )
    }
}
