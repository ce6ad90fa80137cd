/*
 * Defines an accent-colored vector icon on the Material Icons object together with a preview. The
 * getter draws one even-odd path on a 28 by 28 viewport, caches the built ImageVector in a
 * file-private variable and returns that instance on later reads.
 */
package com.bratevo.bratevo.ui.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.ui.theme.Design

@Preview
@Composable
private fun Preview() {
    Box(modifier = Modifier.padding(Design.Spacing.SM.dp)) {
        Image(imageVector = Icons.PlusCircle, contentDescription = null)
    }
}

@Suppress("UnusedReceiverParameter")
val Icons.PlusCircle: ImageVector
    get() {
        if (_plusFilled != null) return _plusFilled!!
        _plusFilled = Builder(name = "PlusCircle", defaultWidth = 28.0.dp, defaultHeight = 28.0.dp,
                viewportWidth = 28.0f, viewportHeight = 28.0f).apply {
            group {
                // The fill color is read from Design once, at first build, and the cached vector
                // keeps it; EvenOdd fill turns the inner contour into a hole.
                path(fill = SolidColor(Design.Colors.Icon.Accents.Accent.color), stroke = null, strokeLineWidth = 1.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType =
                                EvenOdd) {
                    // Outer contour traces a circle of radius 12.833 around (14, 14), since 14 −
                    // 1.167 = 12.833.
                    moveTo(14.0f, 1.167f)
                    curveTo(6.913f, 1.167f, 1.167f, 6.913f, 1.167f, 14.0f)
                    curveTo(1.167f, 21.088f, 6.913f, 26.834f, 14.0f, 26.834f)
                    curveTo(21.088f, 26.834f, 26.834f, 21.088f, 26.834f, 14.0f)
                    curveTo(26.834f, 6.913f, 21.088f, 1.167f, 14.0f, 1.167f)
                    close()
                    // Inner contour is a plus spanning 8.167 to 19.834 on each axis with arms
                    // 2.333 wide; it lies inside the circle, so even-odd filling leaves it
                    // unpainted.
                    moveTo(14.0f, 8.167f)
                    curveTo(14.645f, 8.167f, 15.167f, 8.689f, 15.167f, 9.334f)
                    verticalLineTo(12.834f)
                    horizontalLineTo(18.667f)
                    curveTo(19.311f, 12.834f, 19.834f, 13.356f, 19.834f, 14.0f)
                    curveTo(19.834f, 14.645f, 19.311f, 15.167f, 18.667f, 15.167f)
                    horizontalLineTo(15.167f)
                    verticalLineTo(18.667f)
                    curveTo(15.167f, 19.311f, 14.645f, 19.834f, 14.0f, 19.834f)
                    curveTo(13.356f, 19.834f, 12.834f, 19.311f, 12.834f, 18.667f)
                    verticalLineTo(15.167f)
                    horizontalLineTo(9.334f)
                    curveTo(8.689f, 15.167f, 8.167f, 14.645f, 8.167f, 14.0f)
                    curveTo(8.167f, 13.356f, 8.689f, 12.834f, 9.334f, 12.834f)
                    horizontalLineTo(12.834f)
                    verticalLineTo(9.334f)
                    curveTo(12.834f, 8.689f, 13.356f, 8.167f, 14.0f, 8.167f)
                    close()
                }
            }
        }
        .build()
        return _plusFilled!!
    }

/**
 * Set only by the getter above and null until the icon is first read.
 */
@Suppress("ObjectPropertyName")
private var _plusFilled: ImageVector? = null
