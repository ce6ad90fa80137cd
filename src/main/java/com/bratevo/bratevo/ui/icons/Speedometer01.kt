/*
 * Defines a 24 by 24 outline icon as a Compose ImageVector on Icons, plus a tooling preview, and
 * caches it in a file-private field after the first build. All drawing is one stroked path with a
 * transparent fill, so only the 2-unit lines show. Those lines form a dial circle, tick marks, a
 * needle and a small hub.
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

/**
 * Builds once; later reads return the vector stored in the field below.
 */
val Icons.Speedometer01: ImageVector
    get() {
        if (_speedometer01 != null) {
            return _speedometer01!!
        }
        _speedometer01 = ImageVector.Builder(
            name = "Speedometer01",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Fill alpha is zero, so closed parts such as the hub stay unfilled. Round caps give
            // every open tick and arc end a rounded tip.
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            ) {
                // Each moveTo starts a new open subpath. The dial is four quarter arcs of radius
                // 10 about (12,12), drawn out from (12,2) and (12,22); the control offset 5.523 is
                // about 0.5523 times the radius, the usual cubic approximation of a quarter
                // circle.
                moveTo(12.0f, 2.0f)
                verticalLineTo(4.5f)
                moveTo(12.0f, 2.0f)
                curveTo(6.477f, 2.0f, 2.0f, 6.477f, 2.0f, 12.0f)
                moveTo(12.0f, 2.0f)
                curveTo(17.523f, 2.0f, 22.0f, 6.477f, 22.0f, 12.0f)
                moveTo(12.0f, 19.5f)
                verticalLineTo(22.0f)
                moveTo(12.0f, 22.0f)
                curveTo(17.523f, 22.0f, 22.0f, 17.523f, 22.0f, 12.0f)
                moveTo(12.0f, 22.0f)
                curveTo(6.477f, 22.0f, 2.0f, 17.523f, 2.0f, 12.0f)
                moveTo(4.5f, 12.0f)
                horizontalLineTo(2.0f)
                moveTo(22.0f, 12.0f)
                horizontalLineTo(19.5f)
                moveTo(19.078f, 19.078f)
                lineTo(17.305f, 17.305f)
                moveTo(4.922f, 19.078f)
                lineTo(6.697f, 17.303f)
                moveTo(4.922f, 5.0f)
                lineTo(6.658f, 6.736f)
                // The needle stops at (13.5,10.5), about 2.12 units from the centre, which is just
                // outside the hub of radius 2.
                moveTo(19.078f, 5.0f)
                lineTo(13.5f, 10.5f)
                // The hub is a radius-2 circle in four arcs, with control offset 1.105 = 0.5523 ×
                // 2. close() closes only this subpath, so the ticks and needle stay open.
                moveTo(14.0f, 12.0f)
                curveTo(14.0f, 13.105f, 13.105f, 14.0f, 12.0f, 14.0f)
                curveTo(10.895f, 14.0f, 10.0f, 13.105f, 10.0f, 12.0f)
                curveTo(10.0f, 10.895f, 10.895f, 10.0f, 12.0f, 10.0f)
                curveTo(13.105f, 10.0f, 14.0f, 10.895f, 14.0f, 12.0f)
                close()
            }
        }.build()
        return _speedometer01!!
    }

private var _speedometer01: ImageVector? = null

@Preview(name = "Speedometer01")
@Composable
private fun Preview() {
    Box(Modifier.padding(12.dp)) {
        Image(Icons.Speedometer01, contentDescription = null)
    }
}
