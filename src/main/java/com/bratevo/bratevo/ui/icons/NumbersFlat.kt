package com.bratevo.bratevo.ui.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.ui.theme.Design

/**
 * Builds the icon on first access and caches it in the file-private field, so every later read
 * returns the same ImageVector instance without rebuilding its paths.
 */
val Icons.NumbersFlat: ImageVector
    get() {
        // A non-null cache means an earlier read has already built the vector, so the builder
        // below runs only while the field is still null.
        if (_numbersFlat != null) {
            return _numbersFlat!!
        }
        // The default size and the viewport are both 48, so at default size one path unit maps to
        // one dp, and every coordinate below lies within the 0 to 48 range.
        _numbersFlat = Builder(name = "NumbersFlat", defaultWidth = 48.0.dp, defaultHeight =
                48.0.dp, viewportWidth = 48.0f, viewportHeight = 48.0f).apply {
            // Paths paint in the order they are added, so this tilted rounded quadrilateral sits
            // at the bottom. Each corner is a pair of cubic curves, joined to the next corner by a
            // straight lineTo edge.
            path(fill = SolidColor(Color(0xFF4C9979)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(7.187f, 25.134f)
                curveTo(6.069f, 20.666f, 5.51f, 18.431f, 6.551f, 16.696f)
                curveTo(7.592f, 14.96f, 9.826f, 14.401f, 14.295f, 13.283f)
                lineTo(22.826f, 11.148f)
                curveTo(27.295f, 10.029f, 29.529f, 9.47f, 31.265f, 10.511f)
                curveTo(33.0f, 11.552f, 33.559f, 13.786f, 34.678f, 18.255f)
                lineTo(36.813f, 26.786f)
                curveTo(37.931f, 31.255f, 38.49f, 33.489f, 37.449f, 35.225f)
                curveTo(36.408f, 36.96f, 34.174f, 37.52f, 29.705f, 38.638f)
                lineTo(21.174f, 40.773f)
                curveTo(16.705f, 41.891f, 14.471f, 42.45f, 12.735f, 41.409f)
                curveTo(11.0f, 40.368f, 10.441f, 38.134f, 9.322f, 33.666f)
                lineTo(7.187f, 25.134f)
                close()
            }
            // This darker triangle overlaps the lower-right part of the tilted shape and paints
            // over it. Its two curves roughly follow that shape's lower-right corner, so the
            // shading stays inside the shape's edge.
            path(fill = SolidColor(Color(0xFF395258)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(37.635f, 30.22f)
                curveTo(38.121f, 32.532f, 38.179f, 33.997f, 37.448f, 35.216f)
                curveTo(36.421f, 36.929f, 34.233f, 37.497f, 29.887f, 38.585f)
                lineTo(17.0f, 33.5f)
                lineTo(37.635f, 30.22f)
                close()
            }
            // This axis-aligned rounded square spans x 14 to 42 and y 6 to 34, a 28 by 28 block
            // with corner curves about 6.5 units deep. Being added third, it covers both earlier
            // paths where they overlap.
            path(fill = SolidColor(Color(0xFF64F7A6)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(14.0f, 16.0f)
                curveTo(14.0f, 11.286f, 14.0f, 8.929f, 15.464f, 7.464f)
                curveTo(16.929f, 6.0f, 19.286f, 6.0f, 24.0f, 6.0f)
                horizontalLineTo(32.0f)
                curveTo(36.714f, 6.0f, 39.071f, 6.0f, 40.535f, 7.464f)
                curveTo(42.0f, 8.929f, 42.0f, 11.286f, 42.0f, 16.0f)
                verticalLineTo(24.0f)
                curveTo(42.0f, 28.714f, 42.0f, 31.071f, 40.535f, 32.535f)
                curveTo(39.071f, 34.0f, 36.714f, 34.0f, 32.0f, 34.0f)
                horizontalLineTo(24.0f)
                curveTo(19.286f, 34.0f, 16.929f, 34.0f, 15.464f, 32.535f)
                curveTo(14.0f, 31.071f, 14.0f, 28.714f, 14.0f, 24.0f)
                verticalLineTo(16.0f)
                close()
            }
            // EvenOdd is needed because this path has two subpaths. The outer one outlines a grid
            // of two slanted vertical strokes and two horizontal strokes. The inner one traces the
            // central cell, and the area enclosed twice is left unfilled, so the square beneath
            // shows through it.
            path(fill = SolidColor(Color(0xFF121926)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // The outer outline starts at the top of the right slanted stroke. Stroke ends are
                // rounded by curves of radius 1.2, giving strokes 2.4 wide; for example, the top
                // horizontal stroke runs from y 15.8 to 18.2.
                moveTo(31.82f, 11.779f)
                curveTo(31.942f, 11.128f, 32.569f, 10.699f, 33.221f, 10.821f)
                curveTo(33.872f, 10.943f, 34.301f, 11.57f, 34.18f, 12.221f)
                lineTo(33.509f, 15.8f)
                horizontalLineTo(36.0f)
                curveTo(36.663f, 15.8f, 37.2f, 16.337f, 37.2f, 17.0f)
                curveTo(37.2f, 17.663f, 36.663f, 18.2f, 36.0f, 18.2f)
                horizontalLineTo(33.059f)
                lineTo(32.384f, 21.8f)
                horizontalLineTo(36.0f)
                curveTo(36.663f, 21.8f, 37.2f, 22.337f, 37.2f, 23.0f)
                curveTo(37.2f, 23.663f, 36.663f, 24.2f, 36.0f, 24.2f)
                horizontalLineTo(31.934f)
                lineTo(31.18f, 28.221f)
                curveTo(31.058f, 28.872f, 30.431f, 29.302f, 29.779f, 29.18f)
                curveTo(29.128f, 29.058f, 28.698f, 28.431f, 28.82f, 27.779f)
                lineTo(29.491f, 24.2f)
                horizontalLineTo(24.934f)
                lineTo(24.18f, 28.221f)
                curveTo(24.058f, 28.872f, 23.431f, 29.302f, 22.779f, 29.18f)
                curveTo(22.128f, 29.058f, 21.698f, 28.431f, 21.82f, 27.779f)
                lineTo(22.491f, 24.2f)
                horizontalLineTo(20.0f)
                curveTo(19.337f, 24.2f, 18.8f, 23.663f, 18.8f, 23.0f)
                curveTo(18.8f, 22.337f, 19.337f, 21.8f, 20.0f, 21.8f)
                horizontalLineTo(22.941f)
                lineTo(23.616f, 18.2f)
                horizontalLineTo(20.0f)
                curveTo(19.337f, 18.2f, 18.8f, 17.663f, 18.8f, 17.0f)
                curveTo(18.8f, 16.337f, 19.337f, 15.8f, 20.0f, 15.8f)
                horizontalLineTo(24.066f)
                lineTo(24.82f, 11.779f)
                curveTo(24.942f, 11.128f, 25.569f, 10.699f, 26.221f, 10.821f)
                curveTo(26.872f, 10.943f, 27.301f, 11.57f, 27.18f, 12.221f)
                lineTo(26.509f, 15.8f)
                horizontalLineTo(31.066f)
                lineTo(31.82f, 11.779f)
                close()
                // This second subpath outlines the central hole, from x 25.384 to 30.616 between y
                // 18.2 and 21.8. Those values match the inner edges of the four strokes, so the
                // hole lines up with the grid.
                moveTo(25.384f, 21.8f)
                horizontalLineTo(29.941f)
                lineTo(30.616f, 18.2f)
                horizontalLineTo(26.059f)
                lineTo(25.384f, 21.8f)
                close()
            }
        }
        .build()
        // The field was assigned on the statement just above, so the not-null assertion holds on
        // this first-build path.
        return _numbersFlat!!
    }

/**
 * Renders the icon at its 48 dp default size for the IDE preview, inset by the theme's small
 * spacing. A null contentDescription marks the image as decorative for accessibility.
 */
@Preview
@Composable
private fun Preview() {
    Box(modifier = Modifier.padding(Design.Spacing.SM.dp), contentAlignment = Alignment.TopStart)
            {
        Image(imageVector = Icons.NumbersFlat, contentDescription = null)
    }
}

/**
 * Backing cache for the NumbersFlat getter. It starts null and is written only by that getter, and
 * nothing in this file resets it.
 */
private var _numbersFlat: ImageVector? = null
