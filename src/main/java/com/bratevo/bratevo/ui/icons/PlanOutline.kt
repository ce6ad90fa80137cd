/*
 * Defines a 20 by 20 outline vector image as an extension property on the Material Icons object,
 * plus an IDE preview. The getter builds the ImageVector only while its private field is null,
 * stores it there and returns that instance afterwards. All the drawing is one stroked path made
 * of several open subpaths.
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

public val Icons.PlanOutline: ImageVector
    get() {
        // A built vector is returned as is; the builder below runs only while the field is still
        // null.
        if (_planOutline != null) {
            return _planOutline!!
        }
        _planOutline = ImageVector.Builder(
            name = "PlanOutline",
            defaultWidth = 20.0.dp,
            defaultHeight = 20.0.dp,
            viewportWidth = 20f,
            viewportHeight = 20f,
        ).apply {
            // An empty clip path leaves the group unclipped, so the group only wraps the path and
            // does not change how it draws.
            group(
                clipPathData = EmptyPath,
            ) {
                // Fill is fully transparent and the stroke is 1.5 wide, so only the outline shows.
                // Half the stroke width is 0.75, so the farthest point, at 17.5, still stays 1.75
                // units inside the 20 unit viewport.
                path(
                    fill = SolidColor(Color(0x00000000)),
                    stroke = SolidColor(Color(0xFF121926)),
                    strokeLineWidth = 1.5f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Three subpaths start from this same point, each through its own moveTo, and
                    // none is closed. The round caps make their shared start look like one
                    // continuous joint.
                    moveTo(10.660f, 5.053f)
                    lineTo(11.712f, 9.133f)
                    curveTo(11.752f, 9.287f, 11.771f, 9.364f, 11.738f, 9.424f)
                    curveTo(11.704f, 9.485f, 11.630f, 9.506f, 11.482f, 9.547f)
                    lineTo(4.023f, 11.624f)
                    // Second subpath: it loops up over the top and back down to (4.023, 11.624),
                    // where the first subpath ends, enclosing a rounded four-sided outline.
                    moveTo(10.660f, 5.053f)
                    curveTo(10.303f, 3.668f, 10.124f, 2.975f, 9.600f, 2.660f)
                    curveTo(9.075f, 2.345f, 8.408f, 2.531f, 7.076f, 2.902f)
                    lineTo(4.956f, 3.492f)
                    curveTo(3.624f, 3.863f, 2.957f, 4.049f, 2.654f, 4.595f)
                    curveTo(2.351f, 5.140f, 2.530f, 5.833f, 2.887f, 7.217f)
                    lineTo(4.023f, 11.624f)
                    // Third subpath: it runs right to (15.606, 3.675), zigzags through (14.433,
                    // 7.938) and (17.5, 11.02), then curves back to (9.064, 10.614) below the
                    // start point.
                    moveTo(10.660f, 5.053f)
                    lineTo(15.606f, 3.675f)
                    lineTo(14.433f, 7.938f)
                    lineTo(17.500f, 11.020f)
                    lineTo(12.200f, 12.496f)
                    curveTo(11.208f, 12.772f, 10.711f, 12.910f, 10.291f, 12.762f)
                    curveTo(10.109f, 12.698f, 9.941f, 12.597f, 9.797f, 12.465f)
                    curveTo(9.463f, 12.161f, 9.330f, 11.645f, 9.064f, 10.614f)
                    // Final subpath: a straight segment from the shared lower corner down to
                    // (5.538, 17.5).
                    moveTo(4.023f, 11.624f)
                    lineTo(5.538f, 17.500f)
                }
            }
        }.build()

        return _planOutline!!
    }

/**
 * Backing cache, null until the first read of the property.
 */
private var _planOutline: ImageVector? = null

/**
 * Preview for design tools only: it draws the icon at its default 20 dp with 12 dp of padding.
 */
@Composable
@Preview
private fun Preview() {
    Box(
        modifier = Modifier.padding(12.dp),
    ) {
        Image(
            imageVector = Icons.PlanOutline,
            contentDescription = null,
        )
    }
}
