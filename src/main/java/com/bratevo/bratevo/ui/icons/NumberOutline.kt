/*
 * Builds a 32 dp icon of a filled circle in the Number sub-brand colour with a dark hash-shaped
 * glyph on top, and exposes it as an extension property on Icons. The getter builds the
 * ImageVector on first read, stores it in the private _numberOutline field and returns that same
 * instance on later reads, so the path data below is assembled only once. The circle path is
 * emitted before the glyph group, so the glyph paints over it.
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
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.ui.theme.Design

public val Icons.NumberOutline: ImageVector
    get() {
        // When the field is already set, the stored vector is returned and the builder is skipped,
        // so the theme colour is read only at first build and later reads keep that colour.
        if (_numberOutline != null) {
            return _numberOutline!!
        }
        // The viewport equals the default size (32 by 32), so one path unit is one dp at default
        // size; drawn at 48 dp, each unit becomes 1.5 dp.
        _numberOutline = Builder(name = "NumberOutline", defaultWidth = 32.0.dp, defaultHeight =
                32.0.dp, viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
            path(fill = SolidColor(Design.Colors.Subbrands.Number.color), fillAlpha = 1.0f,
                    stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap =
                    StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Four cubic curves trace a circle of radius 16 centred at (16, 16) that fills the
                // viewport; the control offset 7.163 is 16 − 16 × 0.5523, the usual factor for
                // approximating a quarter circle with one cubic Bézier.
                moveTo(0.0f, 16.0f)
                curveTo(0.0f, 7.163f, 7.163f, 0.0f, 16.0f, 0.0f)
                curveTo(24.837f, 0.0f, 32.0f, 7.163f, 32.0f, 16.0f)
                curveTo(32.0f, 24.837f, 24.837f, 32.0f, 16.0f, 32.0f)
                curveTo(7.163f, 32.0f, 0.0f, 24.837f, 0.0f, 16.0f)
                close()
            }
            group {
                // EvenOdd fill turns the second subpath, the quadrilateral between x 13.82 and
                // 18.18 and y 14.5 and 17.5, into a hole where the circle colour shows through as
                // the glyph's open centre.
                path(fill = SolidColor(Color(0xFF121926)), stroke = null, strokeAlpha = 1.0f,
                        strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin =
                        StrokeJoin.Miter, strokeLineMiter = 4.0f, fillAlpha = 1.0f, pathFillType =
                        EvenOdd) {
                    moveTo(19.184f, 9.149f)
                    curveTo(19.285f, 8.607f, 19.808f, 8.249f, 20.351f, 8.35f)
                    curveTo(20.893f, 8.452f, 21.251f, 8.974f, 21.15f, 9.517f)
                    lineTo(20.591f, 12.5f)
                    horizontalLineTo(22.667f)
                    // This pair of curves closes a bar 2 units tall (y 12.5 to 14.5) with a
                    // semicircular cap of radius 1 around (22.667, 13.5); the offset 0.552 is 1 ×
                    // 0.5523.
                    curveTo(23.219f, 12.5f, 23.667f, 12.948f, 23.667f, 13.5f)
                    curveTo(23.667f, 14.052f, 23.219f, 14.5f, 22.667f, 14.5f)
                    horizontalLineTo(20.215f)
                    lineTo(19.653f, 17.5f)
                    horizontalLineTo(22.667f)
                    curveTo(23.219f, 17.5f, 23.667f, 17.948f, 23.667f, 18.5f)
                    curveTo(23.667f, 19.052f, 23.219f, 19.5f, 22.667f, 19.5f)
                    horizontalLineTo(19.278f)
                    lineTo(18.65f, 22.85f)
                    curveTo(18.548f, 23.393f, 18.025f, 23.751f, 17.483f, 23.65f)
                    curveTo(16.94f, 23.548f, 16.582f, 23.025f, 16.684f, 22.483f)
                    lineTo(17.243f, 19.5f)
                    horizontalLineTo(13.445f)
                    lineTo(12.816f, 22.85f)
                    curveTo(12.715f, 23.393f, 12.192f, 23.751f, 11.649f, 23.65f)
                    curveTo(11.107f, 23.548f, 10.749f, 23.025f, 10.85f, 22.483f)
                    lineTo(11.409f, 19.5f)
                    horizontalLineTo(9.333f)
                    curveTo(8.781f, 19.5f, 8.333f, 19.052f, 8.333f, 18.5f)
                    curveTo(8.333f, 17.948f, 8.781f, 17.5f, 9.333f, 17.5f)
                    horizontalLineTo(11.785f)
                    lineTo(12.347f, 14.5f)
                    horizontalLineTo(9.333f)
                    curveTo(8.781f, 14.5f, 8.333f, 14.052f, 8.333f, 13.5f)
                    curveTo(8.333f, 12.948f, 8.781f, 12.5f, 9.333f, 12.5f)
                    horizontalLineTo(12.722f)
                    lineTo(13.35f, 9.149f)
                    curveTo(13.452f, 8.607f, 13.975f, 8.249f, 14.517f, 8.35f)
                    curveTo(15.06f, 8.452f, 15.418f, 8.974f, 15.316f, 9.517f)
                    lineTo(14.757f, 12.5f)
                    horizontalLineTo(18.555f)
                    lineTo(19.184f, 9.149f)
                    close()
                    moveTo(13.82f, 17.5f)
                    horizontalLineTo(17.618f)
                    lineTo(18.18f, 14.5f)
                    horizontalLineTo(14.382f)
                    lineTo(13.82f, 17.5f)
                    close()
                }
            }
        }
        .build()
        return _numberOutline!!
    }

private var _numberOutline: ImageVector? = null

@Composable
private fun Preview() {
    Box(
        modifier = Modifier
            .padding(12.0.dp),
    ) { Image(imageVector = Icons.NumberOutline, contentDescription = null) }
}
