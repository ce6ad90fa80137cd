/*
 * Provides a rightward chevron icon, built on first access and cached for later reads. The getter
 * checks a file-private variable, and only when it is null builds a 16×16 stroked path and stores
 * it. The private preview draws the icon with padding on a light background.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Chevron-right — small rightward stroke arrow.
 *
 * NOTE: this is a STROKE icon (transparent fill + stroke). viewBox 16×16, size 16dp.
 *
 * Path: M6 12 L10 8 L6 4
 */
val Icons.ChevronRight: ImageVector
    get() {
        // A cached instance skips the builder completely. The `!!` is needed because a top-level
        // var is not smart-cast.
        if (_chevronRight != null) return _chevronRight!!
        _chevronRight = ImageVector.Builder(
            name = "ChevronRight",
            defaultWidth = 16.dp, defaultHeight = 16.dp,
            viewportWidth = 16f, viewportHeight = 16f
        ).apply {
            // A transparent fill leaves only the 2-unit rounded stroke visible. At the 16dp
            // default size that stroke is 2dp wide.
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF9A47F4)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero
            ) {
                // The line runs from the lower-left point (6,12) to the tip at (10,8), then to the
                // upper-left point (6,4). This makes a 4-unit-deep arrow that points right and is
                // centred vertically on y=8.
                moveTo(6f, 12f)
                lineTo(10f, 8f)
                lineTo(6f, 4f)
            }
        }.build()
        return _chevronRight!!
    }

/**
 * This holds the built vector after the first read, so every later access returns one shared
 * instance.
 */
private var _chevronRight: ImageVector? = null

@Preview(showBackground = true, backgroundColor = 0xFFF8FAFC)
@Composable
private fun Preview() = Box(Modifier.padding(12.dp)) {
    Image(imageVector = Icons.ChevronRight, contentDescription = null)
}
