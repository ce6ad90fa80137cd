/*
 * Draws a multi-colour vector icon and exposes it as an extension property on Icons, building it
 * on first read and caching it in a file-private field. The getter returns the cached ImageVector
 * if there is one. Otherwise it runs ImageVector.Builder over a 58 by 28 viewport, adds seven
 * filled paths, stores the result and returns it. A private preview composable draws the icon so
 * it can be checked in the IDE tooling.
 */
package com.bratevo.bratevo.ui.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Every read after the first returns the same ImageVector instance, because nothing in this file
 * sets the backing field back to null.
 */
val Icons.GooglePay: ImageVector
    get() {
        if (_googlePay != null) {
            return _googlePay!!
        }
        // The viewport matches the default size in dp, so one path unit is 1 dp at default size.
        // For example, x = 58 lands on the right edge at 58 dp, and drawing the icon 116 dp wide
        // scales every coordinate by 2.
        _googlePay = Builder(name = "GooglePay", defaultWidth = 58.0.dp, defaultHeight =
                28.0.dp, viewportWidth = 58.0f, viewportHeight = 28.0f).apply {
            // Paths are painted in the order they are added, so a later path covers an earlier one
            // where they overlap. Each path has a solid fill and a null stroke, so the strokeLine
            // arguments have no visible effect.
            path(fill = SolidColor(Color(0xFF5F6368)), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // The first subpath is the outer outline. Along its left edge it runs upward, from
                // y 20.718 to 3.363.
                moveTo(27.415f, 13.701f)
                verticalLineTo(20.718f)
                horizontalLineTo(25.241f)
                verticalLineTo(3.363f)
                horizontalLineTo(30.894f)
                curveTo(32.271f, 3.363f, 33.576f, 3.891f, 34.59f, 4.872f)
                curveTo(35.605f, 5.778f, 36.112f, 7.136f, 36.112f, 8.570f)
                curveTo(36.112f, 10.003f, 35.605f, 11.286f, 34.59f, 12.267f)
                curveTo(33.576f, 13.248f, 32.344f, 13.776f, 30.894f, 13.776f)
                // This returns to the subpath's start point, so the close() after it adds no
                // visible edge.
                lineTo(27.415f, 13.701f)
                close()
                // The inner subpath runs the opposite way round: its left edge goes down, from y
                // 5.476 to 11.512. With NonZero fill the two windings cancel, which leaves this
                // area unfilled as a hole.
                moveTo(27.415f, 5.476f)
                verticalLineTo(11.512f)
                horizontalLineTo(31.039f)
                curveTo(31.836f, 11.512f, 32.634f, 11.211f, 33.141f, 10.607f)
                curveTo(34.300f, 9.475f, 34.300f, 7.589f, 33.213f, 6.457f)
                lineTo(33.141f, 6.381f)
                curveTo(32.561f, 5.778f, 31.836f, 5.400f, 31.039f, 5.476f)
                horizontalLineTo(27.415f)
                close()
            }
            path(fill = SolidColor(Color(0xFF5F6368)), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // As in the first path, an outer contour is followed by an inner one at 75 that
                // winds the other way. Under NonZero that inner region stays unfilled.
                moveTo(41.113f, 8.493f)
                curveTo(42.708f, 8.493f, 43.940f, 8.946f, 44.882f, 9.851f)
                curveTo(45.824f, 10.757f, 46.259f, 11.964f, 46.259f, 13.473f)
                verticalLineTo(20.717f)
                horizontalLineTo(44.230f)
                verticalLineTo(19.057f)
                horizontalLineTo(44.157f)
                curveTo(43.287f, 20.416f, 42.055f, 21.095f, 40.606f, 21.095f)
                curveTo(39.374f, 21.095f, 38.287f, 20.717f, 37.417f, 19.963f)
                curveTo(36.620f, 19.208f, 36.112f, 18.152f, 36.112f, 17.020f)
                curveTo(36.112f, 15.813f, 36.547f, 14.832f, 37.417f, 14.077f)
                curveTo(38.287f, 13.323f, 39.519f, 13.021f, 40.968f, 13.021f)
                curveTo(42.273f, 13.021f, 43.287f, 13.247f, 44.085f, 13.775f)
                verticalLineTo(13.247f)
                curveTo(44.085f, 12.492f, 43.795f, 11.738f, 43.215f, 11.285f)
                curveTo(42.635f, 10.757f, 41.910f, 10.455f, 41.113f, 10.455f)
                curveTo(39.881f, 10.455f, 38.939f, 10.983f, 38.287f, 12.040f)
                lineTo(36.402f, 10.832f)
                curveTo(37.562f, 9.248f, 39.084f, 8.493f, 41.113f, 8.493f)
                close()
                moveTo(38.359f, 17.095f)
                curveTo(38.359f, 17.699f, 38.649f, 18.227f, 39.084f, 18.529f)
                curveTo(39.591f, 18.906f, 40.171f, 19.133f, 40.751f, 19.133f)
                curveTo(41.620f, 19.133f, 42.490f, 18.755f, 43.143f, 18.076f)
                curveTo(43.867f, 17.397f, 44.230f, 16.567f, 44.230f, 15.662f)
                curveTo(43.577f, 15.134f, 42.635f, 14.832f, 41.403f, 14.832f)
                curveTo(40.533f, 14.832f, 39.809f, 15.058f, 39.229f, 15.511f)
                curveTo(38.649f, 15.888f, 38.359f, 16.416f, 38.359f, 17.095f)
                close()
            }
            path(fill = SolidColor(Color(0xFF5F6368)), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // This single contour has no inner subpath, so its whole interior is filled. It
                // starts on the viewport's right edge at x = 58 and reaches down to y = 26, inside
                // the 28-unit height.
                moveTo(58.0f, 8.871f)
                lineTo(50.825f, 26.0f)
                horizontalLineTo(48.651f)
                lineTo(51.332f, 20.039f)
                lineTo(46.621f, 8.946f)
                horizontalLineTo(48.941f)
                lineTo(52.347f, 17.473f)
                horizontalLineTo(52.419f)
                lineTo(55.753f, 8.946f)
                horizontalLineTo(58.0f)
                // The previous step already returned x to 58, so this restores the start y and the
                // contour ends where it began.
                verticalLineTo(8.871f)
                close()
            }
            // This path and the three after it each use a different fill colour. Together they
            // occupy the left part of the viewport, with x running from about -0.345 to 18.8.
            path(fill = SolidColor(Color(0xFF4285F4)), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                moveTo(18.793f, 12.191f)
                curveTo(18.793f, 11.512f, 18.720f, 10.833f, 18.648f, 10.153f)
                horizontalLineTo(9.588f)
                verticalLineTo(14.002f)
                horizontalLineTo(14.734f)
                curveTo(14.517f, 15.209f, 13.865f, 16.341f, 12.850f, 17.020f)
                verticalLineTo(19.510f)
                horizontalLineTo(15.966f)
                curveTo(17.778f, 17.775f, 18.793f, 15.209f, 18.793f, 12.191f)
                close()
            }
            path(fill = SolidColor(Color(0xFF34A853)), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // The start point of the path at 131 is the same (4.221, 13.852), and 120 is
                // within 0.004 of a corner of the previous path. The colour regions therefore abut
                // along shared edges instead of overlapping.
                moveTo(9.584f, 21.926f)
                curveTo(12.193f, 21.926f, 14.368f, 21.020f, 15.962f, 19.511f)
                lineTo(12.846f, 17.021f)
                curveTo(11.976f, 17.625f, 10.889f, 18.002f, 9.584f, 18.002f)
                curveTo(7.120f, 18.002f, 4.946f, 16.266f, 4.221f, 13.852f)
                horizontalLineTo(1.032f)
                verticalLineTo(16.417f)
                curveTo(2.699f, 19.813f, 5.961f, 21.926f, 9.584f, 21.926f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFBBC04)), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                moveTo(4.221f, 13.852f)
                curveTo(3.786f, 12.644f, 3.787f, 11.286f, 4.222f, 10.003f)
                verticalLineTo(7.438f)
                horizontalLineTo(1.033f)
                // The control points here have negative x, about 0.345 units left of the
                // viewport's left edge.
                curveTo(-0.344f, 10.230f, -0.345f, 13.550f, 1.032f, 16.417f)
                lineTo(4.221f, 13.852f)
                close()
            }
            path(fill = SolidColor(Color(0xFFEA4335)), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                moveTo(9.587f, 5.928f)
                curveTo(10.964f, 5.928f, 12.269f, 6.456f, 13.284f, 7.437f)
                lineTo(16.038f, 4.570f)
                curveTo(14.298f, 2.910f, 11.979f, 1.929f, 9.660f, 2.004f)
                // The ending lineTo at 147 targets (4.297, 10.078), which is close to the corner
                // (4.222, 10.003) used by the path at 131.
                curveTo(6.036f, 2.004f, 2.702f, 4.117f, 1.108f, 7.512f)
                lineTo(4.297f, 10.078f)
                curveTo(4.949f, 7.663f, 7.123f, 5.928f, 9.587f, 5.928f)
                close()
            }
        }
        .build()
        // The field was assigned just above in this same call, so the non-null assertion reads the
        // vector built here.
        return _googlePay!!
    }

/**
 * This field backs the cache for the extension property above. It is private to the file and stays
 * null until the property is first read.
 */
private var _googlePay: ImageVector? = null

@Preview
@Composable
private fun Preview() {
    // The 12 dp padding leaves room around the icon in the preview. A null contentDescription
    // marks the image as decorative, so accessibility services skip it.
    Box(Modifier.padding(12.dp)) {
        Image(imageVector = Icons.GooglePay, contentDescription = null)
    }
}
