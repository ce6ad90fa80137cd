/*
 * Defines a 24 by 24 dp vector icon as an extension property on Icons, built on first read and
 * kept in a file-private field so every later read reuses it. Its single path holds three closed
 * contours (a rounded triangle, a vertical bar and a small dot), and a private preview composable
 * renders it for the IDE tooling.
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

val Icons.AlertTriangleSolid: ImageVector
    get() {
        // Later reads return the cached vector, so the builder below runs only while the field is
        // still null.
        if (_alertTriangleSolid != null) {
            // The field is a mutable top-level property, so Kotlin cannot smart-cast it after the
            // null check, and the !! is needed.
            return _alertTriangleSolid!!
        }
        // Viewport and default size are equal, so one path unit is one dp: a point at x 12 lands
        // 12 dp from the left edge.
        _alertTriangleSolid = ImageVector.Builder(
            name = "AlertTriangleSolid",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            group {
                // Even-odd matters here because the bar and dot contours lie inside the triangle,
                // so points in them cross two contours and stay unfilled as cut-outs, whichever
                // way each contour winds.
                path(
                    fill = SolidColor(Color(0xFFCC790B)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // Outer contour: straight edges between the corners, with short cubic curves
                    // rounding each corner, and the bottom edge running along y 21.5.
                    moveTo(12.813f, 1.668f)
                    curveTo(12.295f, 1.438f, 11.705f, 1.438f, 11.187f, 1.668f)
                    curveTo(10.788f, 1.846f, 10.528f, 2.159f, 10.348f, 2.414f)
                    curveTo(10.17f, 2.665f, 9.98f, 2.993f, 9.771f, 3.354f)
                    lineTo(1.504f, 17.634f)
                    curveTo(1.294f, 17.996f, 1.103f, 18.326f, 0.974f, 18.605f)
                    curveTo(0.842f, 18.889f, 0.7f, 19.271f, 0.745f, 19.707f)
                    curveTo(0.804f, 20.271f, 1.100f, 20.784f, 1.558f, 21.118f)
                    curveTo(1.913f, 21.375f, 2.315f, 21.443f, 2.627f, 21.472f)
                    curveTo(2.933f, 21.500f, 3.314f, 21.500f, 3.733f, 21.500f)
                    horizontalLineTo(20.267f)
                    curveTo(20.686f, 21.500f, 21.067f, 21.500f, 21.373f, 21.472f)
                    curveTo(21.685f, 21.443f, 22.087f, 21.375f, 22.442f, 21.118f)
                    curveTo(22.900f, 20.784f, 23.196f, 20.271f, 23.255f, 19.707f)
                    curveTo(23.300f, 19.271f, 23.158f, 18.889f, 23.026f, 18.605f)
                    curveTo(22.897f, 18.326f, 22.706f, 17.996f, 22.496f, 17.634f)
                    lineTo(14.229f, 3.354f)
                    curveTo(14.020f, 2.993f, 13.830f, 2.665f, 13.652f, 2.414f)
                    curveTo(13.472f, 2.159f, 13.212f, 1.846f, 12.813f, 1.668f)
                    close()
                    // Bar contour spans x 11 to 13 and y 8 to 14, with half-round ends of radius 1
                    // built from the curves.
                    moveTo(13.0f, 9.0f)
                    curveTo(13.0f, 8.448f, 12.552f, 8.0f, 12.0f, 8.0f)
                    curveTo(11.448f, 8.0f, 11.0f, 8.448f, 11.0f, 9.0f)
                    verticalLineTo(13.0f)
                    curveTo(11.0f, 13.552f, 11.448f, 14.0f, 12.0f, 14.0f)
                    curveTo(12.552f, 14.0f, 13.0f, 13.552f, 13.0f, 13.0f)
                    verticalLineTo(9.0f)
                    close()
                    // Dot contour spans x 11 to 13.01 and y 16 to 18, stretched by the 0.01-wide
                    // straight segments at x 12 and 12.01.
                    moveTo(12.0f, 16.0f)
                    curveTo(11.448f, 16.0f, 11.0f, 16.448f, 11.0f, 17.0f)
                    curveTo(11.0f, 17.552f, 11.448f, 18.0f, 12.0f, 18.0f)
                    horizontalLineTo(12.01f)
                    curveTo(12.562f, 18.0f, 13.01f, 17.552f, 13.01f, 17.0f)
                    curveTo(13.01f, 16.448f, 12.562f, 16.0f, 12.01f, 16.0f)
                    horizontalLineTo(12.0f)
                    close()
                }
            }
        }.build()

        return _alertTriangleSolid!!
    }

/**
 * Stays null until the getter's first run and is private to this file.
 */
private var _alertTriangleSolid: ImageVector? = null

@Preview
@Composable
private fun Preview() {
    Box(modifier = Modifier.padding(12.dp)) {
        Image(
            imageVector = Icons.AlertTriangleSolid,
            contentDescription = null
        )
    }
}
