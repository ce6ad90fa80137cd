/*
 * Builds a 24×24 line-art icon of a SIM card as a Compose ImageVector and exposes it as an
 * extension property on Icons. The getter builds the vector on its first read and stores it in a
 * file-private nullable variable, so later reads return that same instance. The vector has two
 * stroked paths: the card body with a cut top-right corner, and a small rounded rectangle for the
 * chip. A private preview composable draws the icon with padding.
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
import androidx.compose.ui.graphics.StrokeCap.Companion.Round as strokeCapRound
import androidx.compose.ui.graphics.StrokeJoin.Companion.Round as strokeJoinRound
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

public val Icons.Simcard: ImageVector
    get() {
        // Returns the stored vector once it has been built, skipping the Builder work.
        if (_simcard != null) {
            return _simcard!!
        }
        // The viewport matches the default size, so one path unit is one dp when drawn at 24dp.
        _simcard = Builder(name = "Simcard", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f).apply {
            // The fill colour has zero alpha, so only the 2-unit black stroke with round caps and
            // joins is visible.
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 2.0f, strokeLineCap = strokeCapRound, strokeLineJoin = strokeJoinRound,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // Outer body: corner curves run from 6.8 to 2.0, giving the rounded corners a
                // radius of about 2.8 units.
                moveTo(4.0f, 6.8f)
                curveTo(4.0f, 5.12f, 4.0f, 4.28f, 4.327f, 3.638f)
                curveTo(4.615f, 3.074f, 5.074f, 2.615f, 5.638f, 2.327f)
                curveTo(6.28f, 2.0f, 7.12f, 2.0f, 8.8f, 2.0f)
                horizontalLineTo(12.012f)
                curveTo(12.745f, 2.0f, 13.112f, 2.0f, 13.458f, 2.083f)
                curveTo(13.764f, 2.156f, 14.056f, 2.278f, 14.325f, 2.442f)
                curveTo(14.628f, 2.628f, 14.887f, 2.887f, 15.406f, 3.406f)
                // This straight 45° segment from (15.406, 3.406) to (18.594, 6.594), with the
                // curves around it, makes the cut corner.
                lineTo(18.594f, 6.594f)
                curveTo(19.113f, 7.113f, 19.372f, 7.372f, 19.558f, 7.675f)
                curveTo(19.722f, 7.944f, 19.844f, 8.236f, 19.917f, 8.542f)
                curveTo(20.0f, 8.888f, 20.0f, 9.254f, 20.0f, 9.988f)
                // The right edge runs down to 17.2 and the bottom corners use the same 2.8 radius
                // (20 - 17.2).
                verticalLineTo(17.2f)
                curveTo(20.0f, 18.88f, 20.0f, 19.72f, 19.673f, 20.362f)
                curveTo(19.385f, 20.927f, 18.927f, 21.385f, 18.362f, 21.673f)
                curveTo(17.72f, 22.0f, 16.88f, 22.0f, 15.2f, 22.0f)
                horizontalLineTo(8.8f)
                curveTo(7.12f, 22.0f, 6.28f, 22.0f, 5.638f, 21.673f)
                curveTo(5.074f, 21.385f, 4.615f, 20.927f, 4.327f, 20.362f)
                curveTo(4.0f, 19.72f, 4.0f, 18.88f, 4.0f, 17.2f)
                verticalLineTo(6.8f)
                close()
            }
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 2.0f, strokeLineCap = strokeCapRound, strokeLineJoin = strokeJoinRound,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // Chip: a rectangle spanning x 8 to 16 and y 13 to 18, with corners of radius 0.8
                // (8.8 - 8.0).
                moveTo(8.0f, 13.8f)
                curveTo(8.0f, 13.52f, 8.0f, 13.38f, 8.054f, 13.273f)
                curveTo(8.102f, 13.179f, 8.179f, 13.102f, 8.273f, 13.054f)
                curveTo(8.38f, 13.0f, 8.52f, 13.0f, 8.8f, 13.0f)
                horizontalLineTo(15.2f)
                curveTo(15.48f, 13.0f, 15.62f, 13.0f, 15.727f, 13.054f)
                curveTo(15.821f, 13.102f, 15.898f, 13.179f, 15.946f, 13.273f)
                curveTo(16.0f, 13.38f, 16.0f, 13.52f, 16.0f, 13.8f)
                verticalLineTo(17.2f)
                curveTo(16.0f, 17.48f, 16.0f, 17.62f, 15.946f, 17.727f)
                curveTo(15.898f, 17.821f, 15.821f, 17.898f, 15.727f, 17.945f)
                curveTo(15.62f, 18.0f, 15.48f, 18.0f, 15.2f, 18.0f)
                horizontalLineTo(8.8f)
                curveTo(8.52f, 18.0f, 8.38f, 18.0f, 8.273f, 17.945f)
                curveTo(8.179f, 17.898f, 8.102f, 17.821f, 8.054f, 17.727f)
                curveTo(8.0f, 17.62f, 8.0f, 17.48f, 8.0f, 17.2f)
                verticalLineTo(13.8f)
                close()
            }
        }
        .build()
        // The variable was assigned just above, so the non-null assertion holds here.
        return _simcard!!
    }

/**
 * Stays null until Icons.Simcard is first read, then holds the built vector.
 */
private var _simcard: ImageVector? = null

@Preview
@Composable
private fun Preview() {
    Box(modifier = Modifier.padding(12.dp)) {
        // The content description is null, so the image carries no accessibility label.
        Image(Icons.Simcard, null)
    }
}
