/*
 * Supplies a 72 by 72 check-in-circle badge as an extension property on Icons. It is built on the
 * first read and cached in _checkCirclePurple for every later read. Three filled layers are
 * stacked in drawing order, each painting over the ones before it: a full-size disc, a smaller
 * disc centred on it, and a grouped disc with the check mark cut out of it.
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

val Icons.CheckCirclePurple: ImageVector
    get() {
        if (_checkCirclePurple != null) {
            return _checkCirclePurple!!
        }
        _checkCirclePurple = Builder(
            name = "CheckCirclePurple", defaultWidth = 72.0.dp, defaultHeight =
                72.0.dp, viewportWidth = 72.0f, viewportHeight = 72.0f
        ).apply {
            path(fill = SolidColor(Color(0xFFE6D4FF)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero) {
                // Base disc of radius 36 filling the whole viewport, built from four quarter arcs
                // through (72,36), (36,72) and (0,36), then back to the top at (36,0).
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
            path(fill = SolidColor(Color(0xFFFEFCFC)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero) {
                // Inner disc of radius 20 around (36,36), spanning 16 to 56 on both axes. Only the
                // part seen through the check-mark hole in the top layer stays visible.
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
            // Unit scale and zero translation leave the child path in place, so its coordinates
            // read the same as viewport coordinates.
            group(scaleX = 1.0f, scaleY = 1.0f, translationX = 0.0f,
                translationY = 0.0f) {
                path(fill = SolidColor(Color(0xFF9A47F4)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                    // Disc of radius about 29.33 (36 minus 6.668) around (36,36). It covers the
                    // whole inner disc and leaves a ring of the base disc visible between radius
                    // 29.33 and 36.
                    moveTo(35.999f, 6.668f)
                    curveTo(19.799f, 6.668f, 6.666f, 19.801f, 6.666f, 36.001f)
                    curveTo(6.666f, 52.202f, 19.799f, 65.335f, 35.999f, 65.335f)
                    curveTo(52.2f, 65.335f, 65.333f, 52.202f, 65.333f, 36.001f)
                    curveTo(65.333f, 19.801f, 52.2f, 6.668f, 35.999f, 6.668f)
                    close()
                    // With EvenOdd fill this check mark becomes a hole. Its extreme points, such
                    // as (21.07,36) at 14.9 from the centre and (50.93,27.5) at about 17.2, fall
                    // inside the radius-20 inner disc, so the hole shows that layer.
                    moveTo(49.885f, 29.887f)
                    curveTo(50.926f, 28.846f, 50.926f, 27.157f, 49.885f, 26.116f)
                    curveTo(48.844f, 25.074f, 47.155f, 25.074f, 46.114f, 26.116f)
                    // Lowest corner of the check at (32,40.23). The pairs of curves at each arm
                    // end round off the tips.
                    lineTo(31.999f, 40.23f)
                    lineTo(25.885f, 34.116f)
                    curveTo(24.844f, 33.074f, 23.155f, 33.074f, 22.114f, 34.116f)
                    curveTo(21.072f, 35.157f, 21.072f, 36.846f, 22.114f, 37.887f)
                    lineTo(30.114f, 45.887f)
                    curveTo(31.155f, 46.928f, 32.844f, 46.928f, 33.885f, 45.887f)
                    lineTo(49.885f, 29.887f)
                    close()
                }
            }
        }
            .build()
        return _checkCirclePurple!!
    }

private var _checkCirclePurple: ImageVector? = null


/**
 * Renders the icon at its default 72 dp with padding in the IDE preview. The null content
 * description marks the image as decorative for accessibility.
 */
@Composable
@Preview
private fun Preview() {
    Box(Modifier.padding(12.dp)) {
        Image(
            imageVector = Icons.CheckCirclePurple,
            contentDescription = null
        )
    }
}
