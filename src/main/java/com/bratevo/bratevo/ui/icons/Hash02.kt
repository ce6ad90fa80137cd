/*
 * Builds a hash-sign vector icon from four round-capped strokes on a 12 by 12 viewport. It is
 * cached in a file-level variable, so the builder runs only on the first read of Icons.Hash02.
 */
package com.bratevo.bratevo.ui.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.ui.theme.Design

/**
 * Null until the first read; after that every read returns this vector, with the stroke color
 * resolved when it was built.
 */
private var hash02Cache: ImageVector? = null

val Icons.Hash02: ImageVector
    get() {
        // The 12-unit viewport is drawn at 24dp by default, so one unit is 2dp and the 1-unit
        // stroke below renders 2dp wide.
        return hash02Cache ?: ImageVector.Builder(
            name = "Hash02",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 12f,
            viewportHeight = 12f
        ).apply {
            group {
                // The fill is fully transparent, so only the stroke shows. Round caps reach 0.5
                // units past each endpoint, e.g. the bar ending at x 1.25 reaches 0.75.
                path(
                    fill = SolidColor(Color(0x00000000)),
                    stroke = SolidColor(Design.Colors.Icon.Primary.color),
                    strokeLineWidth = 1f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Each upright bar falls 9 units while shifting 1.5 units left, which gives
                    // the slant.
                    moveTo(4.75f, 1.5f)
                    lineTo(3.25f, 10.5f)
                    moveTo(8.75f, 1.5f)
                    lineTo(7.25f, 10.5f)
                    // The lower bar below starts and ends 0.5 units further left than this one.
                    moveTo(10.25f, 4f)
                    horizontalLineTo(1.75f)
                    moveTo(9.75f, 8f)
                    horizontalLineTo(1.25f)
                }
            }
        }.build().also { hash02Cache = it }
    }

@Preview
@Composable
private fun Preview() {
    Box(modifier = Modifier.padding(12.dp)) {
        Image(imageVector = Icons.Hash02, contentDescription = null)
    }
}
