/*
 * Builds a bar chart icon as a vector image and caches it, with a preview for the design tool. The
 * public property draws three filled rounded bars on a 32 by 32 grid the first time it is read and
 * keeps the result in the private nullable field below. Later reads return that stored image, so
 * the drawing code runs once per process unless the field is reset.
 */
package com.bratevo.bratevo.ui.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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

/**
 * The getter checks the cache, builds the image only when the cache is empty, stores it, and
 * returns the stored value, so every caller after the first gets the same ImageVector instance.
 */
public val Icons.BarChart10: ImageVector
    get() {
        if (_barChart10 != null) {
            // The double bang is needed because Kotlin cannot smart cast a mutable top-level var
            // after a null check; the check on the line above is what keeps this from throwing.
            return _barChart10!!
        }
        // The 32 unit viewport is scaled onto a 24 dp default size, so each viewport unit draws as
        // 0.75 dp; a bar 6 units wide shows as 4.5 dp.
        _barChart10 = Builder(name = "BarChart10", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
            // The three paths share one group with no transform, so their coordinates are used
            // directly in viewport space and they are drawn in order, left, middle, right.
            group {
                // Each bar is filled with the same opaque color and has no stroke, so the width,
                // cap, join and miter settings have no visible effect; with one closed contour per
                // path, even odd filling gives the same result as a nonzero fill.
                path(fill = SolidColor(Color(0xFF9A47F4)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = EvenOdd) {
                    // The left bar spans x 5 to 11 and y 10 to 26, 6 units wide and 16 tall; its
                    // flat top edge runs only from 7.568 to 8.432 because each corner curve takes
                    // about 2.57 units.
                    moveTo(7.568f, 10.0f)
                    curveTo(7.579f, 10.0f, 7.589f, 10.0f, 7.6f, 10.0f)
                    horizontalLineTo(8.4f)
                    curveTo(8.411f, 10.0f, 8.421f, 10.0f, 8.432f, 10.0f)
                    curveTo(8.684f, 10.0f, 8.93f, 10.0f, 9.138f, 10.017f)
                    curveTo(9.367f, 10.036f, 9.637f, 10.08f, 9.908f, 10.218f)
                    curveTo(10.284f, 10.41f, 10.59f, 10.716f, 10.782f, 11.092f)
                    curveTo(10.92f, 11.363f, 10.964f, 11.633f, 10.983f, 11.862f)
                    curveTo(11.0f, 12.07f, 11.0f, 12.316f, 11.0f, 12.568f)
                    curveTo(11.0f, 12.579f, 11.0f, 12.589f, 11.0f, 12.6f)
                    // The straight right side runs down to 23.432, where the bottom corner curve
                    // begins; the bottom of every bar sits on y 26, which lines the three bars up
                    // on a common baseline.
                    lineTo(11.0f, 23.432f)
                    curveTo(11.0f, 23.684f, 11.0f, 23.93f, 10.983f, 24.138f)
                    curveTo(10.964f, 24.367f, 10.92f, 24.637f, 10.782f, 24.908f)
                    curveTo(10.59f, 25.284f, 10.284f, 25.59f, 9.908f, 25.782f)
                    curveTo(9.637f, 25.92f, 9.367f, 25.964f, 9.138f, 25.983f)
                    curveTo(8.93f, 26.0f, 8.684f, 26.0f, 8.432f, 26.0f)
                    horizontalLineTo(7.568f)
                    curveTo(7.316f, 26.0f, 7.07f, 26.0f, 6.862f, 25.983f)
                    curveTo(6.633f, 25.964f, 6.363f, 25.92f, 6.092f, 25.782f)
                    curveTo(5.716f, 25.59f, 5.41f, 25.284f, 5.218f, 24.908f)
                    curveTo(5.08f, 24.637f, 5.036f, 24.367f, 5.017f, 24.138f)
                    curveTo(5.0f, 23.93f, 5.0f, 23.684f, 5.0f, 23.432f)
                    lineTo(5.0f, 12.6f)
                    curveTo(5.0f, 12.589f, 5.0f, 12.579f, 5.0f, 12.568f)
                    curveTo(5.0f, 12.316f, 5.0f, 12.07f, 5.017f, 11.862f)
                    curveTo(5.036f, 11.633f, 5.08f, 11.363f, 5.218f, 11.092f)
                    curveTo(5.41f, 10.716f, 5.716f, 10.41f, 6.092f, 10.218f)
                    curveTo(6.363f, 10.08f, 6.633f, 10.036f, 6.862f, 10.017f)
                    curveTo(7.07f, 10.0f, 7.316f, 10.0f, 7.568f, 10.0f)
                    // Closing the path joins the last curve back to the start point at 7.568, 10,
                    // sealing the outline so it can be filled.
                    close()
                }
                // The middle bar is the tallest, spanning x 13 to 19 and y 6 to 26, which is 20
                // units high, with the same 2 unit gap from the left bar and the same corner
                // shape.
                path(fill = SolidColor(Color(0xFF9A47F4)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = EvenOdd) {
                    moveTo(15.568f, 6.0f)
                    curveTo(15.579f, 6.0f, 15.589f, 6.0f, 15.6f, 6.0f)
                    // This segment uses lineTo with an explicit y of 6 where the other bars use
                    // horizontalLineTo; both draw the same flat line because y does not change.
                    lineTo(16.4f, 6.0f)
                    curveTo(16.411f, 6.0f, 16.421f, 6.0f, 16.432f, 6.0f)
                    curveTo(16.684f, 6.0f, 16.93f, 6.0f, 17.138f, 6.017f)
                    curveTo(17.367f, 6.036f, 17.637f, 6.08f, 17.908f, 6.218f)
                    curveTo(18.284f, 6.41f, 18.59f, 6.716f, 18.782f, 7.092f)
                    curveTo(18.92f, 7.363f, 18.964f, 7.633f, 18.983f, 7.862f)
                    curveTo(19.0f, 8.07f, 19.0f, 8.316f, 19.0f, 8.568f)
                    curveTo(19.0f, 8.579f, 19.0f, 8.589f, 19.0f, 8.6f)
                    lineTo(19.0f, 23.432f)
                    curveTo(19.0f, 23.684f, 19.0f, 23.93f, 18.983f, 24.138f)
                    curveTo(18.964f, 24.367f, 18.92f, 24.637f, 18.782f, 24.908f)
                    curveTo(18.59f, 25.284f, 18.284f, 25.59f, 17.908f, 25.782f)
                    curveTo(17.637f, 25.92f, 17.367f, 25.964f, 17.138f, 25.983f)
                    curveTo(16.93f, 26.0f, 16.684f, 26.0f, 16.432f, 26.0f)
                    horizontalLineTo(15.568f)
                    curveTo(15.316f, 26.0f, 15.07f, 26.0f, 14.862f, 25.983f)
                    curveTo(14.633f, 25.964f, 14.363f, 25.92f, 14.092f, 25.782f)
                    curveTo(13.716f, 25.59f, 13.41f, 25.284f, 13.218f, 24.908f)
                    curveTo(13.08f, 24.637f, 13.036f, 24.367f, 13.017f, 24.138f)
                    curveTo(13.0f, 23.93f, 13.0f, 23.684f, 13.0f, 23.432f)
                    lineTo(13.0f, 8.6f)
                    curveTo(13.0f, 8.589f, 13.0f, 8.579f, 13.0f, 8.568f)
                    curveTo(13.0f, 8.316f, 13.0f, 8.07f, 13.017f, 7.862f)
                    curveTo(13.036f, 7.633f, 13.08f, 7.363f, 13.218f, 7.092f)
                    curveTo(13.41f, 6.716f, 13.716f, 6.41f, 14.092f, 6.218f)
                    curveTo(14.363f, 6.08f, 14.633f, 6.036f, 14.862f, 6.017f)
                    curveTo(15.07f, 6.0f, 15.316f, 6.0f, 15.568f, 6.0f)
                    close()
                }
                // The right bar is the shortest, spanning x 21 to 27 and y 14 to 26, 12 units
                // high, again 2 units from the middle bar.
                path(fill = SolidColor(Color(0xFF9A47F4)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = EvenOdd) {
                    moveTo(23.568f, 14.0f)
                    curveTo(23.579f, 14.0f, 23.589f, 14.0f, 23.6f, 14.0f)
                    horizontalLineTo(24.4f)
                    curveTo(24.411f, 14.0f, 24.421f, 14.0f, 24.432f, 14.0f)
                    curveTo(24.684f, 14.0f, 24.93f, 14.0f, 25.138f, 14.017f)
                    curveTo(25.367f, 14.036f, 25.637f, 14.08f, 25.908f, 14.218f)
                    curveTo(26.284f, 14.41f, 26.59f, 14.716f, 26.782f, 15.092f)
                    curveTo(26.92f, 15.363f, 26.964f, 15.633f, 26.983f, 15.862f)
                    curveTo(27.0f, 16.07f, 27.0f, 16.316f, 27.0f, 16.568f)
                    curveTo(27.0f, 16.579f, 27.0f, 16.589f, 27.0f, 16.6f)
                    lineTo(27.0f, 23.432f)
                    curveTo(27.0f, 23.684f, 27.0f, 23.93f, 26.983f, 24.138f)
                    curveTo(26.964f, 24.367f, 26.92f, 24.637f, 26.782f, 24.908f)
                    curveTo(26.59f, 25.284f, 26.284f, 25.59f, 25.908f, 25.782f)
                    curveTo(25.637f, 25.92f, 25.367f, 25.964f, 25.138f, 25.983f)
                    curveTo(24.93f, 26.0f, 24.684f, 26.0f, 24.432f, 26.0f)
                    horizontalLineTo(23.568f)
                    curveTo(23.316f, 26.0f, 23.07f, 26.0f, 22.862f, 25.983f)
                    curveTo(22.633f, 25.964f, 22.363f, 25.92f, 22.092f, 25.782f)
                    curveTo(21.716f, 25.59f, 21.41f, 25.284f, 21.218f, 24.908f)
                    curveTo(21.08f, 24.637f, 21.036f, 24.367f, 21.017f, 24.138f)
                    curveTo(21.0f, 23.93f, 21.0f, 23.684f, 21.0f, 23.432f)
                    lineTo(21.0f, 16.6f)
                    curveTo(21.0f, 16.589f, 21.0f, 16.579f, 21.0f, 16.568f)
                    curveTo(21.0f, 16.316f, 21.0f, 16.07f, 21.017f, 15.862f)
                    curveTo(21.036f, 15.633f, 21.08f, 15.363f, 21.218f, 15.092f)
                    curveTo(21.41f, 14.716f, 21.716f, 14.41f, 22.092f, 14.218f)
                    curveTo(22.363f, 14.08f, 22.633f, 14.036f, 22.862f, 14.017f)
                    curveTo(23.07f, 14.0f, 23.316f, 14.0f, 23.568f, 14.0f)
                    close()
                }
            }
        }
        .build()
        // The value was assigned just above, so this read returns the newly built image.
        return _barChart10!!
    }

/**
 * Holds the built image once the getter has run; null means the icon has not been built yet.
 */
private var _barChart10: ImageVector? = null

/**
 * Renders the icon only in the design tool preview, inside 12 dp of padding, with no content
 * description, so the preview exposes no accessibility label.
 */
@Preview
@Composable
private fun Preview() {
    Box(modifier = Modifier.padding(12.dp)) {
        Image(imageVector = Icons.BarChart10, contentDescription = null)
    }
}
