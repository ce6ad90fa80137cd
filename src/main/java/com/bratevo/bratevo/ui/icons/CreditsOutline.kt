/*
 * Builds, caches and previews a 20 by 20 vector icon as an extension property on the Icons object.
 * The first read of the getter puts two paths in one group, a stroked rounded outline and a filled
 * circle, both coloured from Design.Colors.Subbrands.Credits. It stores the result in a
 * file-private variable, and later reads return that same instance, so the colour is read once, at
 * first access.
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
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.ui.theme.Design

/**
 * Outlined credits icon (20x20), drawn in the Credits sub-brand colour.
 */
val Icons.CreditsOutline: ImageVector
    get() {
        // The builder runs only while the backing field is still null.
        if (_creditsOutline != null) {
            return _creditsOutline!!
        }
        _creditsOutline = ImageVector.Builder(
            name = "CreditsOutline",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20f,
            viewportHeight = 20f
        ).apply {
            // Scale 1, zero translation and an EmptyPath clip, so the group neither moves nor
            // clips its two child paths.
            group(
                clipPathData = EmptyPath,
                scaleX = 1f,
                scaleY = 1f,
                translationX = 0f,
                translationY = 0f,
                pivotX = 0f,
                pivotY = 0f
            ) {
                // Card body: stroked outline with a transparent fill.
                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1.0f,
                    stroke = SolidColor(Design.Colors.Subbrands.Credits.color),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.5f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // First subpath, from (2.5, 4.583): down the left edge, 5-unit corners at
                    // bottom left and bottom right, up to 11.667, a 5-unit corner to (12.5,
                    // 6.667), then left to x = 10. With no close(), the stroke ends there in a
                    // butt cap on top of the y = 6.667 edge of the next subpath. The 1.5 stroke
                    // reaches 0.75 past the path, so the 2.5 to 17.5 extent covers 1.75 to 18.25
                    // of the 20-unit viewport.
                    moveTo(x = 2.5f, y = 4.583f)
                    verticalLineTo(y = 12.5f)
                    curveTo(x1 = 2.5f, y1 = 14.857f, x2 = 2.5f, y2 = 16.035f, x3 = 3.232f, y3 = 16.768f)
                    curveTo(x1 = 3.964f, y1 = 17.5f, x2 = 5.143f, y2 = 17.5f, x3 = 7.5f, y3 = 17.5f)
                    horizontalLineTo(x = 12.5f)
                    curveTo(x1 = 14.857f, y1 = 17.5f, x2 = 16.035f, y2 = 17.5f, x3 = 16.768f, y3 = 16.768f)
                    curveTo(x1 = 17.5f, y1 = 16.035f, x2 = 17.5f, y2 = 14.857f, x3 = 17.5f, y3 = 12.5f)
                    verticalLineTo(y = 11.667f)
                    curveTo(x1 = 17.5f, y1 = 9.31f, x2 = 17.5f, y2 = 8.131f, x3 = 16.768f, y3 = 7.399f)
                    curveTo(x1 = 16.035f, y1 = 6.667f, x2 = 14.857f, y2 = 6.667f, x3 = 12.5f, y3 = 6.667f)
                    horizontalLineTo(x = 10.0f)
                    // Second subpath restarts at the same point and outlines the band between y =
                    // 2.5 and y = 6.667, with a 1.667-unit corner at top right; close() joins it
                    // back to the start.
                    moveTo(x = 2.5f, y = 4.583f)
                    curveTo(x1 = 2.5f, y1 = 5.734f, x2 = 3.433f, y2 = 6.667f, x3 = 4.583f, y3 = 6.667f)
                    horizontalLineTo(x = 14.167f)
                    verticalLineTo(y = 4.167f)
                    curveTo(x1 = 14.167f, y1 = 3.381f, x2 = 14.167f, y2 = 2.988f, x3 = 13.923f, y3 = 2.744f)
                    curveTo(x1 = 13.679f, y1 = 2.5f, x2 = 13.286f, y2 = 2.5f, x3 = 12.5f, y3 = 2.5f)
                    horizontalLineTo(x = 4.583f)
                    curveTo(x1 = 3.433f, y1 = 2.5f, x2 = 2.5f, y2 = 3.433f, x3 = 2.5f, y3 = 4.583f)
                    close()
                }
                // Small filled dot inside the card.
                path(
                    fill = SolidColor(Design.Colors.Subbrands.Credits.color),
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Full circle of radius 1.25 centred at (13.75, 12.083): the relative move
                    // shifts the pen to (12.5, 12.083), one arc sweeps 2.5 right to (15, 12.083)
                    // and the other sweeps back. Only a fill brush is given, so the stroke
                    // settings have no visible effect.
                    moveTo(x = 13.75f, y = 12.083f)
                    moveToRelative(dx = -1.25f, dy = 0.0f)
                    arcToRelative(
                        a = 1.25f,
                        b = 1.25f,
                        theta = 0.0f,
                        isMoreThanHalf = true,
                        isPositiveArc = true,
                        dx1 = 2.5f,
                        dy1 = 0.0f
                    )
                    arcToRelative(
                        a = 1.25f,
                        b = 1.25f,
                        theta = 0.0f,
                        isMoreThanHalf = true,
                        isPositiveArc = true,
                        dx1 = -2.5f,
                        dy1 = 0.0f
                    )
                }
            }
        }.build()

        // Nothing in this file resets the field to null once it is assigned.
        return _creditsOutline!!
    }

/**
 * Null until the first read of Icons.CreditsOutline.
 */
private var _creditsOutline: ImageVector? = null

/**
 * Being file-private, this Preview does not clash with the same-named one in CreditsSolid.kt.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    Box(modifier = Modifier.padding(12.dp)) {
        Image(
            imageVector = Icons.CreditsOutline,
            contentDescription = null
        )
    }
}
