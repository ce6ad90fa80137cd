/*
 * Builds a 48-by-48 vector icon once and caches it in a private top-level variable, so every read
 * of the Icons.PayGFlat extension after the first returns the same ImageVector. The image has two
 * filled layers. A light circle sits underneath, and an accent-colored disk of the same size lies
 * on top. The disk's even-odd fill punches nine holes through which the light circle shows. A
 * private preview composable renders the icon with padding for the IDE preview.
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

import com.bratevo.bratevo.ui.theme.Design

val Icons.PayGFlat: ImageVector
    get() {
        // The first read builds the vector below, and later reads return the cached one. The
        // accent color is therefore read from Design only once, and the cached icon keeps that
        // color.
        if (_payGFlat != null) return _payGFlat!!
        
        // Viewport and default size are both 48, so at default size one viewport unit equals one
        // dp.
        _payGFlat = ImageVector.Builder(
                name = "PayGFlat",
                defaultWidth = 48.dp,
                defaultHeight = 48.dp,
                viewportWidth = 48f,
                viewportHeight = 48f,
            ).apply {
                // Background circle
                path(
                    fill = SolidColor(Color(0xFFE6D4FF)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Draws a circle of radius 18 centred at (24,24) from four cubic arcs. Each
                    // control point sits 9.941 from its end point, which is 18 times about 0.5523,
                    // the usual factor for approximating a quarter circle with a Bezier curve.
                    moveTo(42f, 24f)
                    curveTo(42f, 33.941f, 33.941f, 42f, 24f, 42f)
                    curveTo(14.059f, 42f, 6f, 33.941f, 6f, 24f)
                    curveTo(6f, 14.059f, 14.059f, 6f, 24f, 6f)
                    curveTo(33.941f, 6f, 42f, 14.059f, 42f, 24f)
                    close()
                }
                
                // Icon content
                path(
                    fill = SolidColor(Design.Colors.Icon.Accents.Accent.color),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // Outer Circle
                    moveTo(24f, 6f)
                    // This is the same radius-18 circle as the background. Under EvenOdd, every
                    // contour below lies inside it, so each one becomes a hole rather than extra
                    // fill.
                    curveTo(33.941f, 6f, 42f, 14.059f, 42f, 24f)
                    curveTo(42f, 33.941f, 33.941f, 42f, 24f, 42f)
                    curveTo(14.059f, 42f, 6f, 33.941f, 6f, 24f)
                    curveTo(6f, 14.059f, 14.059f, 6f, 24f, 6f)
                    close()
                    
                    // Inner segments
                    moveTo(19.667f, 30.9f)
                    // All holes stay within radius 15, with x and y between 9 and 39. That leaves
                    // a 3-unit accent ring between the holes and the outer edge at 18.
                    curveTo(20.027f, 32.663f, 20.513f, 34.222f, 21.085f, 35.51f)
                    curveTo(21.707f, 36.909f, 22.37f, 37.856f, 22.954f, 38.412f)
                    curveTo(23.523f, 38.954f, 23.872f, 39f, 24f, 39f)
                    curveTo(24.128f, 39f, 24.477f, 38.954f, 25.046f, 38.412f)
                    curveTo(25.63f, 37.856f, 26.293f, 36.909f, 26.915f, 35.51f)
                    curveTo(27.487f, 34.222f, 27.973f, 32.663f, 28.333f, 30.9f)
                    // The bottom row of three holes shares the top edge y = 30.9. The middle row
                    // spans y 20.101 to 27.9, and the top row ends at 17.101, so 3-unit accent
                    // bands separate the rows.
                    horizontalLineTo(19.667f)
                    close()
                    
                    // Each side hole of the bottom row has one arc along the outer radius-15
                    // boundary and one along the side facing the centre hole. A straight top edge
                    // closes it.
                    moveTo(10.679f, 30.9f)
                    curveTo(12.432f, 34.278f, 15.432f, 36.903f, 19.069f, 38.169f)
                    curveTo(17.996f, 36.274f, 17.141f, 33.776f, 16.61f, 30.9f)
                    horizontalLineTo(10.679f)
                    close()
                    
                    moveTo(31.39f, 30.9f)
                    curveTo(30.859f, 33.777f, 30.003f, 36.274f, 28.93f, 38.169f)
                    curveTo(32.567f, 36.903f, 35.568f, 34.278f, 37.321f, 30.9f)
                    horizontalLineTo(31.39f)
                    close()
                    
                    moveTo(9.514f, 20.101f)
                    curveTo(9.18f, 21.344f, 9f, 22.651f, 9f, 24f)
                    curveTo(9f, 25.349f, 9.18f, 26.657f, 9.514f, 27.9f)
                    // Straight edges at x 16.19 and 19.206 leave a vertical accent gap of about 3
                    // units between the side and centre holes. The curved inner edges make these
                    // gaps bow outward.
                    horizontalLineTo(16.19f)
                    curveTo(16.067f, 26.644f, 16f, 25.339f, 16f, 24f)
                    curveTo(16f, 22.661f, 16.067f, 21.356f, 16.19f, 20.101f)
                    horizontalLineTo(9.514f)
                    close()
                    
                    moveTo(19.206f, 20.101f)
                    curveTo(19.074f, 21.34f, 19f, 22.645f, 19f, 24f)
                    curveTo(19f, 25.355f, 19.074f, 26.661f, 19.206f, 27.9f)
                    horizontalLineTo(28.794f)
                    curveTo(28.926f, 26.661f, 29f, 25.355f, 29f, 24f)
                    curveTo(29f, 22.645f, 28.926f, 21.34f, 28.794f, 20.101f)
                    horizontalLineTo(19.206f)
                    close()
                    
                    moveTo(31.81f, 20.101f)
                    curveTo(31.933f, 21.356f, 32f, 22.661f, 32f, 24f)
                    curveTo(32f, 25.339f, 31.933f, 26.644f, 31.81f, 27.9f)
                    horizontalLineTo(38.486f)
                    curveTo(38.82f, 26.657f, 39f, 25.349f, 39f, 24f)
                    curveTo(39f, 22.651f, 38.82f, 21.344f, 38.486f, 20.101f)
                    horizontalLineTo(31.81f)
                    close()
                    
                    moveTo(19.069f, 9.83f)
                    curveTo(15.431f, 11.096f, 12.431f, 13.722f, 10.678f, 17.101f)
                    horizontalLineTo(16.61f)
                    curveTo(17.141f, 14.224f, 17.995f, 11.725f, 19.069f, 9.83f)
                    close()
                    
                    // The top centre hole mirrors the bottom centre one across y = 24: 9 maps to
                    // 39, and 17.101 maps to 30.899.
                    moveTo(24f, 9f)
                    curveTo(23.872f, 9f, 23.523f, 9.046f, 22.954f, 9.588f)
                    curveTo(22.37f, 10.144f, 21.707f, 11.091f, 21.085f, 12.49f)
                    curveTo(20.513f, 13.778f, 20.027f, 15.338f, 19.667f, 17.101f)
                    horizontalLineTo(28.333f)
                    curveTo(27.973f, 15.338f, 27.487f, 13.778f, 26.915f, 12.49f)
                    curveTo(26.293f, 11.091f, 25.63f, 10.144f, 25.046f, 9.588f)
                    curveTo(24.477f, 9.046f, 24.128f, 9f, 24f, 9f)
                    close()
                    
                    moveTo(28.93f, 9.83f)
                    curveTo(30.004f, 11.725f, 30.859f, 14.224f, 31.39f, 17.101f)
                    horizontalLineTo(37.322f)
                    curveTo(35.569f, 13.722f, 32.568f, 11.096f, 28.93f, 9.83f)
                    close()
                }
            }.build()
        
        // The value is non-null here because the assignment above always runs before this return.
        return _payGFlat!!
    }

/**
 * Backing cache for the getter; it stays null until the first read.
 */
private var _payGFlat: ImageVector? = null
@Composable
@Preview
private fun Preview() {
    // Padding keeps the 48dp image off the preview edges; the spacing value comes from Design.
    Box(
        Modifier
            .padding(Design.Spacing.SM.dp)
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            imageVector = Icons.PayGFlat,
            contentDescription = null
        )
    }
}
