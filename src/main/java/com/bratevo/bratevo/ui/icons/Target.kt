/*
 * Lazily builds a target in the primary icon colour from two paths. The first is a stroked path
 * holding rings of radius 10 and 6 about roughly (12, 12); the second is a filled dot of radius 2
 * at the same centre. The vector is cached in a file-private field.
 */
package com.bratevo.bratevo.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.ui.theme.Design

/**
 * Placeholder target (no path data was given): two stroked rings and a filled centre, meant to be
 * tinted by the caller. Built once and cached.
 */
val Icons.Target: ImageVector
    get() {
        if (_target != null) return _target!!
        _target = ImageVector.Builder(
            name = "Target",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Both rings share one path that has a stroke and no fill, so they are drawn 2 units
            // wide and stay hollow. Each ring is a large arc that ends 0.01 units from its start
            // point.
            path(stroke = SolidColor(Design.Colors.Icon.Primary.color), strokeLineWidth = 2f) {
                moveTo(12f, 2f)
                arcTo(10f, 10f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 11.99f, y1 = 2f)
                close()
                moveTo(12f, 6f)
                arcTo(6f, 6f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 11.99f, y1 = 6f)
                close()
            }
            // The dot needs its own path because the path above has only a stroke; this one has
            // only a fill.
            path(fill = SolidColor(Design.Colors.Icon.Primary.color)) {
                moveTo(12f, 10f)
                arcTo(2f, 2f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 11.99f, y1 = 10f)
                close()
            }
        }.build()
        return _target!!
    }

private var _target: ImageVector? = null
