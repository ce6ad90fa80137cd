/*
 * Builds a 24 dp solid black hash-shaped icon and exposes it as an extension property on Icons.
 * The getter creates the ImageVector on first read, keeps it in the private _numberSolid field and
 * returns that instance afterwards. There is no background shape: one EvenOdd path holds the whole
 * glyph, outer outline first and the inner hole second.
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
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val Icons.NumberSolid: ImageVector
    get() {
        // Once the field is set, later reads return the stored vector and skip the Builder call.
        if (_numberSolid != null) {
            return _numberSolid!!
        }
        _numberSolid = Builder(name = "NumberSolid", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Black is fixed in the path; Image draws it unchanged unless a colorFilter is passed,
            // whereas an Icon with a tint would recolour it.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin =
                    StrokeJoin.Miter, strokeLineMiter = 4.0f, fillAlpha = 1.0f, pathFillType =
                    EvenOdd) {
                moveTo(15.82f, 3.779f)
                curveTo(15.943f, 3.128f, 16.569f, 2.698f, 17.221f, 2.82f)
                curveTo(17.872f, 2.942f, 18.301f, 3.569f, 18.18f, 4.221f)
                lineTo(17.509f, 7.8f)
                horizontalLineTo(20.0f)
                // The horizontal bars are 2.4 units tall (y 7.8 to 10.2), so each end cap is a
                // semicircle of radius 1.2 centred at (20, 9), with control offset 0.663 ≈ 1.2 ×
                // 0.5523.
                curveTo(20.663f, 7.8f, 21.2f, 8.337f, 21.2f, 9.0f)
                curveTo(21.2f, 9.663f, 20.663f, 10.2f, 20.0f, 10.2f)
                horizontalLineTo(17.059f)
                lineTo(16.384f, 13.8f)
                horizontalLineTo(20.0f)
                curveTo(20.663f, 13.8f, 21.2f, 14.337f, 21.2f, 15.0f)
                curveTo(21.2f, 15.663f, 20.663f, 16.2f, 20.0f, 16.2f)
                horizontalLineTo(15.934f)
                lineTo(15.18f, 20.221f)
                // The slanted vertical bars end in caps of the same 1.2 radius, so both stroke
                // directions read with equal weight.
                curveTo(15.058f, 20.872f, 14.431f, 21.301f, 13.779f, 21.18f)
                curveTo(13.128f, 21.057f, 12.698f, 20.43f, 12.82f, 19.779f)
                lineTo(13.491f, 16.2f)
                horizontalLineTo(8.934f)
                lineTo(8.18f, 20.221f)
                curveTo(8.058f, 20.872f, 7.431f, 21.301f, 6.779f, 21.18f)
                curveTo(6.128f, 21.057f, 5.698f, 20.43f, 5.82f, 19.779f)
                lineTo(6.491f, 16.2f)
                horizontalLineTo(4.0f)
                curveTo(3.337f, 16.2f, 2.8f, 15.663f, 2.8f, 15.0f)
                curveTo(2.8f, 14.337f, 3.337f, 13.8f, 4.0f, 13.8f)
                horizontalLineTo(6.941f)
                lineTo(7.616f, 10.2f)
                horizontalLineTo(4.0f)
                curveTo(3.337f, 10.2f, 2.8f, 9.663f, 2.8f, 9.0f)
                curveTo(2.8f, 8.337f, 3.337f, 7.8f, 4.0f, 7.8f)
                horizontalLineTo(8.066f)
                lineTo(8.82f, 3.779f)
                curveTo(8.942f, 3.128f, 9.57f, 2.698f, 10.221f, 2.82f)
                curveTo(10.872f, 2.942f, 11.301f, 3.569f, 11.18f, 4.221f)
                lineTo(10.509f, 7.8f)
                horizontalLineTo(15.066f)
                lineTo(15.82f, 3.779f)
                close()
                // The second subpath is the quadrilateral from x 9.384 to 14.616 between y 10.2
                // and 13.8; EvenOdd fill cuts it out where the bars cross, leaving the glyph's
                // empty centre.
                moveTo(9.384f, 13.8f)
                horizontalLineTo(13.941f)
                lineTo(14.616f, 10.2f)
                horizontalLineTo(10.059f)
                lineTo(9.384f, 13.8f)
                close()
            }
        }
        .build()
        return _numberSolid!!
    }

private var _numberSolid: ImageVector? = null

@Composable
private fun Preview() {
    // Zero padding shows the 24 dp icon flush with the Box edges.
    Box(
        modifier = Modifier
            .padding(0.0.dp),
    ) { Image(imageVector = Icons.NumberSolid, contentDescription = null) }
}
