/*
 * Declares a Credits icon as an extension property on Icons. The first read builds a 24 by 24
 * vector from four filled paths and stores it in a private file-level variable for later reads.
 * Paths are painted in declaration order, so each later shape covers earlier ones where they
 * overlap. The front face takes its fill from the Design theme when the vector is built. A private
 * preview renders the icon for tooling.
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
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.ui.theme.Design

/**
 * Flat "Credits" icon on a 24dp viewport. Built on first access and cached.
 */
val Icons.CreditsFlat: ImageVector
    get() {
        // Once a vector is cached, every read returns that same instance without rebuilding it.
        // This also means the theme color used by the front face is fixed at its value on the
        // first read.
        if (_creditsFlat != null) return _creditsFlat!!
        // Viewport and default size are both 24, so one path unit maps to one dp at the default
        // size.
        _creditsFlat = ImageVector.Builder(
            name = "CreditsFlat",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Rounded top flap spanning x 3 to 17 and y 5 to 9. Stroke width 0 means only the fill
            // is drawn.
            path(fill = SolidColor(Color(0xFF4E10A1)), strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f) {
                moveTo(3f, 7f)
                curveTo(3f, 5.895f, 3.895f, 5f, 5f, 5f)
                horizontalLineTo(13f)
                curveTo(13.93f, 5f, 14.395f, 5f, 14.776f, 5.102f)
                curveTo(15.812f, 5.379f, 16.62f, 6.188f, 16.898f, 7.223f)
                curveTo(17f, 7.605f, 17f, 8.07f, 17f, 9f)
                horizontalLineTo(5f)
                curveTo(3.895f, 9f, 3f, 8.104f, 3f, 7f)
                close()
            }
            // Rounded square turned about 45 degrees, roughly x 4.3 to 19 and y 3.8 to 18.5. It is
            // drawn after the flap, so it covers the flap where the two overlap.
            path(fill = SolidColor(Color(0xFF64F7A6)), strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f) {
                moveTo(5.763f, 13.041f)
                curveTo(4.971f, 12.249f, 4.575f, 11.853f, 4.426f, 11.396f)
                curveTo(4.296f, 10.994f, 4.296f, 10.561f, 4.426f, 10.16f)
                curveTo(4.575f, 9.703f, 4.971f, 9.307f, 5.763f, 8.515f)
                lineTo(9.015f, 5.262f)
                curveTo(9.807f, 4.47f, 10.203f, 4.074f, 10.66f, 3.926f)
                curveTo(11.062f, 3.796f, 11.495f, 3.796f, 11.896f, 3.926f)
                curveTo(12.353f, 4.074f, 12.749f, 4.47f, 13.541f, 5.262f)
                lineTo(17.501f, 9.222f)
                curveTo(18.293f, 10.014f, 18.689f, 10.41f, 18.837f, 10.867f)
                curveTo(18.968f, 11.269f, 18.968f, 11.701f, 18.837f, 12.103f)
                curveTo(18.689f, 12.56f, 18.293f, 12.956f, 17.501f, 13.748f)
                lineTo(14.248f, 17.0f)
                curveTo(13.456f, 17.792f, 13.06f, 18.188f, 12.603f, 18.337f)
                curveTo(12.202f, 18.467f, 11.769f, 18.467f, 11.367f, 18.337f)
                curveTo(10.911f, 18.188f, 10.515f, 17.792f, 9.723f, 17f)
                lineTo(5.763f, 13.041f)
                close()
            }
            // Front face in the Credits subbrand color.
            path(fill = SolidColor(Design.Colors.Subbrands.Credits.color), strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f) {
                // The outline runs clockwise from (16.2, 9) around the rounded right, bottom and
                // left sides up to (3, 7). It then follows the flap's lower-left curve back to (5,
                // 9), so the two shapes meet without a gap. Being drawn third, it hides the lower
                // part of the turned square.
                moveTo(16.2f, 9f)
                curveTo(17.88f, 9f, 18.72f, 9f, 19.362f, 9.327f)
                curveTo(19.926f, 9.614f, 20.385f, 10.073f, 20.673f, 10.638f)
                curveTo(21f, 11.28f, 21f, 12.12f, 21f, 13.8f)
                verticalLineTo(16.2f)
                curveTo(21f, 17.88f, 21f, 18.72f, 20.673f, 19.361f)
                curveTo(20.385f, 19.926f, 19.926f, 20.385f, 19.362f, 20.673f)
                curveTo(18.72f, 21f, 17.88f, 21f, 16.2f, 21f)
                horizontalLineTo(7.8f)
                curveTo(6.12f, 21f, 5.28f, 21f, 4.638f, 20.673f)
                curveTo(4.074f, 20.385f, 3.615f, 19.926f, 3.327f, 19.361f)
                curveTo(3f, 18.72f, 3f, 17.88f, 3f, 16.2f)
                verticalLineTo(7f)
                curveTo(3f, 8.104f, 3.895f, 9f, 5f, 9f)
                lineTo(16.2f, 9f)
                close()
            }
            // Small dot on the front face.
            path(fill = SolidColor(Color(0xFFE6D4FF)), strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f) {
                // Circle of radius 1.5 centred at (17.5, 15), traced as four quarter curves. It is
                // drawn last so it stays visible on the front face.
                moveTo(16f, 15f)
                curveTo(16f, 14.171f, 16.672f, 13.5f, 17.5f, 13.5f)
                curveTo(18.328f, 13.5f, 19f, 14.171f, 19f, 15f)
                curveTo(19f, 15.828f, 18.328f, 16.5f, 17.5f, 16.5f)
                curveTo(16.672f, 16.5f, 16f, 15.828f, 16f, 15f)
                close()
            }
        }.build()
        return _creditsFlat!!
    }

/**
 * Stays null until CreditsFlat is first read and is never reset.
 */
private var _creditsFlat: ImageVector? = null

@Preview
@Composable
private fun Preview() {
    Box(modifier = Modifier.padding(12.dp)) {
        // Reading the property here triggers the build on the first preview render.
        Image(imageVector = Icons.CreditsFlat, contentDescription = null)
    }
}
