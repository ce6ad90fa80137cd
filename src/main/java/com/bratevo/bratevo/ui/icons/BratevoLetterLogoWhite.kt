package com.bratevo.bratevo.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.ui.theme.Design

/**
 * Placeholder for the white letter logo (no path data was given): a solid white disc, shown on a
 * coloured tile. Built once and cached.
 */
val Icons.BratevoLetterLogoWhite: ImageVector
    get() {
        if (_bratevoLetterLogoWhite != null) return _bratevoLetterLogoWhite!!
        _bratevoLetterLogoWhite = ImageVector.Builder(
            name = "BratevoLetterLogoWhite",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(fill = SolidColor(Design.Colors.Naturals.White.color)) {
                moveTo(12f, 3f)
                arcTo(9f, 9f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 11.99f, y1 = 3f)
                close()
            }
        }.build()
        return _bratevoLetterLogoWhite!!
    }

private var _bratevoLetterLogoWhite: ImageVector? = null
