/*
 * Lazily builds a 20×20 outline of two equal rounded squares offset diagonally by 5 units and
 * caches it in a private file-level var behind an extension property on the material Icons object.
 * The first read of Icons.Copy06 runs the builder, and every later read returns the stored
 * instance. The preview composable only renders the icon for the IDE.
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
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

val Icons.Copy06: ImageVector
    get() {
        if (_copy06 != null) {
            return _copy06!!
        }
        _copy06 = Builder(name = "Copy06", defaultWidth = 20.0.dp, defaultHeight = 20.0.dp,
                viewportWidth = 20.0f, viewportHeight = 20.0f).apply {
            // The fill is transparent and the stroke is 1.5 units with round caps and joins, so
            // only outlines show. One path carries both subpaths in this same style.
            path(fill = SolidColor(Color.Transparent), stroke = SolidColor(Color(0xFF5E6A7C)),
                    strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // The first subpath is the rear square (x 6.667–18.333, y 1.667–13.333). It is
                // drawn open, clockwise from the left edge at y 6.667 round to x 13.333 on the
                // bottom edge, so the parts behind the front square are never stroked.
                moveTo(6.667f, 6.667f)
                verticalLineTo(4.333f)
                // Each rounded corner is three short cubic curves. Here they run from (6.667,
                // 4.333) to (9.333, 1.667), which gives a corner radius of 2.667 units.
                curveTo(6.667f, 3.4f, 6.667f, 2.933f, 6.848f, 2.577f)
                curveTo(7.008f, 2.263f, 7.263f, 2.008f, 7.577f, 1.848f)
                curveTo(7.933f, 1.667f, 8.4f, 1.667f, 9.333f, 1.667f)
                horizontalLineTo(15.667f)
                curveTo(16.6f, 1.667f, 17.067f, 1.667f, 17.423f, 1.848f)
                curveTo(17.737f, 2.008f, 17.992f, 2.263f, 18.152f, 2.577f)
                curveTo(18.333f, 2.933f, 18.333f, 3.4f, 18.333f, 4.333f)
                verticalLineTo(10.667f)
                curveTo(18.333f, 11.6f, 18.333f, 12.067f, 18.152f, 12.423f)
                curveTo(17.992f, 12.737f, 17.737f, 12.992f, 17.423f, 13.152f)
                curveTo(17.067f, 13.333f, 16.6f, 13.333f, 15.667f, 13.333f)
                horizontalLineTo(13.333f)
                // moveTo starts the front square with no connecting line. It spans x 1.667–13.333
                // and y 6.667–18.333, the same 11.667-unit size as the rear square, shifted 5
                // units left and down.
                moveTo(4.333f, 18.333f)
                horizontalLineTo(10.667f)
                curveTo(11.6f, 18.333f, 12.067f, 18.333f, 12.423f, 18.152f)
                curveTo(12.737f, 17.992f, 12.992f, 17.737f, 13.152f, 17.423f)
                curveTo(13.333f, 17.067f, 13.333f, 16.6f, 13.333f, 15.667f)
                verticalLineTo(9.333f)
                curveTo(13.333f, 8.4f, 13.333f, 7.933f, 13.152f, 7.577f)
                curveTo(12.992f, 7.263f, 12.737f, 7.008f, 12.423f, 6.848f)
                curveTo(12.067f, 6.667f, 11.6f, 6.667f, 10.667f, 6.667f)
                horizontalLineTo(4.333f)
                curveTo(3.4f, 6.667f, 2.933f, 6.667f, 2.577f, 6.848f)
                curveTo(2.263f, 7.008f, 2.008f, 7.263f, 1.848f, 7.577f)
                curveTo(1.667f, 7.933f, 1.667f, 8.4f, 1.667f, 9.333f)
                verticalLineTo(15.667f)
                curveTo(1.667f, 16.6f, 1.667f, 17.067f, 1.848f, 17.423f)
                curveTo(2.008f, 17.737f, 2.263f, 17.992f, 2.577f, 18.152f)
                curveTo(2.933f, 18.333f, 3.4f, 18.333f, 4.333f, 18.333f)
                // Only the front square is closed, joining its last corner back to (4.333,
                // 18.333).
                close()
            }
        }
        .build()
        return _copy06!!
    }

/**
 * Null until the getter first runs, then it holds the built vector for later reads.
 */
private var _copy06: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun Preview() {
    Box(Modifier.padding(12.dp), Alignment.TopStart) { Image(imageVector = Icons.Copy06,
            contentDescription = null) }
}
