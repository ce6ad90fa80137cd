/*
 * Lazily builds a stroked link glyph, 2 units wide with round caps in the primary icon colour, and
 * caches it in a file-private field. It is made of three subpaths: rings of radius 5 centred near
 * (9, 12) and (15, 12), and a bar along y = 12 between them.
 */
package com.bratevo.bratevo.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.ui.theme.Design

/**
 * Placeholder link (no path data was given): two overlapping stroked rings joined by a bar.
 * Built once and cached.
 */
val Icons.Link03: ImageVector
    get() {
        if (_link03 != null) return _link03!!
        _link03 = ImageVector.Builder(
            name = "Link03",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                stroke = SolidColor(Design.Colors.Icon.Primary.color),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round
            ) {
                // A whole ring is drawn as one large arc ending 0.01 units from its start, because
                // an arc back to its own start point would draw nothing.
                moveTo(9f, 7f)
                arcTo(5f, 5f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 8.99f, y1 = 7f)
                close()
                moveTo(15f, 7f)
                arcTo(5f, 5f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 14.99f, y1 = 7f)
                close()
                // The bar is an open subpath with no close(), so its two ends get round caps.
                moveTo(8f, 12f)
                horizontalLineTo(16f)
            }
        }.build()
        return _link03!!
    }

private var _link03: ImageVector? = null
