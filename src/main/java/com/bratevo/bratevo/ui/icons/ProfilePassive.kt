/*
 * Lazily builds a 24-unit outline icon of a head and shoulders inside a circle and caches it in a
 * private file-level variable, so the vector is built once and the same instance is returned
 * afterwards. The path has a transparent fill and a 2-unit stroke, so only the outlines show.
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
import com.bratevo.bratevo.ui.theme.Design

val Icons.ProfilePassive: ImageVector
    get() {
        // The stroke colour is read from Design.Colors.Icon.Primary only on this first build, so
        // later changes to that value do not reach the cached vector.
        if (_profilePassive != null) return _profilePassive!!
        _profilePassive = ImageVector.Builder(
            name = "ProfilePassive",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            group {
                // All three figures share one path and its stroke settings, and each moveTo starts
                // a new subpath with no connecting line.
                path(
                    fill = SolidColor(Color(0x00000000)),
                    stroke = SolidColor(Design.Colors.Icon.Primary.color),
                    strokeLineWidth = 2f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Round,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Shoulders arc
                    moveTo(5f, 18f)
                    curveTo(7f, 16f, 8.5f, 16f, 12f, 16f)
                    curveTo(15.5f, 16f, 17f, 16f, 19f, 18f)
                    // Head
                    moveTo(15f, 10f)
                    // Four curves trace a circle centred at (12, 10) with radius 3; the 1.657
                    // offset is about 0.552 × 3, the usual control distance for a cubic Bézier
                    // quarter circle.
                    curveTo(15f, 11.657f, 13.657f, 13f, 12f, 13f)
                    curveTo(10.343f, 13f, 9f, 11.657f, 9f, 10f)
                    curveTo(9f, 8.343f, 10.343f, 7f, 12f, 7f)
                    curveTo(13.657f, 7f, 15f, 8.343f, 15f, 10f)
                    close()
                    // Circle
                    moveTo(12f, 21f)
                    // The outer ring uses the same construction: centre (12, 12), radius 9,
                    // control offset 4.971 ≈ 0.552 × 9.
                    curveTo(7.029f, 21f, 3f, 16.971f, 3f, 12f)
                    curveTo(3f, 7.029f, 7.029f, 3f, 12f, 3f)
                    curveTo(16.971f, 3f, 21f, 7.029f, 21f, 12f)
                    curveTo(21f, 16.971f, 16.971f, 21f, 12f, 21f)
                    close()
                }
            }
        }.build()
        return _profilePassive!!
    }

private var _profilePassive: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun Preview() {
    Box(Modifier.padding(Design.Spacing.SM.dp)) {
        Image(Icons.ProfilePassive, contentDescription = null)
    }
}
