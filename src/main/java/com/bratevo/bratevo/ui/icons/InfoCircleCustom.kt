/*
 * Defines a 24 by 24 information icon as a Compose vector extension property on Icons: a ring with
 * an "i" inside, both filled with one solid color. The getter builds the ImageVector on first read
 * and keeps it in the private _info field, so each later read returns that same instance. The
 * private Preview composable reads the property to draw the icon inside a padded Box.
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
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.ui.theme.Design

@Suppress("ObjectPropertyName")
val Icons.InfoCircleCustom: ImageVector
    get() {
        // Returns the cached vector when one was already built; the builder below runs only while
        // _info is still null.
        if (_info != null) {
            return _info!!
        }
        // The viewport matches the 24 dp default size, so one path unit maps to one dp at default
        // size; the built vector is stored in _info before being returned.
        _info = ImageVector.Builder(
            name = "InfoCircleCustom", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24f, viewportHeight = 24f,
        ).apply {
            group {
            }
            group {
                // The outer and inner circles run in opposite directions, so under the NonZero
                // rule their windings cancel inside the inner circle and only the band between
                // them is filled.
                path(
                    fill = SolidColor(Color(0xFF364152)),
                    pathFillType = NonZero,
                ) {
                    // Outer circle centred at (12, 12.001) with a radius of about 9.08, traced
                    // top, right, bottom, left, which is clockwise on screen where y grows
                    // downward.
                    moveTo(12.0f, 2.918f)
                    curveTo(17.016f, 2.918f, 21.084f, 6.985f, 21.084f, 12.001f)
                    curveTo(21.084f, 17.017f, 17.016f, 21.085f, 12.0f, 21.085f)
                    curveTo(6.984f, 21.085f, 2.917f, 17.017f, 2.917f, 12.001f)
                    curveTo(2.917f, 6.985f, 6.984f, 2.918f, 12.0f, 2.918f)
                    close()
                    // Inner circle with a radius of about 7.58 (12.001 minus 4.418), traced top,
                    // left, bottom, right, the reverse direction; the ring is therefore 1.5 units
                    // thick (4.418 minus 2.918).
                    moveTo(12.0f, 4.418f)
                    curveTo(7.812f, 4.418f, 4.417f, 7.813f, 4.417f, 12.001f)
                    curveTo(4.417f, 16.189f, 7.812f, 19.585f, 12.0f, 19.585f)
                    curveTo(16.188f, 19.585f, 19.584f, 16.189f, 19.584f, 12.001f)
                    curveTo(19.584f, 7.813f, 16.188f, 4.418f, 12.0f, 4.418f)
                    close()
                }
                // The second path holds the letter shape; none of its stem or dot outlines is cut
                // out by a reverse-wound subpath, so both are filled solid.
                path(
                    fill = SolidColor(Color(0xFF364152)),
                    pathFillType = NonZero,
                ) {
                    // The stem outline starts at its top-right corner and runs down the right edge
                    // at x 12.898 to a base bar spanning roughly 9.834 to 14.501 with rounded
                    // ends. It then climbs the left edge at x 11.436, which makes the stem about
                    // 1.46 wide, and turns out to a short rounded serif at the top left.
                    moveTo(12.18f, 10.419f)
                    curveTo(12.408f, 10.419f, 12.592f, 10.501f, 12.717f, 10.65f)
                    curveTo(12.84f, 10.798f, 12.897f, 11.002f, 12.898f, 11.234f)
                    verticalLineTo(15.293f)
                    horizontalLineTo(13.823f)
                    curveTo(14.2f, 15.293f, 14.501f, 15.58f, 14.501f, 15.946f)
                    curveTo(14.501f, 16.329f, 14.2f, 16.607f, 13.823f, 16.607f)
                    horizontalLineTo(10.511f)
                    curveTo(10.134f, 16.607f, 9.834f, 16.329f, 9.834f, 15.946f)
                    curveTo(9.834f, 15.58f, 10.134f, 15.293f, 10.511f, 15.293f)
                    horizontalLineTo(11.436f)
                    verticalLineTo(11.732f)
                    horizontalLineTo(10.649f)
                    curveTo(10.273f, 11.732f, 9.972f, 11.454f, 9.972f, 11.071f)
                    curveTo(9.972f, 10.705f, 10.273f, 10.419f, 10.649f, 10.419f)
                    horizontalLineTo(12.18f)
                    close()
                    moveTo(14.158f, 16.429f)
                    verticalLineTo(16.43f)
                    verticalLineTo(16.429f)
                    close()
                    moveTo(9.93f, 16.067f)
                    horizontalLineTo(9.929f)
                    horizontalLineTo(9.93f)
                    close()
                    moveTo(10.017f, 15.627f)
                    horizontalLineTo(10.018f)
                    horizontalLineTo(10.017f)
                    close()
                    moveTo(12.814f, 11.235f)
                    lineTo(12.814f, 11.234f)
                    lineTo(12.814f, 11.235f)
                    close()
                    moveTo(10.276f, 11.523f)
                    curveTo(10.319f, 11.556f, 10.365f, 11.586f, 10.416f, 11.606f)
                    curveTo(10.365f, 11.586f, 10.319f, 11.556f, 10.276f, 11.523f)
                    close()
                    moveTo(10.649f, 10.502f)
                    verticalLineTo(10.503f)
                    horizontalLineTo(12.179f)
                    curveTo(12.438f, 10.503f, 12.622f, 10.617f, 12.723f, 10.81f)
                    lineTo(12.652f, 10.703f)
                    curveTo(12.546f, 10.575f, 12.387f, 10.502f, 12.18f, 10.502f)
                    horizontalLineTo(10.649f)
                    close()
                    moveTo(10.314f, 10.599f)
                    curveTo(10.291f, 10.614f, 10.271f, 10.632f, 10.25f, 10.65f)
                    curveTo(10.299f, 10.608f, 10.354f, 10.572f, 10.416f, 10.547f)
                    lineTo(10.314f, 10.599f)
                    close()
                    // The dot of the i is a near-circle centred at (11.862, 8.085) with a radius
                    // of about 1.14, sitting above the stem top at y 10.419.
                    moveTo(11.862f, 6.936f)
                    curveTo(12.503f, 6.936f, 13.003f, 7.446f, 13.003f, 8.085f)
                    curveTo(13.003f, 8.724f, 12.503f, 9.234f, 11.862f, 9.234f)
                    curveTo(11.23f, 9.234f, 10.721f, 8.725f, 10.721f, 8.085f)
                    curveTo(10.721f, 7.445f, 11.23f, 6.936f, 11.862f, 6.936f)
                    close()
                    moveTo(12.458f, 8.971f)
                    curveTo(12.346f, 9.047f, 12.217f, 9.102f, 12.078f, 9.13f)
                    curveTo(12.217f, 9.102f, 12.346f, 9.047f, 12.458f, 8.971f)
                    close()
                    moveTo(10.984f, 7.487f)
                    curveTo(10.966f, 7.515f, 10.948f, 7.544f, 10.932f, 7.574f)
                    curveTo(10.948f, 7.544f, 10.966f, 7.515f, 10.984f, 7.487f)
                    close()
                    moveTo(12.458f, 7.199f)
                    curveTo(12.571f, 7.276f, 12.667f, 7.374f, 12.742f, 7.487f)
                    curveTo(12.761f, 7.515f, 12.778f, 7.544f, 12.794f, 7.574f)
                    curveTo(12.746f, 7.484f, 12.685f, 7.401f, 12.614f, 7.329f)
                    curveTo(12.567f, 7.281f, 12.514f, 7.237f, 12.458f, 7.199f)
                    close()
                    moveTo(11.449f, 7.103f)
                    verticalLineTo(7.102f)
                    verticalLineTo(7.103f)
                    close()
                    moveTo(11.862f, 7.019f)
                    lineTo(11.861f, 7.02f)
                    lineTo(11.862f, 7.019f)
                    close()
                }
            }
        }.build()
        // Non-null here because the assignment above has just run.
        return _info!!
    }

/**
 * Backing cache for InfoCircleCustom; it is null until the first read and is never reset in this
 * file.
 */
private var _info: ImageVector? = null

@Composable
private fun Preview() {
    // Pads the icon by the theme's SM spacing value, converted to dp, and pins it to the top-start
    // corner.
    Box(
        Modifier.padding(Design.Spacing.SM.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Image draws the vector at its 24 dp default size; a null contentDescription leaves it
        // without an accessibility label.
        Image(
            imageVector = Icons.InfoCircleCustom,
            contentDescription = null,
        )
    }
}
