/*
 * Draws a circular outline in the theme's primary color, centered in the drawing area and sized to
 * fit its shorter side.
 */
package com.bratevo.bratevo.presentation.new_onboarding.esim_activation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor

internal object ActivationCodeLocationIconDrawer : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        val primaryColor = bratevoPrimaryColor
        val width = canvas.size.width
        val height = canvas.size.height
        val center = Offset(width / 2, height / 2)
        // Using the shorter side keeps the circle inside non-square bounds; on a 48 by 32 px
        // canvas this gives 16 px.
        val radius = canvas.size.minDimension / 2

        canvas.drawCircle(
            color = primaryColor,
            center = center,
            radius = radius - with(canvas) { 1.5f.dp.toPx() },
            style = Stroke(width = with(canvas) { 1.5f.dp.toPx() })
        )
    }
}
