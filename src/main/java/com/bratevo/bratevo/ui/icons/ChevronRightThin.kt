/*
 * Supplies a 20×20 rightward chevron on a larger grid. The getter builds the path on first access,
 * keeps it in a file-private variable and returns that instance afterwards. Its points are the
 * 16×16 right chevron's points multiplied by 1.25. Because its stroke is 1.5 rather than 2.5, it
 * draws thinner in proportion. A private preview renders it.
 */
package com.bratevo.bratevo.ui.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Chevron-right-thin — a lighter, larger counterpart to [Icons.ChevronRight]:
 *   - viewBox 20×20
 *   - stroke color: #5E6A7C
 *   - strokeWidth: 1.5
 *   - default display size: 20dp
 *   - no fill
 *
 * Path (in 0–20 space):
 *   M7.5 15 L12.5 10 L7.5 5
 */
val Icons.ChevronRightThin: ImageVector
    get() {
        // The builder runs only when the cache is still null. The `!!` covers the mutable
        // top-level var, which the compiler will not smart-cast.
        if (_chevronRightThin != null) return _chevronRightThin!!
        _chevronRightThin = ImageVector.Builder(
            name = "ChevronRightThin",
            defaultWidth = 20.dp, defaultHeight = 20.dp,
            viewportWidth = 20f, viewportHeight = 20f
        ).apply {
            // Color.Transparent keeps the path unfilled, so only the grey stroke draws.
            // DefaultFillType applies a fill rule that has no visible effect here.
            path(
                fill = SolidColor(Color.Transparent),
                stroke = SolidColor(Color(0xFF5E6A7C)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = DefaultFillType
            ) {
                // Each point is the 16×16 chevron's point times 1.25: (6,12)→(7.5,15),
                // (10,8)→(12.5,10) and (6,4)→(7.5,5). The tip sits at the vertical centre, y=10.
                moveTo(7.5f, 15f)
                lineTo(12.5f, 10f)
                lineTo(7.5f, 5f)
            }
        }.build()
        return _chevronRightThin!!
    }

/**
 * This stays null until the first read of the getter assigns the built vector.
 */
private var _chevronRightThin: ImageVector? = null

@Preview(showBackground = true, backgroundColor = 0xFFF8FAFC)
@Composable
private fun Preview() = Box(Modifier.padding(12.dp)) {
    // The preview reads the extension property directly, so the icon draws at its 20dp default
    // size.
    Image(imageVector = Icons.ChevronRightThin, contentDescription = null)
}
