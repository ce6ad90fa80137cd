/*
 * Lazily builds a 16×16 upward chevron as a single stroked polyline and caches it in a private
 * file-level var behind an extension property on the material Icons object. The first read of
 * Icons.ChevronUp runs the builder, and every later read returns the stored instance. The preview
 * composable only renders the icon for the IDE.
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
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

val Icons.ChevronUp: ImageVector
    get() {
        if (_chevronUp != null) {
            return _chevronUp!!
        }
        _chevronUp = Builder(name = "ChevronUp", defaultWidth = 16.0.dp, defaultHeight =
                16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // The fill colour has zero alpha, so only the 1.3-unit stroke with round caps and join
            // is visible.
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF9A47F4)),
                    strokeLineWidth = 1.3f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                // The path is left open: it runs from (12, 10) up to the apex (8, 6) and down to
                // (4, 10), a caret 4 units tall centred in the viewport.
                moveTo(12.0f, 10.0f)
                lineTo(8.0f, 6.0f)
                lineTo(4.0f, 10.0f)
            }
        }.build()
        return _chevronUp!!
    }

/**
 * Null until the getter first runs, then it holds the built vector for later reads.
 */
private var _chevronUp: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun Preview() {
    Box(Modifier.padding(12.dp), Alignment.TopStart) { Image(imageVector =
            Icons.ChevronUp, contentDescription = null) }
}
