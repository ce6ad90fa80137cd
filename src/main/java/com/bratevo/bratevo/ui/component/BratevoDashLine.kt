/*
 * Draws a full-width horizontal dashed divider in the gray stroke color on a 2 dp tall canvas,
 * with a preview that places it between two lines of text.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun BratevoDashLine() {
    // Alternating on and off lengths in pixels, 10 px dash then 10 px gap, so a 300 px wide canvas
    // shows 15 dashes.
    val intervals = floatArrayOf(10f, 10f)
    val phase = 0f
    val pathEffect = PathEffect.dashPathEffect(
        intervals = intervals,
        phase = phase,
    )

    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(2.dp),
    ) {
        // size.width is the canvas width after fillMaxWidth, so the dashes span the parent's
        // width; the line runs along y = 0, the top edge of the 2 dp area.
        drawLine(
            color = Design.Colors.Stroke.Gray.Regular.color,
            pathEffect = pathEffect,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
        )
    }
}

@Preview
@Composable
private fun Preview() {
    Column {
        Text("John Doe was here.")
        BratevoDashLine()
        Text("John Doe was here.")
    }
}
