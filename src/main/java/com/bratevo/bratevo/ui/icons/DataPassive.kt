/*
 * Builds a 24×24 stroked vector icon on the first read of the Icons.DataPassive extension and
 * caches it in a private file-level variable, so later reads return that same ImageVector. The
 * icon is a single path made of several sub-paths: a vertical stem, a small closed circle, and two
 * pairs of arcs mirrored about x = 12. A preview composable draws the icon inside a padded box.
 */
package com.bratevo.bratevo.ui.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.ui.theme.Design

val Icons.DataPassive: ImageVector
    get() {
        // The Design stroke color is read only during this first build, so every later read keeps
        // that color.
        if (_dataPassive != null) return _dataPassive!!
        _dataPassive = ImageVector.Builder(
            name = "DataPassive",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            group {
                // The fill is fully transparent, so only the 2-unit, round-capped stroke is
                // visible.
                path(
                    fill = SolidColor(Color(0x00000000)),
                    stroke = SolidColor(Design.Colors.Icon.Primary.color),
                    strokeLineWidth = 2f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round
                ) {
                    // The stem runs from the circle's bottom point (12,12) down to (12,21).
                    moveTo(12f, 12f)
                    verticalLineTo(21f)

                    moveTo(12f, 12f)
                    // Four quarter curves trace a circle of radius 2 centred at (12,10); the 1.105
                    // control offset is about 0.552 × 2, which makes each cubic approximate a
                    // circular quarter.
                    curveTo(13.105f, 12f, 14f, 11.105f, 14f, 10f)
                    curveTo(14f, 8.895f, 13.105f, 8f, 12f, 8f)
                    curveTo(10.895f, 8f, 10f, 8.895f, 10f, 10f)
                    curveTo(10f, 11.105f, 10.895f, 12f, 12f, 12f)
                    close()

                    // The outer left arc runs from (5,3), bulges out to x = 2 and returns to
                    // (5,17).
                    moveTo(5f, 3f)
                    curveTo(3.149f, 4.779f, 2f, 7.258f, 2f, 10f)
                    curveTo(2f, 12.742f, 3.149f, 15.221f, 5f, 17f)

                    // The inner left arc runs from (7.5,6) to (7.5,14) and reaches x = 6; the next
                    // arc mirrors it out to x = 18.
                    moveTo(7.5f, 6f)
                    curveTo(6.574f, 7.016f, 6f, 8.433f, 6f, 10f)
                    curveTo(6f, 11.567f, 6.574f, 12.984f, 7.5f, 14f)

                    moveTo(16.5f, 6f)
                    curveTo(17.426f, 7.016f, 18f, 8.433f, 18f, 10f)
                    curveTo(18f, 11.567f, 17.426f, 12.984f, 16.5f, 14f)

                    moveTo(19f, 3f)
                    curveTo(20.851f, 4.779f, 22f, 7.258f, 22f, 10f)
                    curveTo(22f, 12.742f, 20.851f, 15.221f, 19f, 17f)
                }
            }
        }.build()
        return _dataPassive!!
    }

/**
 * Stays null until the getter is first read.
 */
private var _dataPassive: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun Preview() {
    Box(
        modifier = Modifier.padding(Design.Spacing.SM.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // A null contentDescription makes accessibility services skip the image.
        Image(Icons.DataPassive, contentDescription = null)
    }
}
