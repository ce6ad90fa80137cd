/*
 * Builds, caches and previews a 16 by 16 filled vector icon as an extension property on the Icons
 * object. One path in the Credits sub-brand colour holds three closed subpaths: an outer rounded
 * body, a circle and a rounded strip. The EvenOdd fill rule leaves the two inner shapes
 * transparent, cutting them out of the body. The first getter call builds the vector into a
 * file-private field, and later calls return that instance.
 */
package com.bratevo.bratevo.ui.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.ui.theme.Design

/**
 * Filled credits icon (16x16), drawn in the Credits sub-brand colour.
 */
val Icons.CreditsSolid: ImageVector
    get() {
        // The builder runs only while the backing field is null, so the colour is read once.
        if (_creditsSolid != null) {
            return _creditsSolid!!
        }
        _creditsSolid = ImageVector.Builder(
            name = "CreditsSolid",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // EvenOdd counts how many subpaths enclose a point: (8, 8) lies only in the outer
            // body, count 1, and is filled, while (11, 9.666) also lies in the circle, count 2,
            // and stays transparent.
            path(
                fill = SolidColor(Design.Colors.Subbrands.Credits.color),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer body, traced from (10, 1.333): a 2-unit corner to (12, 3.333), down to
                // 4.715, a short step out to x = 12.283, then the wider lower part spanning x
                // 1.334 to 14.667 with rounded corners, back up the left edge and a 2.333-unit
                // corner to (3.667, 1.333).
                moveTo(x = 10.0f, y = 1.333f)
                curveTo(x1 = 10.296f, y1 = 1.333f, x2 = 10.584f, y2 = 1.332f, x3 = 10.821f, y3 = 1.364f)
                curveTo(x1 = 11.076f, y1 = 1.398f, x2 = 11.367f, y2 = 1.482f, x3 = 11.609f, y3 = 1.724f)
                curveTo(x1 = 11.852f, y1 = 1.966f, x2 = 11.935f, y2 = 2.257f, x3 = 11.97f, y3 = 2.513f)
                curveTo(x1 = 12.001f, y1 = 2.749f, x2 = 12.0f, y2 = 3.038f, x3 = 12.0f, y3 = 3.333f)
                verticalLineTo(y = 4.715f)
                curveTo(x1 = 12.098f, y1 = 4.723f, x2 = 12.193f, y2 = 4.734f, x3 = 12.283f, y3 = 4.746f)
                curveTo(x1 = 12.902f, y1 = 4.829f, x2 = 13.448f, y2 = 5.01f, x3 = 13.886f, y3 = 5.448f)
                curveTo(x1 = 14.323f, y1 = 5.885f, x2 = 14.504f, y2 = 6.431f, x3 = 14.587f, y3 = 7.05f)
                curveTo(x1 = 14.668f, y1 = 7.649f, x2 = 14.667f, y2 = 8.409f, x3 = 14.667f, y3 = 9.333f)
                verticalLineTo(y = 10.0f)
                curveTo(x1 = 14.667f, y1 = 10.924f, x2 = 14.668f, y2 = 11.684f, x3 = 14.587f, y3 = 12.283f)
                curveTo(x1 = 14.504f, y1 = 12.901f, x2 = 14.323f, y2 = 13.448f, x3 = 13.886f, y3 = 13.885f)
                curveTo(x1 = 13.448f, y1 = 14.323f, x2 = 12.902f, y2 = 14.504f, x3 = 12.283f, y3 = 14.587f)
                curveTo(x1 = 11.684f, y1 = 14.667f, x2 = 10.924f, y2 = 14.666f, x3 = 10.0f, y3 = 14.666f)
                horizontalLineTo(x = 6.0f)
                curveTo(x1 = 5.076f, y1 = 14.666f, x2 = 4.316f, y2 = 14.667f, x3 = 3.717f, y3 = 14.587f)
                curveTo(x1 = 3.098f, y1 = 14.504f, x2 = 2.552f, y2 = 14.323f, x3 = 2.115f, y3 = 13.885f)
                curveTo(x1 = 1.677f, y1 = 13.448f, x2 = 1.496f, y2 = 12.901f, x3 = 1.413f, y3 = 12.283f)
                curveTo(x1 = 1.332f, y1 = 11.684f, x2 = 1.334f, y2 = 10.924f, x3 = 1.334f, y3 = 10.0f)
                verticalLineTo(y = 3.666f)
                curveTo(x1 = 1.334f, y1 = 2.378f, x2 = 2.378f, y2 = 1.333f, x3 = 3.667f, y3 = 1.333f)
                horizontalLineTo(x = 10.0f)
                close()
                // Circle of radius 1 centred at (11, 9.666), made of four cubic quarter curves
                // through (10, 9.666), (11, 10.666) and (12, 9.666).
                moveTo(x = 11.0f, y = 8.666f)
                curveTo(x1 = 10.448f, y1 = 8.666f, x2 = 10.0f, y2 = 9.114f, x3 = 10.0f, y3 = 9.666f)
                curveTo(x1 = 10.0f, y1 = 10.219f, x2 = 10.448f, y2 = 10.666f, x3 = 11.0f, y3 = 10.666f)
                curveTo(x1 = 11.552f, y1 = 10.666f, x2 = 12.0f, y2 = 10.219f, x3 = 12.0f, y3 = 9.666f)
                curveTo(x1 = 12.0f, y1 = 9.114f, x2 = 11.552f, y2 = 8.666f, x3 = 11.0f, y3 = 8.666f)
                close()
                // Strip spanning x 2.667 to 10.667 and y 2.666 to 4.666, rounded with radius 1 on
                // the left; it lies wholly inside the outer body, so even-odd leaves it unfilled.
                moveTo(x = 3.667f, y = 2.666f)
                curveTo(x1 = 3.115f, y1 = 2.666f, x2 = 2.667f, y2 = 3.114f, x3 = 2.667f, y3 = 3.666f)
                curveTo(x1 = 2.667f, y1 = 4.219f, x2 = 3.115f, y2 = 4.666f, x3 = 3.667f, y3 = 4.666f)
                horizontalLineTo(x = 10.667f)
                verticalLineTo(y = 3.333f)
                curveTo(x1 = 10.667f, y1 = 3.0f, x2 = 10.666f, y2 = 2.817f, x3 = 10.649f, y3 = 2.69f)
                // Each of these two curves moves the pen less than 0.01 units, joining the corner
                // curve above to the one that returns to (10, 2.666).
                curveTo(x1 = 10.648f, y1 = 2.689f, x2 = 10.648f, y2 = 2.687f, x3 = 10.647f, y3 = 2.685f)
                curveTo(x1 = 10.646f, y1 = 2.685f, x2 = 10.644f, y2 = 2.685f, x3 = 10.643f, y3 = 2.685f)
                curveTo(x1 = 10.516f, y1 = 2.668f, x2 = 10.333f, y2 = 2.666f, x3 = 10.0f, y3 = 2.666f)
                horizontalLineTo(x = 3.667f)
                close()
            }
        }.build()

        // Nothing in this file resets the field to null once it is assigned.
        return _creditsSolid!!
    }

/**
 * Null until the first read of Icons.CreditsSolid.
 */
private var _creditsSolid: ImageVector? = null

/**
 * File-private, so it does not clash with the same-named Preview in CreditsOutline.kt.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    Box(modifier = Modifier.padding(12.dp)) {
        Image(
            imageVector = Icons.CreditsSolid,
            contentDescription = null
        )
    }
}
