/*
 * Draws a 1.5 dp outlined circle in the primary color, centered in the draw area, as a DrawScope
 * callback.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.overview_referral

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor

private object IconWithTwoTextsCircleDrawer : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // The radius is half the smaller side minus the stroke width, so the circle stays
            // inside the area. At density 2 the stroke is 3 px, and a 48x40 px area gives a radius
            // of 20 - 3 = 17. The outer edge then sits at 17 + 1.5 = 18.5, inside the 20 px
            // half-height.
            drawCircle(
                color = bratevoPrimaryColor,
                radius = size.minDimension / 2 - 1.5.dp.toPx(),
                center = Offset(size.width / 2, size.height / 2),
                style = Stroke(
                    width = 1.5.dp.toPx()
                )
            )
        }
    }
}
