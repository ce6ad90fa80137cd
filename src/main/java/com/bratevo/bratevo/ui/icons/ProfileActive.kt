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
 * The selected profile tab icon: the ProfilePassive figure on a filled accent disc, the head and
 * shoulders drawn in the negative colour. Built once and cached.
 */
val Icons.ProfileActive: ImageVector
    get() {
        if (_profileActive != null) return _profileActive!!
        _profileActive = ImageVector.Builder(
            name = "ProfileActive",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Disc of radius 10 about (12, 12).
            path(fill = SolidColor(Design.Colors.Icon.Accents.Accent.color)) {
                moveTo(12f, 2f)
                arcTo(10f, 10f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 11.99f, y1 = 2f)
                close()
            }
            path(
                stroke = SolidColor(Design.Colors.Icon.Negative.color),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            ) {
                // Shoulders arc, as in ProfilePassive
                moveTo(6f, 18f)
                curveTo(7.5f, 16.5f, 9f, 16f, 12f, 16f)
                curveTo(15f, 16f, 16.5f, 16.5f, 18f, 18f)
                // Head: radius 3 about (12, 10)
                moveTo(15f, 10f)
                arcTo(3f, 3f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 14.99f, y1 = 9.8f)
                close()
            }
        }.build()
        return _profileActive!!
    }

private var _profileActive: ImageVector? = null
