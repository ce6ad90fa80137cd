/*
 * Draws a 24dp stroke-only house icon with an arched door and exposes it as an extension property
 * on Icons, with a Compose preview. On first access the getter builds the vector with
 * ImageVector.Builder and stores it in a private file-level variable. Every later access returns
 * that stored instance, so the stroke color is read from the theme only once.
 */
package com.bratevo.bratevo.ui.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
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

val Icons.HomePassive: ImageVector
    get() {
        // Returns the instance built on an earlier access.
        if (_homePassive != null) return _homePassive!!

        // The viewport matches the default size, so one path unit equals 1dp.
        _homePassive = ImageVector.Builder(
            name           = "HomePassive",
            defaultWidth   = 24.dp,
            defaultHeight  = 24.dp,
            viewportWidth  = 24f,
            viewportHeight = 24f
        ).apply {
            group {
                path(
                    fill             = SolidColor(Color(0x00000000)),
                    stroke           = SolidColor(Design.Colors.Icon.Primary.color),
                    strokeLineWidth  = 2.0f,
                    strokeLineCap    = StrokeCap.Butt,
                    strokeLineJoin   = StrokeJoin.Round,
                    strokeLineMiter  = 4f,
                    pathFillType     = PathFillType.NonZero,
                ) {
                    // Stroke-only icon: the fill is fully transparent.

                    // ── House outline ──────────────────────────────────────────────
                    moveTo(9f, 21f)
                    // Draws the floor line from x 9 to 15, then jumps back to (9, 21) to trace the
                    // outline counter-clockwise from the left.
                    horizontalLineTo(15f)
                    moveTo(9f, 21f)
                    curveTo(6.172f, 21f, 4.757f, 21f, 3.879f, 20.121f)
                    // Rounded bottom-left corner, ending at (3, 14.995) before the left wall
                    // rises.
                    curveTo(3f, 19.241f, 3f, 17.826f, 3f, 14.995f)
                    verticalLineTo(12.688f)
                    curveTo(3f, 11.36f, 3f, 10.697f, 3.263f, 10.11f)
                    curveTo(3.527f, 9.523f, 4.022f, 9.082f, 5.014f, 8.2f)
                    lineTo(8.014f, 5.531f)
                    // Two curves meet at the roof peak (12, 3).
                    curveTo(9.911f, 3.844f, 10.859f, 3f, 12f, 3f)
                    curveTo(13.141f, 3f, 14.089f, 3.844f, 15.986f, 5.531f)
                    lineTo(18.986f, 8.2f)
                    curveTo(19.978f, 9.082f, 20.473f, 9.523f, 20.737f, 10.11f)
                    curveTo(21f, 10.697f, 21f, 11.36f, 21f, 12.688f)
                    verticalLineTo(14.995f)
                    curveTo(21f, 17.826f, 21f, 19.241f, 20.121f, 20.121f)
                    // Ends at (15, 21), the floor line's right end, so the outline looks closed
                    // without close().
                    curveTo(19.243f, 21f, 17.828f, 21f, 15f, 21f)

                    // ── Door outline ────────────────────────────────────────────────
                    moveTo(9f, 21f)
                    // The door rises from the floor to y 15.996, arches through (12, 12.994) and
                    // returns to (15, 21), spanning the same 6-unit gap as the floor line.
                    lineTo(9f, 15.996f)
                    curveTo(9f, 14.338f, 10.343f, 12.994f, 12f, 12.994f)
                    curveTo(13.657f, 12.994f, 15f, 14.338f, 15f, 15.996f)
                    verticalLineTo(21f)
                }
            }
        }.build()

        return _homePassive!!
    }

/**
 * Null until the getter's first call.
 */
private var _homePassive: ImageVector? = null

// MARK: - Preview

@Preview
@Composable
private fun Preview() {
    Box(modifier = Modifier.padding(Design.Spacing.SM.dp), contentAlignment = Alignment.TopStart) {
        // Exercises the cached getter path.
        Image(imageVector = Icons.HomePassive, contentDescription = null)
    }
}
