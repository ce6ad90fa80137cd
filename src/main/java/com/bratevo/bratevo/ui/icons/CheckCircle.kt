/*
 * Supplies a check-in-circle icon as an extension property on Icons. The ImageVector is built on
 * the first read, and every later read returns the same cached instance. The getter is the only
 * code that fills _successFilled; the preview just reads the property to render it.
 */
package com.bratevo.bratevo.ui.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.ui.theme.Design

val Icons.CheckCircle: ImageVector
    get() {
        if (_successFilled != null) return _successFilled!!

        // The success color is read here only, at the first build, so later reads keep whatever
        // color was current then.
        _successFilled = Builder(
            name = "CheckCircle", defaultWidth = 24.dp, defaultHeight =
                24.dp, viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Design.Colors.Icon.Semantics.Success.color),
                fillAlpha = 1f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer disc with centre (12,12) and radius 11, traced as four quarter curves
                // starting and ending at the top point (12,1).
                moveTo(12f, 1f)
                curveTo(5.925f, 1f, 1f, 5.925f, 1f, 12f)
                curveTo(1f, 18.075f, 5.925f, 23f, 12f, 23f)
                curveTo(18.075f, 23f, 23f, 18.075f, 23f, 12f)
                curveTo(23f, 5.925f, 18.075f, 1f, 12f, 1f)
                close()
                // Check-mark outline starting near its right tip. With EvenOdd fill this inner
                // shape is cut out of the disc, so the mark shows whatever lies behind the icon.
                moveTo(17.207f, 9.707f)
                curveTo(17.598f, 9.317f, 17.598f, 8.683f, 17.207f, 8.293f)
                curveTo(16.817f, 7.902f, 16.183f, 7.902f, 15.793f, 8.293f)
                lineTo(10.5f, 13.586f)
                lineTo(8.207f, 11.293f)
                curveTo(7.817f, 10.902f, 7.183f, 10.902f, 6.793f, 11.293f)
                curveTo(6.402f, 11.683f, 6.402f, 12.317f, 6.793f, 12.707f)
                lineTo(9.793f, 15.707f)
                curveTo(10.183f, 16.098f, 10.817f, 16.098f, 11.207f, 15.707f)
                lineTo(17.207f, 9.707f)
                close()
            }
        }.build()
        return _successFilled!!
    }

private var _successFilled: ImageVector? = null


@Composable
@Preview
private fun Preview() {
    Box(Modifier.padding(12.dp)) {
        Image(
            imageVector = Icons.CheckCircle,
            contentDescription = null
        )
    }
}
