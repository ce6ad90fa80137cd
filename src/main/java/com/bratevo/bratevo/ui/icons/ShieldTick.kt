/*
 * Supplies a 72-by-72 filled badge as an extension property on Icons: a full disc, a smaller disc
 * over it, and a shield with a tick. The vector is built on the first read and kept in a
 * file-private field, so later reads reuse it. Paths paint in the order they are added, so each
 * layer covers the ones before it. The tick is cut out of the shield by the even-odd fill and
 * shows the smaller disc beneath it. A preview composable renders the icon for the design tool.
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
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

public val Icons.ShieldTick: ImageVector
    get() {
        // Skips the build once an earlier read has stored the vector.
        if (_shieldTick != null) {
            return _shieldTick!!
        }
        _shieldTick = Builder(name = "ShieldTick", defaultWidth = 72.0.dp, defaultHeight =
                72.0.dp, viewportWidth = 72.0f, viewportHeight = 72.0f).apply {
            // Outer disc of radius 36 centred at (36,36), made of four quarter arcs running top,
            // right, bottom, left and back. Each arc ends where the next begins, so the lineTo
            // calls between them add zero-length segments.
            path(fill = SolidColor(Color(0xFFE5EAF0)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(36.0f, 0.0f)
                lineTo(36.0f, 0.0f)
                arcTo(36.0f, 36.0f, 0.0f, false, true, 72.0f, 36.0f)
                lineTo(72.0f, 36.0f)
                arcTo(36.0f, 36.0f, 0.0f, false, true, 36.0f, 72.0f)
                lineTo(36.0f, 72.0f)
                arcTo(36.0f, 36.0f, 0.0f, false, true, 0.0f, 36.0f)
                lineTo(0.0f, 36.0f)
                arcTo(36.0f, 36.0f, 0.0f, false, true, 36.0f, 0.0f)
                close()
            }
            // Inner disc of radius 20 on the same centre, spanning 16 to 56 on each axis. It is
            // drawn after the outer disc so it covers that disc's middle, and it is what shows
            // through the tick.
            path(fill = SolidColor(Color(0xFFFEFCFC)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(36.0f, 16.0f)
                lineTo(36.0f, 16.0f)
                arcTo(20.0f, 20.0f, 0.0f, false, true, 56.0f, 36.0f)
                lineTo(56.0f, 36.0f)
                arcTo(20.0f, 20.0f, 0.0f, false, true, 36.0f, 56.0f)
                lineTo(36.0f, 56.0f)
                arcTo(20.0f, 20.0f, 0.0f, false, true, 16.0f, 36.0f)
                lineTo(16.0f, 36.0f)
                arcTo(20.0f, 20.0f, 0.0f, false, true, 36.0f, 16.0f)
                close()
            }
            group {
                // Even-odd fill leaves any point that lies inside both the shield outline and the
                // tick outline unpainted. This makes the tick a hole in the shield rather than a
                // shape in the shield's colour.
                path(fill = SolidColor(Color(0xFF5E6A7C)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = EvenOdd) {
                    // The shield outline starts at the top point and runs down the right side to
                    // the tip near (36,65), then back up the left side. It spans x 12 to 60 and y
                    // about 6.8 to 65.
                    moveTo(35.238f, 6.902f)
                    curveTo(35.744f, 6.829f, 36.258f, 6.829f, 36.764f, 6.902f)
                    curveTo(37.347f, 6.987f, 37.889f, 7.192f, 38.32f, 7.354f)
                    lineTo(38.435f, 7.398f)
                    lineTo(53.082f, 12.89f)
                    curveTo(54.729f, 13.505f, 56.176f, 14.045f, 57.29f, 15.027f)
                    curveTo(58.265f, 15.886f, 59.016f, 16.969f, 59.478f, 18.184f)
                    curveTo(60.006f, 19.572f, 60.004f, 21.116f, 60.001f, 22.875f)
                    lineTo(60.001f, 36.0f)
                    curveTo(60.001f, 43.537f, 55.901f, 49.821f, 51.47f, 54.438f)
                    curveTo(47.009f, 59.086f, 41.905f, 62.368f, 39.206f, 63.943f)
                    lineTo(39.097f, 64.007f)
                    curveTo(38.604f, 64.296f, 37.965f, 64.671f, 37.119f, 64.853f)
                    curveTo(36.427f, 65.001f, 35.574f, 65.001f, 34.882f, 64.853f)
                    curveTo(34.037f, 64.671f, 33.397f, 64.296f, 32.905f, 64.007f)
                    lineTo(32.796f, 63.943f)
                    curveTo(30.097f, 62.368f, 24.993f, 59.086f, 20.531f, 54.438f)
                    curveTo(16.1f, 49.821f, 12.001f, 43.537f, 12.001f, 36.0f)
                    lineTo(12.0f, 22.875f)
                    curveTo(11.998f, 21.116f, 11.996f, 19.572f, 12.524f, 18.184f)
                    curveTo(12.986f, 16.969f, 13.737f, 15.886f, 14.711f, 15.027f)
                    curveTo(15.825f, 14.045f, 17.272f, 13.505f, 18.92f, 12.89f)
                    lineTo(33.566f, 7.398f)
                    lineTo(33.682f, 7.354f)
                    curveTo(34.112f, 7.192f, 34.655f, 6.987f, 35.238f, 6.902f)
                    close()
                    // The tick subpath lies wholly inside both the shield and the inner disc, at x
                    // about 25 to 48 and y about 25 to 43. Its short stroke ends near (29.9,32.8),
                    // its long stroke near (47.2,29.9), and its inner bend is at (33.3,36.2).
                    moveTo(47.22f, 29.886f)
                    curveTo(48.261f, 28.844f, 48.261f, 27.156f, 47.22f, 26.114f)
                    curveTo(46.178f, 25.073f, 44.49f, 25.073f, 43.448f, 26.114f)
                    lineTo(33.334f, 36.229f)
                    lineTo(29.886f, 32.781f)
                    curveTo(28.845f, 31.74f, 27.156f, 31.74f, 26.115f, 32.781f)
                    curveTo(25.074f, 33.822f, 25.074f, 35.511f, 26.115f, 36.552f)
                    lineTo(31.448f, 41.886f)
                    curveTo(32.49f, 42.927f, 34.178f, 42.927f, 35.22f, 41.886f)
                    lineTo(47.22f, 29.886f)
                    close()
                }
            }
        }
        .build()
        return _shieldTick!!
    }

private var _shieldTick: ImageVector? = null

@Preview
@Composable
private fun Preview() {
    Box(modifier = Modifier.padding(12.dp)) {
        Image(imageVector = Icons.ShieldTick, contentDescription = null)
    }
}
