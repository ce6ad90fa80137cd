/*
 * Adds a 72dp vector icon to Icons that is built on first use and layers three shapes in draw
 * order. First comes a full-size disc of radius 36, then a smaller disc of radius 20 over its
 * centre, and on top a circle of radius about 29.33 with a vertical bar and a dot cut out. The
 * getter builds the ImageVector once, keeps it in a private file-level variable and returns the
 * same instance afterwards. A preview composable shows it with padding.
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
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

val Icons.AlertCircleWithBorder: ImageVector
    get() {
        // A stored value means the vector was already built, so the three paths are constructed
        // only once per stored instance.
        if (_alertCircleWithBorder != null) {
            return _alertCircleWithBorder!!
        }
        // The viewport equals the default size (72 by 72), so path coordinates map one-to-one onto
        // dp.
        _alertCircleWithBorder = ImageVector.Builder(
            name = "AlertCircleWithBorder",
            defaultWidth = 72.dp,
            defaultHeight = 72.dp,
            viewportWidth = 72f,
            viewportHeight = 72f
        ).apply {
            // This is the background disc. Each later path paints over it, so the order of the
            // three path calls decides what stays visible.
            path(
                fill = SolidColor(Color(0xFFFEE4E2)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Each quarter is a zero-length lineTo to the current point, followed by an arc of
                // radius 36 about (36, 36). The arcs pass in turn through (72, 36), (36, 72), (0,
                // 36) and back to (36, 0), closing a full disc.
                moveTo(36f, 0f)
                lineTo(36f, 0f)
                arcTo(36f, 36f, 0f, false, true, 72f, 36f)
                lineTo(72f, 36f)
                arcTo(36f, 36f, 0f, false, true, 36f, 72f)
                lineTo(36f, 72f)
                arcTo(36f, 36f, 0f, false, true, 0f, 36f)
                lineTo(0f, 36f)
                arcTo(36f, 36f, 0f, false, true, 36f, 0f)
                close()
            }
            // The second disc has radius 20, is centred at (36, 36) and spans 16 to 56. It sits
            // inside the outer disc and is mostly covered by the third path, whose circle reaches
            // from 6.666 to 65.333.
            path(
                fill = SolidColor(Color(0xFFFEFCFC)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(36f, 16f)
                lineTo(36f, 16f)
                arcTo(20f, 20f, 0f, false, true, 56f, 36f)
                lineTo(56f, 36f)
                arcTo(20f, 20f, 0f, false, true, 36f, 56f)
                lineTo(36f, 56f)
                arcTo(20f, 20f, 0f, false, true, 16f, 36f)
                lineTo(16f, 36f)
                arcTo(20f, 20f, 0f, false, true, 36f, 16f)
                close()
            }
            // The group uses an identity transform (no rotation, unit scale, zero translation) and
            // EmptyPath as its clip, so its child draws exactly as it would outside the group.
            group(
                rotate = 0f,
                pivotX = 0f,
                pivotY = 0f,
                scaleX = 1f,
                scaleY = 1f,
                translationX = 0f,
                translationY = 0f,
                clipPathData = EmptyPath
            ) {
                // EvenOdd turns the bar and dot subpaths into holes. Both lie between y 22.666 and
                // 49.333, well inside the second disc's 16 to 56 span, so the holes show that
                // disc's fill rather than the outer one.
                path(
                    fill = SolidColor(Color(0xFFF04438)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // This circle has radius 29.333 and is centred at (35.999, 35.999), built from
                    // four cubic curves, one per quarter.
                    moveTo(35.999f, 6.666f)
                    curveTo(19.799f, 6.666f, 6.666f, 19.799f, 6.666f, 35.999f)
                    curveTo(6.666f, 52.2f, 19.799f, 65.333f, 35.999f, 65.333f)
                    curveTo(52.2f, 65.333f, 65.333f, 52.2f, 65.333f, 35.999f)
                    curveTo(65.333f, 19.799f, 52.2f, 6.666f, 35.999f, 6.666f)
                    close()
                    // The bar is 5.333 wide (x 33.333 to 38.666) and runs from y 22.666 to 38.666,
                    // with both ends rounded at a radius of about 2.667.
                    moveTo(38.666f, 25.333f)
                    curveTo(38.666f, 23.86f, 37.472f, 22.666f, 35.999f, 22.666f)
                    curveTo(34.527f, 22.666f, 33.333f, 23.86f, 33.333f, 25.333f)
                    verticalLineTo(35.999f)
                    curveTo(33.333f, 37.472f, 34.527f, 38.666f, 35.999f, 38.666f)
                    curveTo(37.472f, 38.666f, 38.666f, 37.472f, 38.666f, 35.999f)
                    verticalLineTo(25.333f)
                    close()
                    // The dot spans y 43.999 to 49.333 and is made of two half circles of radius
                    // about 2.667 joined by a 0.027-wide horizontal segment.
                    moveTo(35.999f, 43.999f)
                    curveTo(34.527f, 43.999f, 33.333f, 45.193f, 33.333f, 46.666f)
                    curveTo(33.333f, 48.139f, 34.527f, 49.333f, 35.999f, 49.333f)
                    horizontalLineTo(36.026f)
                    curveTo(37.499f, 49.333f, 38.693f, 48.139f, 38.693f, 46.666f)
                    curveTo(38.693f, 45.193f, 37.499f, 43.999f, 36.026f, 43.999f)
                    horizontalLineTo(35.999f)
                    close()
                }
            }
        }.build()
        // The variable was assigned just above, so the non-null assertion holds here.
        return _alertCircleWithBorder!!
    }

/**
 * Stays null until the getter first runs, then holds the built vector for every later read.
 */
private var _alertCircleWithBorder: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // Shows the icon at its 72dp default size inside 12dp padding. A null contentDescription gives
    // it no accessibility label.
    Box(modifier = Modifier.padding(12.dp)) {
        Image(
            Icons.AlertCircleWithBorder,
            contentDescription = null,
        )
    }
}
