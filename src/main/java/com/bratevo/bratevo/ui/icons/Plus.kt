/*
 * Lazily builds a plus sign from two stroked lines in the primary icon colour. The vector is kept
 * in a file-private field, and later reads reuse it.
 */
package com.bratevo.bratevo.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.ui.theme.Design

/**
 * A plain plus: two 2-unit strokes across the 24-unit viewport, built once and cached.
 */
val Icons.Plus: ImageVector
    get() {
        if (_plus != null) return _plus!!
        _plus = ImageVector.Builder(
            name = "Plus",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                stroke = SolidColor(Design.Colors.Icon.Primary.color),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            ) {
                // Each bar spans 5 to 19, 14 units centred on 12. Round caps add half the 2-unit
                // width at each end, so the ink reaches from 4 to 20.
                moveTo(12f, 5f)
                verticalLineTo(19f)
                // moveTo starts a second subpath, so the horizontal bar is drawn separately and is
                // not joined to the end of the vertical one.
                moveTo(5f, 12f)
                horizontalLineTo(19f)
            }
        }.build()
        return _plus!!
    }

private var _plus: ImageVector? = null
