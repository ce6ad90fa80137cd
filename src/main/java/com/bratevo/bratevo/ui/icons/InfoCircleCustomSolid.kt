package com.bratevo.bratevo.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The filled form of InfoCircleCustom: a disc in the same grey with the "i" (stem and dot) cut
 * out by EvenOdd. Built once and cached.
 */
val Icons.InfoCircleCustomSolid: ImageVector
    get() {
        if (_infoCircleCustomSolid != null) return _infoCircleCustomSolid!!
        _infoCircleCustomSolid = ImageVector.Builder(
            name = "InfoCircleCustomSolid",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(fill = SolidColor(Color(0xFF364152)), pathFillType = PathFillType.EvenOdd) {
                // Disc of radius 9.084 about (12, 12), as the outer ring of InfoCircleCustom
                moveTo(12f, 2.918f)
                arcTo(9.084f, 9.084f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 11.99f, y1 = 2.918f)
                close()
                // Stem
                moveTo(11.25f, 10.5f)
                horizontalLineTo(12.75f)
                verticalLineTo(16.5f)
                horizontalLineTo(11.25f)
                close()
                // Dot
                moveTo(12f, 6.9f)
                arcTo(1.15f, 1.15f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 11.99f, y1 = 6.9f)
                close()
            }
        }.build()
        return _infoCircleCustomSolid!!
    }

private var _infoCircleCustomSolid: ImageVector? = null
