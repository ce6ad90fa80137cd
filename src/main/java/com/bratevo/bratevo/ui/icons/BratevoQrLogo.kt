/*
 * Lazily builds one filled vector, a 20 by 20 square with corners of radius 4 inside the 24-unit
 * viewport, in the theme's accent icon colour. It keeps the vector in a file-private field, so
 * later reads return the same object.
 */
package com.bratevo.bratevo.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.ui.theme.Design

/**
 * Placeholder for the logo in the middle of the QR code (no path data was given): a solid
 * rounded square in the accent colour. Built once and cached.
 */
val Icons.BratevoQrLogo: ImageVector
    get() {
        // The first read builds and stores the vector; every read after that returns the stored
        // instance.
        if (_bratevoQrLogo != null) return _bratevoQrLogo!!
        _bratevoQrLogo = ImageVector.Builder(
            name = "BratevoQrLogo",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The path runs clockwise from (6, 2). Each straight edge stops 4 units short of a
            // corner, and a quarter arc of radius 4 rounds that corner, e.g. (18, 2) curves to
            // (22, 6) about (18, 6).
            path(fill = SolidColor(Design.Colors.Icon.Accents.Accent.color)) {
                moveTo(6f, 2f)
                horizontalLineTo(18f)
                arcTo(4f, 4f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 22f, y1 = 6f)
                verticalLineTo(18f)
                arcTo(4f, 4f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 18f, y1 = 22f)
                horizontalLineTo(6f)
                arcTo(4f, 4f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 2f, y1 = 18f)
                verticalLineTo(6f)
                arcTo(4f, 4f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 6f, y1 = 2f)
                close()
            }
        }.build()
        return _bratevoQrLogo!!
    }

private var _bratevoQrLogo: ImageVector? = null
