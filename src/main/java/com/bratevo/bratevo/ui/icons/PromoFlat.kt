/*
 * Lazily builds a 48-unit filled, multicolour icon from five paths and caches it in a private
 * file-level variable, so the vector is built once and the same instance is returned later. Paths
 * are painted in declaration order, each over the ones before: a light pink back shape, a dark
 * shadow wedge, a brighter pink front shape with rounded corners, and two near-white marks, a
 * diagonal bar and a small disc. The colours are fixed ARGB literals, not theme values.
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
import com.bratevo.bratevo.ui.theme.Design

val Icons.PromoFlat: ImageVector
    get() {
        if (_promoFlat != null) return _promoFlat!!
        _promoFlat = ImageVector.Builder(
            name = "PromoFlat",
            defaultWidth = 48.dp,
            defaultHeight = 48.dp,
            viewportWidth = 48f,
            viewportHeight = 48f,
        ).apply {
            // Back shape: its straight edges are joined by pairs of curves that round each corner.
            path(fill = SolidColor(Color(0xFFFF94C5))) {
                moveTo(28.44f, 16.543f)
                curveTo(27.192f, 14.299f, 26.568f, 13.177f, 25.588f, 12.404f)
                curveTo(24.609f, 11.631f, 23.375f, 11.286f, 20.906f, 10.596f)
                lineTo(17.505f, 9.646f)
                curveTo(14.001f, 8.667f, 12.249f, 8.177f, 10.85f, 8.959f)
                curveTo(9.452f, 9.741f, 8.947f, 11.493f, 7.937f, 14.998f)
                lineTo(6.956f, 18.399f)
                curveTo(6.245f, 20.867f, 5.889f, 22.101f, 6.031f, 23.343f)
                curveTo(6.172f, 24.585f, 6.796f, 25.707f, 8.045f, 27.951f)
                lineTo(12.395f, 35.77f)
                curveTo(14.182f, 38.984f, 15.076f, 40.59f, 16.627f, 41.032f)
                curveTo(18.178f, 41.473f, 19.781f, 40.577f, 22.986f, 38.784f)
                lineTo(29.784f, 34.982f)
                curveTo(32.989f, 33.189f, 34.592f, 32.293f, 35.032f, 30.738f)
                curveTo(35.472f, 29.183f, 34.578f, 27.576f, 32.791f, 24.362f)
                lineTo(28.44f, 16.543f)
                close()
            }
            // The wedge's first edge lies on the back shape's lower edge: (27.533, 36.24) falls on
            // the segment from (22.986, 38.784) to (29.784, 34.982). Its curve then runs close to
            // that shape's bottom corner, so the wedge sits along the back shape's outline. It is
            // drawn before the front shape, which covers part of it.
            path(fill = SolidColor(Color(0xFF681F55))) {
                moveTo(27.533f, 36.24f)
                lineTo(22.986f, 38.784f)
                curveTo(21.66f, 39.526f, 20.607f, 40.113f, 19.72f, 40.516f)
                lineTo(10.286f, 25.031f)
                lineTo(27.533f, 36.24f)
                close()
            }
            // Front shape: four straight sides with rounded corners and its rightmost point at
            // (42, 23.469). It is painted over the back shape and the wedge, and the two white
            // marks are painted over it.
            path(fill = SolidColor(Color(0xFFFF4D9E))) {
                moveTo(31.18f, 10.875f)
                curveTo(29.186f, 8.882f, 28.189f, 7.885f, 26.921f, 7.363f)
                curveTo(25.652f, 6.841f, 24.243f, 6.848f, 21.423f, 6.861f)
                lineTo(17.973f, 6.878f)
                curveTo(13.971f, 6.897f, 11.969f, 6.907f, 10.724f, 8.152f)
                curveTo(9.478f, 9.398f, 9.468f, 11.4f, 9.449f, 15.402f)
                lineTo(9.432f, 18.852f)
                curveTo(9.419f, 21.672f, 9.412f, 23.081f, 9.934f, 24.35f)
                curveTo(10.456f, 25.618f, 11.453f, 26.615f, 13.446f, 28.608f)
                lineTo(19.984f, 35.146f)
                curveTo(22.839f, 38.001f, 24.267f, 39.429f, 26.041f, 39.429f)
                curveTo(27.815f, 39.429f, 29.242f, 38.001f, 32.097f, 35.146f)
                lineTo(37.717f, 29.526f)
                curveTo(40.572f, 26.671f, 42f, 25.243f, 42f, 23.469f)
                curveTo(42f, 21.695f, 40.572f, 20.268f, 37.717f, 17.413f)
                lineTo(31.18f, 10.875f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFEFCFC))) {
                // Capsule running diagonally between cap centres near (33.43, 23.14) and (25.71,
                // 30.86): two half-round caps of radius about 1.71 joined by parallel straight
                // sides.
                moveTo(32.216f, 21.931f)
                curveTo(32.886f, 21.262f, 33.971f, 21.262f, 34.641f, 21.931f)
                curveTo(35.31f, 22.601f, 35.31f, 23.686f, 34.641f, 24.355f)
                lineTo(26.927f, 32.069f)
                curveTo(26.257f, 32.739f, 25.172f, 32.739f, 24.502f, 32.069f)
                curveTo(23.833f, 31.4f, 23.833f, 30.315f, 24.502f, 29.645f)
                lineTo(32.216f, 21.931f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFEFCFC))) {
                // Disc centred at (18, 15.429) with radius 2.571, built from four curves whose
                // control offset 1.42 ≈ 0.552 × 2.571, as in a standard Bézier circle.
                moveTo(18f, 12.857f)
                curveTo(19.42f, 12.857f, 20.572f, 14.009f, 20.572f, 15.429f)
                curveTo(20.572f, 16.849f, 19.42f, 18f, 18f, 18f)
                curveTo(16.58f, 18f, 15.429f, 16.849f, 15.429f, 15.429f)
                curveTo(15.429f, 14.009f, 16.58f, 12.857f, 18f, 12.857f)
                close()
            }
        }.build()
        return _promoFlat!!
    }

private var _promoFlat: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun Preview() {
    Box(Modifier.padding(Design.Spacing.SM.dp)) {
        Image(Icons.PromoFlat, contentDescription = null)
    }
}
