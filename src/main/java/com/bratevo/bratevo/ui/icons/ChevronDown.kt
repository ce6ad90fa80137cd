/*
 * Builds a downward chevron icon once and then reuses it. On the first read, the getter runs
 * ImageVector.Builder over a 16×16 viewport, stores the result in a file-private variable and
 * returns it. Later reads return that same stored instance without building again. The preview
 * composable only reads the property to render it.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Chevron-down — small downward stroke arrow.
 *
 * NOTE: this is a STROKE icon (transparent fill + stroke). viewBox 16×16, size 16dp.
 *
 * Path: M4 6 L8 10 L12 6
 */
val Icons.ChevronDown: ImageVector
    get() {
        // Every read after the first stops here. The `!!` is needed because a mutable top-level
        // var cannot be smart-cast to non-null.
        if (_chevronDown != null) return _chevronDown!!
        _chevronDown = ImageVector.Builder(
            name = "ChevronDown",
            defaultWidth = 16.dp, defaultHeight = 16.dp,
            viewportWidth = 16f, viewportHeight = 16f
        ).apply {
            // The fill colour has alpha 00, so only the stroke draws. The viewport maps one-to-one
            // onto 16dp, so the 1.3 stroke width is 1.3dp at default size.
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF9A47F4)),
                strokeLineWidth = 1.3f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.NonZero
            ) {
                // This traces a V: from (4,6) down 4 units to the tip at (8,10), then back up to
                // (12,6). The shape spans x 4–12, centred in the 16-unit box.
                moveTo(4f, 6f)
                lineTo(8f, 10f)
                lineTo(12f, 6f)
            }
        }.build()
        return _chevronDown!!
    }

/**
 * This is null until the getter's first call fills it, and it is reused from then on.
 */
private var _chevronDown: ImageVector? = null

@Preview(showBackground = true, backgroundColor = 0xFFF8FAFC)
@Composable
private fun Preview() = Box(Modifier.padding(12.dp)) {
    Image(imageVector = Icons.ChevronDown, contentDescription = null)
}
