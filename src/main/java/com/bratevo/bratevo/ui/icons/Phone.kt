/*
 * Builds a 40 by 40 vector for Icons.Phone on first access and caches it in a private file-level
 * variable, so later reads reuse the same ImageVector. The vector is a single closed path drawn
 * only as an outline. Its fill color has zero alpha, so only the rounded 3.3-unit stroke shows. A
 * private preview composable shows the icon inside a padded Box.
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
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * The getter returns the cached vector when it is set. Otherwise it runs the builder once, stores
 * the result and returns it.
 */
public val Icons.Phone: ImageVector
    get() {
        if (_phone != null) {
            return _phone!!
        }
        // The default size and viewport are both 40, so one path unit maps to one dp when the icon
        // is drawn at its default size.
        _phone = ImageVector.Builder(
            name = "Phone",
            defaultWidth = 40.0.dp,
            defaultHeight = 40.0.dp,
            viewportWidth = 40.0f,
            viewportHeight = 40.0f,
        ).apply {
            group {
                // Color(0x00000000) has zero alpha, so the NonZero fill paints nothing. The
                // visible shape comes from the stroke: 3.3 units wide, with round caps and joins,
                // which keeps corners soft where segments meet.
                path(
                    fill = SolidColor(Color(0x00000000)),
                    stroke = SolidColor(Color(0xFF121926)),
                    strokeLineWidth = 3.3f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The path starts and ends at (13.967, 14.755). close() then joins the last
                    // curve back to this point, so the outline has no cap gap.
                    moveTo(13.967f, 14.755f)
                    curveTo(15.127f, 17.171f, 16.708f, 19.436f, 18.711f, 21.438f)
                    curveTo(20.714f, 23.441f, 22.978f, 25.022f, 25.394f, 26.182f)
                    curveTo(25.602f, 26.282f, 25.706f, 26.332f, 25.837f, 26.37f)
                    curveTo(26.305f, 26.507f, 26.878f, 26.409f, 27.274f, 26.125f)
                    curveTo(27.385f, 26.046f, 27.481f, 25.95f, 27.671f, 25.76f)
                    curveTo(28.254f, 25.177f, 28.545f, 24.886f, 28.838f, 24.695f)
                    curveTo(29.943f, 23.977f, 31.367f, 23.977f, 32.472f, 24.695f)
                    curveTo(32.765f, 24.886f, 33.056f, 25.177f, 33.639f, 25.76f)
                    // The short lineTo steps, each about 0.3 units long, join pairs of curves
                    // whose end and start points differ slightly.
                    lineTo(33.964f, 26.085f)
                    curveTo(34.85f, 26.97f, 35.292f, 27.413f, 35.533f, 27.889f)
                    curveTo(36.012f, 28.835f, 36.012f, 29.952f, 35.533f, 30.898f)
                    curveTo(35.292f, 31.374f, 34.85f, 31.816f, 33.964f, 32.702f)
                    lineTo(33.701f, 32.965f)
                    curveTo(32.819f, 33.848f, 32.377f, 34.289f, 31.777f, 34.626f)
                    curveTo(31.111f, 35.0f, 30.077f, 35.269f, 29.313f, 35.267f)
                    curveTo(28.625f, 35.265f, 28.155f, 35.131f, 27.214f, 34.864f)
                    curveTo(22.158f, 33.429f, 17.388f, 30.722f, 13.408f, 26.742f)
                    curveTo(9.428f, 22.762f, 6.72f, 17.991f, 5.285f, 12.936f)
                    curveTo(5.018f, 11.995f, 4.885f, 11.524f, 4.883f, 10.836f)
                    curveTo(4.881f, 10.073f, 5.149f, 9.038f, 5.524f, 8.372f)
                    curveTo(5.861f, 7.772f, 6.302f, 7.331f, 7.185f, 6.448f)
                    lineTo(7.447f, 6.186f)
                    curveTo(8.333f, 5.3f, 8.776f, 4.857f, 9.252f, 4.616f)
                    curveTo(10.198f, 4.138f, 11.315f, 4.138f, 12.261f, 4.616f)
                    curveTo(12.736f, 4.857f, 13.179f, 5.3f, 14.065f, 6.186f)
                    lineTo(14.39f, 6.51f)
                    curveTo(14.972f, 7.093f, 15.264f, 7.384f, 15.454f, 7.677f)
                    curveTo(16.172f, 8.782f, 16.172f, 10.207f, 15.454f, 11.311f)
                    curveTo(15.264f, 11.604f, 14.972f, 11.896f, 14.39f, 12.478f)
                    curveTo(14.199f, 12.669f, 14.104f, 12.764f, 14.024f, 12.875f)
                    curveTo(13.741f, 13.271f, 13.643f, 13.845f, 13.779f, 14.312f)
                    curveTo(13.818f, 14.444f, 13.867f, 14.548f, 13.967f, 14.755f)
                    close()
                }
            }
        }.build()
        // The `!!` is required because a mutable top-level var cannot be smart-cast to non-null
        // after the assignment.
        return _phone!!
    }

/**
 * This holds null until the first read of Icons.Phone, then keeps the built vector for every later
 * read.
 */
private var _phone: ImageVector? = null

/**
 * The image is wrapped in a Box with 12dp padding so the 3.3-unit stroke is not clipped at the
 * preview's edge. The null contentDescription marks the image as decorative for accessibility.
 */
@Preview
@Composable
private fun Preview() {
    Box(
        modifier = Modifier.padding(12.dp)
    ) {
        Image(imageVector = Icons.Phone, contentDescription = null)
    }
}
