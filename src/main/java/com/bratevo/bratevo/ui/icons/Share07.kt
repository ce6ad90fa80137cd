/*
 * Supplies a 24-by-24 stroked outline icon as an extension property on Icons. The single path is
 * built on the first read and stored in a file-private field, so later reads get the same
 * ImageVector. A preview composable draws it with padding for the design tool.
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

public val Icons.Share07: ImageVector
    get() {
        // Returns the vector stored by an earlier read instead of building the path again.
        if (_share07 != null) {
            return _share07!!
        }
        _share07 = Builder(name = "Share07", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Stroke only: the transparent fill leaves the open shape unpainted, and the round
            // caps and joins shape the two-unit line at every open end and corner.
            path(fill = SolidColor(Color.Transparent), stroke = SolidColor(Color(0xFF9A47F4)),
                    strokeLineWidth = 2.0f, strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f) {
                // The first subpath is the arrowhead corner, from (15,3) right to (21,3) and then
                // down to (21,9). The next move draws the shaft diagonally from that corner to the
                // centre (12,12).
                moveTo(15.0f, 3.0f)
                horizontalLineTo(21.0f)
                lineTo(21.0f, 9.0f)
                moveTo(21.0f, 3.0f)
                lineTo(12.0f, 12.0f)
                // The frame runs counterclockwise from (10,3) round the left, bottom and right
                // sides, with corner curves of 4.8 units (3 to 7.8). It stops at (21,14), so the
                // top-right stays open where the arrow sits.
                moveTo(10.0f, 3.0f)
                horizontalLineTo(7.8f)
                curveTo(6.12f, 3.0f, 5.28f, 3.0f, 4.638f, 3.327f)
                curveTo(4.074f, 3.615f, 3.615f, 4.074f, 3.327f, 4.638f)
                curveTo(3.0f, 5.28f, 3.0f, 6.12f, 3.0f, 7.8f)
                verticalLineTo(16.2f)
                curveTo(3.0f, 17.88f, 3.0f, 18.72f, 3.327f, 19.362f)
                curveTo(3.615f, 19.927f, 4.074f, 20.385f, 4.638f, 20.673f)
                curveTo(5.28f, 21.0f, 6.12f, 21.0f, 7.8f, 21.0f)
                horizontalLineTo(16.2f)
                curveTo(17.88f, 21.0f, 18.72f, 21.0f, 19.362f, 20.673f)
                curveTo(19.927f, 20.385f, 20.385f, 19.927f, 20.673f, 19.362f)
                curveTo(21.0f, 18.72f, 21.0f, 17.88f, 21.0f, 16.2f)
                verticalLineTo(14.0f)
            }
        }
        .build()
        return _share07!!
    }

private var _share07: ImageVector? = null

@Preview
@Composable
private fun Preview() {
    Box(modifier = Modifier.padding(12.dp)) {
        Image(imageVector = Icons.Share07, contentDescription = null)
    }
}
