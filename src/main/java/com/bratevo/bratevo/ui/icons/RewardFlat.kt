/*
 * Defines a 32x32 gift icon as an extension property on Icons, plus a preview that shows it. The
 * first read of the property builds the vector and stores it in a file-private field, and every
 * later read returns that same instance. Its five paths are filled in order, so each later path
 * paints over the earlier ones: box body, vertical ribbon, bow, lid band, then a strip under the
 * lid.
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
 * Cache for the built icon. It is null until the getter first runs and then holds the vector that
 * every read returns.
 */
private var _rewardFlat: ImageVector? = null

/**
 * `reward-flat` — regalo plano (colores planos, sin gradientes).
 * Se construye una sola vez y se reutiliza.
 */
val Icons.RewardFlat: ImageVector
    get() {
        // Cache hit: skips rebuilding the paths on every recomposition that reads the property.
        if (_rewardFlat != null) {
            return _rewardFlat!!
        }
        // The result is assigned to the cache before the return below, so that return reads a
        // non-null value.
        _rewardFlat = ImageVector.Builder(
            // El viewport coincide con el SVG (32x32).
            name = "RewardFlat", defaultWidth = 32.dp, defaultHeight = 32.dp,
            viewportWidth = 32f, viewportHeight = 32f,
        ).apply {
            // --- Caja inferior ---
            path(
                fill = SolidColor(Color(0xFFE94694)),
                fillAlpha = 1f,
                stroke = null, strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Box body spans x 6.666 to 25.333 (18.667 units wide) and y 16 to 28. Its top
                // edge meets the bottom of the lid band at y 16.
                moveTo(6.666f, 16f)
                horizontalLineTo(25.333f)
                verticalLineTo(21.6f)
                // This curve and the next round the bottom-right corner across 6.4 units each way:
                // from y 21.6 down to 28 and from x 25.333 in to 18.933. The bottom-left corner
                // mirrors it.
                curveTo(25.333f, 23.84f, 25.333f, 24.96f, 24.897f, 25.816f)
                curveTo(24.514f, 26.569f, 23.902f, 27.181f, 23.149f, 27.564f)
                curveTo(22.293f, 28f, 21.173f, 28f, 18.933f, 28f)
                horizontalLineTo(13.066f)
                curveTo(10.826f, 28f, 9.706f, 28f, 8.85f, 27.564f)
                curveTo(8.098f, 27.181f, 7.486f, 26.569f, 7.102f, 25.816f)
                curveTo(6.666f, 24.96f, 6.666f, 23.84f, 6.666f, 21.6f)
                verticalLineTo(16f)
                close()
            }
            // --- Cinta vertical, sobre la caja, debajo del lazo ---
            path(
                fill = SolidColor(Color(0xFFFFDBEC)),
                fillAlpha = 1f,
                stroke = null, strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The ribbon is 4 units wide and centred on x 16, the middle of the viewport. The
                // lid band and the strip are drawn later over y 10.667 to 17.333, so only its part
                // from 17.333 to 28 stays visible.
                moveTo(14f, 10.667f)
                horizontalLineTo(18f)
                verticalLineTo(28f)
                horizontalLineTo(14f)
                verticalLineTo(10.667f)
                close()
            }
            // --- Lazo (con dos huecos, de ahí EvenOdd) ---
            path(
                fill = SolidColor(Color(0xFFFF82BB)),
                fillAlpha = 1f,
                stroke = null, strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer bow outline has two loops that meet at (16, 7.991) and rest on y 10.667,
                // the lid's top edge. It is mirrored about x 16, for example 19 against 13.
                moveTo(19f, 4.982f)
                curveTo(21.091f, 2.884f, 24.666f, 4.37f, 24.666f, 7.337f)
                curveTo(24.666f, 9.176f, 23.18f, 10.667f, 21.347f, 10.667f)
                horizontalLineTo(10.653f)
                curveTo(8.82f, 10.667f, 7.333f, 9.176f, 7.333f, 7.337f)
                curveTo(7.333f, 4.37f, 10.909f, 2.884f, 13f, 4.982f)
                lineTo(16f, 7.991f)
                lineTo(19f, 4.982f)
                close()
                // Left loop hole. Under EvenOdd, a point inside both this contour and the outer
                // one crosses two edges, so it stays unfilled whichever way either contour winds.
                moveTo(11.41f, 6.577f)
                curveTo(10.735f, 5.9f, 9.582f, 6.38f, 9.582f, 7.337f)
                curveTo(9.582f, 7.93f, 10.061f, 8.411f, 10.653f, 8.411f)
                horizontalLineTo(13.239f)
                lineTo(11.41f, 6.577f)
                close()
                // Right loop hole mirrors the left one about x 16, for example 32 - 11.41 = 20.59
                // and 32 - 13.239 = 18.761.
                moveTo(22.418f, 7.337f)
                curveTo(22.417f, 6.38f, 21.264f, 5.9f, 20.59f, 6.577f)
                lineTo(18.761f, 8.411f)
                horizontalLineTo(21.347f)
                curveTo(21.938f, 8.411f, 22.418f, 7.93f, 22.418f, 7.337f)
                close()
            }
            // --- Banda horizontal de la tapa ---
            path(
                fill = SolidColor(Color(0xFFE94694)),
                fillAlpha = 1f,
                stroke = null, strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Lid band spans x 4 to 28, reaching 2.666 units past the box on each side, and y
                // 10.667 to 16. Its corners are rounded across 2.133 units (4 to 6.133).
                moveTo(4f, 12.8f)
                curveTo(4f, 12.053f, 4f, 11.68f, 4.145f, 11.395f)
                curveTo(4.273f, 11.144f, 4.477f, 10.94f, 4.728f, 10.812f)
                curveTo(5.013f, 10.667f, 5.386f, 10.667f, 6.133f, 10.667f)
                horizontalLineTo(25.866f)
                curveTo(26.613f, 10.667f, 26.986f, 10.667f, 27.272f, 10.812f)
                curveTo(27.523f, 10.94f, 27.727f, 11.144f, 27.854f, 11.395f)
                curveTo(28f, 11.68f, 28f, 12.053f, 28f, 12.8f)
                // Short straight right edge between the top and bottom corner curves.
                verticalLineTo(13.867f)
                curveTo(28f, 14.613f, 28f, 14.987f, 27.854f, 15.272f)
                curveTo(27.727f, 15.523f, 27.523f, 15.727f, 27.272f, 15.855f)
                curveTo(26.986f, 16f, 26.613f, 16f, 25.866f, 16f)
                horizontalLineTo(6.133f)
                curveTo(5.386f, 16f, 5.013f, 16f, 4.728f, 15.855f)
                curveTo(4.477f, 15.727f, 4.273f, 15.523f, 4.145f, 15.272f)
                curveTo(4f, 14.987f, 4f, 14.613f, 4f, 13.867f)
                verticalLineTo(12.8f)
                close()
            }
            // --- Franja bajo la tapa, a lo ancho de la caja ---
            path(
                fill = SolidColor(Color(0xFFCE327C)),
                fillAlpha = 1f,
                stroke = null, strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This strip is 1.333 units tall and as wide as the box. It is drawn last, so it
                // covers the box and the ribbon just below the lid.
                moveTo(6.666f, 16f)
                horizontalLineTo(25.333f)
                verticalLineTo(17.333f)
                horizontalLineTo(6.666f)
                verticalLineTo(16f)
                close()
            }
        }.build()
        // Reached after the build, so the field holds the vector here.
        return _rewardFlat!!
    }

/**
 * 80dp width minus 12dp padding on each side leaves 56dp for the icon, which keeps its default
 * 32dp size.
 */
@Preview(showBackground = true, backgroundColor = 0xFFF5EE, widthDp = 80)
@Composable
private fun Preview() {
    Box(Modifier.padding(12.dp)) {
        // A null contentDescription marks the image as decorative for accessibility services.
        Image(imageVector = Icons.RewardFlat, contentDescription = null)
    }
}
