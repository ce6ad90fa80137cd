/*
 * Defines a 58 by 28 dp vector mark as an extension property on Icons, built on first read and
 * cached in a file-private field for every later read. One black path carries every contour: two
 * for the emblem, then the letter outlines, where the P and the a are each followed by an inner
 * contour for the counter. A private preview composable shows it with padding for the IDE tooling.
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/** Apple Pay mark. */
val Icons.ApplePay: ImageVector
    get() {
        // Early return once built, and the !! is required because a mutable top-level property
        // cannot be smart-cast after the null check.
        if (_applePay != null) return _applePay!!
        // Viewport matches the default size, so units are dp: the y diagonal reaches x 58, the
        // full width, and the y tail bottoms out at y 26, 2 dp above the lower edge.
        _applePay = ImageVector.Builder(
            name = "ApplePay",
            defaultWidth = 58.dp,
            defaultHeight = 28.dp,
            viewportWidth = 58f,
            viewportHeight = 28f
        ).apply {
            // No pathFillType is given, so the default non-zero rule applies: an inner contour is
            // cut out only when it winds opposite to the contour around it.
            path(fill = SolidColor(Color(0xFF000000))) {
                // The Apple mark
                moveTo(10.598f, 5.094f)
                curveTo(9.918f, 5.905f, 8.830f, 6.544f, 7.743f, 6.453f)
                curveTo(7.607f, 5.357f, 8.139f, 4.192f, 8.762f, 3.473f)
                curveTo(9.442f, 2.639f, 10.632f, 2.046f, 11.595f, 2.000f)
                curveTo(11.708f, 3.142f, 11.266f, 4.261f, 10.598f, 5.094f)
                close()
                moveTo(11.583f, 6.670f)
                curveTo(10.009f, 6.578f, 8.660f, 7.572f, 7.913f, 7.572f)
                curveTo(7.154f, 7.572f, 6.009f, 6.716f, 4.763f, 6.738f)
                curveTo(3.143f, 6.761f, 1.636f, 7.686f, 0.809f, 9.159f)
                // Its control point at x -0.890 lies outside the viewport, but the curve itself
                // only reaches about x 0.0 near t 0.35, so it touches rather than crosses the left
                // edge.
                curveTo(-0.890f, 12.105f, 0.367f, 16.466f, 2.010f, 18.864f)
                curveTo(2.814f, 20.051f, 3.777f, 21.353f, 5.046f, 21.307f)
                curveTo(6.247f, 21.262f, 6.723f, 20.520f, 8.173f, 20.520f)
                curveTo(9.635f, 20.520f, 10.054f, 21.307f, 11.323f, 21.285f)
                curveTo(12.637f, 21.262f, 13.464f, 20.097f, 14.268f, 18.910f)
                curveTo(15.186f, 17.562f, 15.560f, 16.249f, 15.583f, 16.181f)
                curveTo(15.560f, 16.158f, 13.045f, 15.187f, 13.022f, 12.264f)
                curveTo(13.000f, 9.821f, 15.005f, 8.657f, 15.095f, 8.588f)
                curveTo(13.962f, 6.898f, 12.195f, 6.716f, 11.583f, 6.670f)
                close()
                // Pay wordmark
                moveTo(20.681f, 3.359f)
                verticalLineTo(21.159f)
                horizontalLineTo(23.423f)
                verticalLineTo(15.073f)
                horizontalLineTo(27.218f)
                curveTo(30.685f, 15.073f, 33.121f, 12.675f, 33.121f, 9.205f)
                curveTo(33.121f, 5.734f, 30.730f, 3.359f, 27.309f, 3.359f)
                horizontalLineTo(20.681f)
                close()
                // P counter runs right, down, left and up, clockwise on screen and so opposite to
                // the outer P, which leaves it unfilled under the non-zero rule.
                moveTo(23.423f, 5.688f)
                horizontalLineTo(26.583f)
                curveTo(28.963f, 5.688f, 30.322f, 6.967f, 30.322f, 9.216f)
                curveTo(30.322f, 11.465f, 28.963f, 12.755f, 26.572f, 12.755f)
                horizontalLineTo(23.423f)
                verticalLineTo(5.688f)
                close()
                // Outer contour of the a, whose counter is the subpath starting at 38.865, 19.184.
                moveTo(38.128f, 21.296f)
                curveTo(39.850f, 21.296f, 41.448f, 20.417f, 42.173f, 19.024f)
                horizontalLineTo(42.229f)
                verticalLineTo(21.159f)
                horizontalLineTo(44.767f)
                verticalLineTo(12.299f)
                curveTo(44.767f, 9.730f, 42.728f, 8.074f, 39.590f, 8.074f)
                curveTo(36.678f, 8.074f, 34.525f, 9.753f, 34.446f, 12.059f)
                horizontalLineTo(36.916f)
                curveTo(37.120f, 10.963f, 38.128f, 10.244f, 39.510f, 10.244f)
                curveTo(41.187f, 10.244f, 42.127f, 11.031f, 42.127f, 12.481f)
                verticalLineTo(13.463f)
                lineTo(38.706f, 13.669f)
                curveTo(35.522f, 13.863f, 33.800f, 15.176f, 33.800f, 17.460f)
                curveTo(33.800f, 19.766f, 35.579f, 21.296f, 38.128f, 21.296f)
                close()
                moveTo(38.865f, 19.184f)
                curveTo(37.403f, 19.184f, 36.474f, 18.476f, 36.474f, 17.391f)
                curveTo(36.474f, 16.272f, 37.369f, 15.621f, 39.080f, 15.519f)
                lineTo(42.127f, 15.325f)
                verticalLineTo(16.329f)
                curveTo(42.127f, 17.996f, 40.723f, 19.184f, 38.865f, 19.184f)
                close()
                // Outer contour of the y, which has no counter: the tail curves down to y 26 and
                // the short vertical line at x 47.112 closes the tail's end.
                moveTo(48.155f, 26.000f)
                curveTo(50.828f, 26.000f, 52.086f, 24.972f, 53.185f, 21.855f)
                lineTo(58.000f, 8.245f)
                horizontalLineTo(55.213f)
                lineTo(51.984f, 18.761f)
                horizontalLineTo(51.927f)
                lineTo(48.699f, 8.245f)
                horizontalLineTo(45.832f)
                lineTo(50.477f, 21.205f)
                lineTo(50.228f, 21.992f)
                curveTo(49.809f, 23.328f, 49.129f, 23.842f, 47.917f, 23.842f)
                curveTo(47.702f, 23.842f, 47.282f, 23.819f, 47.112f, 23.796f)
                verticalLineTo(25.931f)
                curveTo(47.271f, 25.977f, 47.951f, 26.000f, 48.155f, 26.000f)
                close()
            }
        }.build()
        return _applePay!!
    }

/**
 * Stays null until the getter's first run; it is private to this file like the preview below, so
 * both files can declare a function named Preview in the same package without a clash.
 */
private var _applePay: ImageVector? = null

@Preview
@Composable
private fun Preview() {
    // Image draws the vector at its 58 by 28 dp default size, and the null contentDescription
    // attaches no spoken label.
    Box(modifier = Modifier.padding(12.dp)) {
        Image(
            imageVector = Icons.ApplePay,
            contentDescription = null
        )
    }
}
