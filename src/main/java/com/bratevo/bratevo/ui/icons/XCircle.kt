/*
 * Builds a fixed 16 dp vector icon as an extension property on the Material Icons object. It is
 * created on the first read and returned from a file-private cache afterwards. The single path
 * uses even-odd fill: an outer circle is filled and a cross-shaped inner outline is cut out of it.
 * The fill colour comes from the app's Design tokens at the moment the icon is first built. A
 * private preview renders it for the design tool.
 */
package com.bratevo.bratevo.ui.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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

import com.bratevo.bratevo.ui.theme.Design

/**
 * The first access builds the vector and stores it in _xCircle; every later access returns that
 * same instance.
 */
public val Icons.XCircle: ImageVector
    get() {
        if (_xCircle != null) {
            return _xCircle!!
        }
        // The viewport and the default size are both 16, so one viewport unit equals one dp.
        _xCircle = Builder(name = "XCircle", defaultWidth = 16.0.dp, defaultHeight = 16.0.dp,
                viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            group {
                // The colour is read once, when the vector is first built, and that value stays in
                // the cached vector for every later read. Stroke is null, so the stroke settings
                // are inert.
                path(fill = SolidColor(Design.Colors.Icon.Semantics.Sensitive.color), stroke = null,
                        strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                        strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                    // The outer circle is made of four cubic curves centred near (8, 8). Its
                    // radius is about 7.33 (7.999 − 0.666), which leaves roughly a 0.67-unit
                    // margin inside the 16-unit viewport.
                    moveTo(7.999f, 0.668f)
                    curveTo(3.949f, 0.668f, 0.666f, 3.951f, 0.666f, 8.001f)
                    curveTo(0.666f, 12.051f, 3.949f, 15.335f, 7.999f, 15.335f)
                    curveTo(12.049f, 15.335f, 15.333f, 12.051f, 15.333f, 8.001f)
                    curveTo(15.333f, 3.951f, 12.049f, 0.668f, 7.999f, 0.668f)
                    close()
                    // The inner cross has four identical arms. Each inner corner, such as (8.942,
                    // 8.001), sits about 0.94 units from the centre point where the arms meet.
                    moveTo(10.471f, 5.53f)
                    curveTo(10.731f, 5.79f, 10.731f, 6.212f, 10.471f, 6.473f)
                    lineTo(8.942f, 8.001f)
                    lineTo(10.471f, 9.53f)
                    curveTo(10.731f, 9.79f, 10.731f, 10.212f, 10.471f, 10.473f)
                    curveTo(10.21f, 10.733f, 9.788f, 10.733f, 9.528f, 10.473f)
                    lineTo(7.999f, 8.944f)
                    lineTo(6.471f, 10.473f)
                    curveTo(6.21f, 10.733f, 5.788f, 10.733f, 5.528f, 10.473f)
                    curveTo(5.268f, 10.212f, 5.268f, 9.79f, 5.528f, 9.53f)
                    lineTo(7.057f, 8.001f)
                    lineTo(5.528f, 6.473f)
                    curveTo(5.268f, 6.212f, 5.268f, 5.79f, 5.528f, 5.53f)
                    curveTo(5.788f, 5.27f, 6.21f, 5.27f, 6.471f, 5.53f)
                    lineTo(7.999f, 7.058f)
                    lineTo(9.528f, 5.53f)
                    curveTo(9.788f, 5.27f, 10.21f, 5.27f, 10.471f, 5.53f)
                    close()
                }
            }
        }
        .build()
        return _xCircle!!
    }

/**
 * Backing cache for the getter; it stays null until the first read.
 */
private var _xCircle: ImageVector? = null

@Preview(showSystemUi = false, showBackground = true, name = "XCircle")
@Composable
private fun Preview() {
    Box(modifier = Modifier.padding(12.dp)) {
        // Preview only. The null contentDescription means accessibility services skip the image.
        Image(imageVector = Icons.XCircle, contentDescription = null)
    }
}
