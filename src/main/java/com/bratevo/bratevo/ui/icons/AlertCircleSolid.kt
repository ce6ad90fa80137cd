/*
 * Adds a vector icon to the Icons object that is built on first use: a filled circle with a
 * vertical bar and a dot cut out of it, drawn on a 19-unit viewport and shown at 24dp. The getter
 * builds the ImageVector once, keeps it in a private file-level variable and returns that same
 * instance on later reads. A preview composable renders the icon with padding.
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

val Icons.AlertCircleSolid: ImageVector
    get() {
        // A stored value means the vector was already built, so repeated reads skip the path
        // construction.
        if (_alertCircleSolid != null) {
            return _alertCircleSolid!!
        }
        // The 19-unit viewport is scaled to the 24dp default, so one unit is about 24/19 ≈
        // 1.263dp. The circle spans 0 to 18.333 units, which leaves the last 0.667 unit empty on
        // the right and bottom.
        _alertCircleSolid = ImageVector.Builder(
            name = "AlertCircleSolid",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 19f,
            viewportHeight = 19f
        ).apply {
            // EvenOdd makes the bar and dot subpaths, which lie inside the circle, render as holes
            // instead of being filled a second time.
            path(
                fill = SolidColor(Color(0xFFF04438)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Four cubic curves trace a circle of radius 9.167 centred at (9.167, 9.167), one
                // quarter per curve.
                moveTo(9.167f, 0f)
                curveTo(4.104f, 0f, 0f, 4.104f, 0f, 9.167f)
                curveTo(0f, 14.229f, 4.104f, 18.333f, 9.167f, 18.333f)
                curveTo(14.229f, 18.333f, 18.333f, 14.229f, 18.333f, 9.167f)
                curveTo(18.333f, 4.104f, 14.229f, 0f, 9.167f, 0f)
                close()
                // The bar is 1.667 wide (x 8.333 to 10) and runs from y 5 to 10. Its ends are
                // rounded by curves of radius 0.833, so the straight sides run only from 5.833 to
                // 9.167.
                moveTo(10f, 5.833f)
                curveTo(10f, 5.373f, 9.627f, 5f, 9.167f, 5f)
                curveTo(8.706f, 5f, 8.333f, 5.373f, 8.333f, 5.833f)
                verticalLineTo(9.167f)
                curveTo(8.333f, 9.627f, 8.706f, 10f, 9.167f, 10f)
                curveTo(9.627f, 10f, 10f, 9.627f, 10f, 9.167f)
                verticalLineTo(5.833f)
                close()
                // The dot is two half circles of radius 0.833 joined by a 0.008-wide horizontal
                // segment, spanning y 11.667 to 13.333.
                moveTo(9.167f, 11.667f)
                curveTo(8.706f, 11.667f, 8.333f, 12.04f, 8.333f, 12.5f)
                curveTo(8.333f, 12.96f, 8.706f, 13.333f, 9.167f, 13.333f)
                horizontalLineTo(9.175f)
                curveTo(9.635f, 13.333f, 10.008f, 12.96f, 10.008f, 12.5f)
                curveTo(10.008f, 12.04f, 9.635f, 11.667f, 9.175f, 11.667f)
                horizontalLineTo(9.167f)
                close()
            }
        }.build()
        // The variable was assigned just above, so the non-null assertion holds here.
        return _alertCircleSolid!!
    }

/**
 * Stays null until the getter first runs, then holds the built vector for every later read.
 */
private var _alertCircleSolid: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // Shows the icon at its 24dp default size inside 12dp padding. A null contentDescription gives
    // it no accessibility label.
    Box(modifier = Modifier.padding(12.dp)) {
        Image(
            Icons.AlertCircleSolid,
            contentDescription = null,
        )
    }
}
