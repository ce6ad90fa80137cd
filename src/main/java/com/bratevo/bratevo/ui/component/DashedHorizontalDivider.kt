/*
 * Draws a dashed horizontal line spanning the full available width, with thickness, colour, dash
 * length and gap length all adjustable and theme-based gray as the default colour.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.ui.theme.Design

@Composable
fun DashedHorizontalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.5.dp,
    color: Color = Design.Colors.Stroke.Gray.Regular.color,
    dashWidth: Dp = 5.dp,
    gapWidth: Dp = 3.dp,
) {
    // The canvas is exactly as tall as the stroke, so the centred line below fills the drawn area
    // without clipping or extra space.
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(thickness),
    ) {
        // One dash followed by one gap, converted to pixels; with defaults the pattern repeats
        // every 8dp (5dp dash, 3dp gap), and phase 0 starts with a dash at the left edge.
        val pathEffect = PathEffect.dashPathEffect(
            intervals = floatArrayOf(dashWidth.toPx(), gapWidth.toPx()),
            phase = 0f,
        )

        drawLine(
            color = color,
            start = Offset(0f, size.height / 2),
            end = Offset(size.width, size.height / 2),
            strokeWidth = thickness.toPx(),
            pathEffect = pathEffect,
        )
    }
}

@Preview
@Composable
private fun Preview() {
    DashedHorizontalDivider()
}
