/*
 * Builds a 24-unit vector icon on first access and caches it in a file-private field, so later
 * reads of Icons.DataActive return the same ImageVector. The shape is five filled paths in one
 * accent color: a stem topped by a round head centred at (12, 10), flanked on each side by an
 * inner and an outer arc around that same centre. A private composable shows the icon inside
 * padding.
 */
package com.bratevo.bratevo.ui.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.ui.theme.Design

/**
 * Cache for the built vector; it is null until the first read of Icons.DataActive and then holds
 * that result.
 */
private var _dataActive: ImageVector? = null

/**
 * Extension property on the Material Icons object, so callers write Icons.DataActive the same way
 * as the stock icons.
 */
val Icons.DataActive: ImageVector
	get() {
		// Cache hit: the builder is skipped, so the returned vector keeps whatever accent color
		// was read on the first access.
		if (_dataActive != null) {
			return _dataActive!!
		}
		// Viewport and default size are both 24, so one path unit maps to 1dp when the icon is
		// drawn at its default size.
		_dataActive = ImageVector.Builder(
            name = "DataActive",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // All five paths share these settings: fill only with a null stroke, so the stroke
            // width, cap, join and miter values have no visible effect, and NonZero fill makes
            // each closed outline solid.
            path(
                fill = SolidColor(Design.Colors.Icon.Accents.Accent.color),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Head and stem: the curves trace a circle of radius 3 around (12, 10), spanning x
                // 9 to 15. The stem then drops from y 12.825 to 21 between x 11 and 13, with a
                // rounded foot reaching y 22.
                moveTo(12.0f, 7.0f)
                curveTo(13.657f, 7.0f, 15.0f, 8.344f, 15.0f, 10.0f)
                curveTo(15.0f, 11.306f, 14.164f, 12.412f, 13.0f, 12.825f)
                verticalLineTo(21.0f)
                curveTo(13.0f, 21.552f, 12.552f, 22.0f, 12.0f, 22.0f)
                curveTo(11.448f, 22.0f, 11.0f, 21.552f, 11.0f, 21.0f)
                verticalLineTo(12.825f)
                curveTo(9.836f, 12.412f, 9.0f, 11.306f, 9.0f, 10.0f)
                curveTo(9.0f, 8.344f, 10.343f, 7.0f, 12.0f, 7.0f)
                close()
            }
            path(
                fill = SolidColor(Design.Colors.Icon.Accents.Accent.color),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Left outer arc: its outer edge is at x 1 and its inner edge at x 3, which are
                // radii 11 and 9 about (12, 10). Its ends are rounded near y 2.3 and y 17.7.
                moveTo(4.308f, 2.28f)
                curveTo(4.706f, 1.897f, 5.338f, 1.91f, 5.721f, 2.308f)
                curveTo(6.103f, 2.706f, 6.091f, 3.339f, 5.692f, 3.721f)
                curveTo(4.027f, 5.321f, 3.0f, 7.545f, 3.0f, 10.0f)
                curveTo(3.0f, 12.456f, 4.027f, 14.68f, 5.692f, 16.28f)
                curveTo(6.09f, 16.662f, 6.103f, 17.295f, 5.721f, 17.693f)
                curveTo(5.338f, 18.091f, 4.706f, 18.103f, 4.308f, 17.721f)
                curveTo(2.271f, 15.764f, 1.0f, 13.029f, 1.0f, 10.0f)
                curveTo(1.0f, 6.972f, 2.271f, 4.237f, 4.308f, 2.28f)
                close()
            }
            path(
                fill = SolidColor(Design.Colors.Icon.Accents.Accent.color),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Right outer arc, the mirror of the left one about x 12: for example 1.0 maps to
                // 23.0 and 4.308 maps to 19.692, each pair summing to 24.
                moveTo(18.279f, 2.308f)
                curveTo(18.662f, 1.91f, 19.294f, 1.897f, 19.692f, 2.28f)
                curveTo(21.729f, 4.237f, 23.0f, 6.972f, 23.0f, 10.0f)
                curveTo(23.0f, 13.029f, 21.729f, 15.764f, 19.692f, 17.721f)
                curveTo(19.294f, 18.103f, 18.662f, 18.091f, 18.279f, 17.693f)
                curveTo(17.897f, 17.295f, 17.91f, 16.662f, 18.308f, 16.28f)
                curveTo(19.973f, 14.68f, 21.0f, 12.456f, 21.0f, 10.0f)
                curveTo(21.0f, 7.545f, 19.973f, 5.321f, 18.308f, 3.721f)
                curveTo(17.909f, 3.339f, 17.897f, 2.706f, 18.279f, 2.308f)
                close()
            }
            path(
                fill = SolidColor(Design.Colors.Icon.Accents.Accent.color),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Left inner arc: its edges are at x 5 and x 7, which are radii 7 and 5 about the
                // same centre. Its ends are rounded near y 5.3 and y 14.7.
                moveTo(6.761f, 5.328f)
                curveTo(7.133f, 4.919f, 7.765f, 4.89f, 8.173f, 5.261f)
                curveTo(8.581f, 5.633f, 8.611f, 6.265f, 8.239f, 6.673f)
                curveTo(7.485f, 7.502f, 7.0f, 8.677f, 7.0f, 10.0f)
                curveTo(7.0f, 11.323f, 7.485f, 12.499f, 8.239f, 13.328f)
                curveTo(8.611f, 13.736f, 8.581f, 14.368f, 8.173f, 14.74f)
                curveTo(7.765f, 15.111f, 7.133f, 15.081f, 6.761f, 14.673f)
                curveTo(5.664f, 13.469f, 5.0f, 11.811f, 5.0f, 10.0f)
                curveTo(5.0f, 8.19f, 5.664f, 6.532f, 6.761f, 5.328f)
                close()
            }
            path(
                fill = SolidColor(Design.Colors.Icon.Accents.Accent.color),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Right inner arc, mirroring the left inner one about x 12, with edges at x 19 and
                // x 17; for example 6.761 maps to 17.239.
                moveTo(15.827f, 5.261f)
                curveTo(16.236f, 4.89f, 16.868f, 4.919f, 17.239f, 5.328f)
                curveTo(18.336f, 6.532f, 19.0f, 8.19f, 19.0f, 10.0f)
                curveTo(19.0f, 11.811f, 18.336f, 13.469f, 17.239f, 14.673f)
                curveTo(16.868f, 15.081f, 16.235f, 15.111f, 15.827f, 14.74f)
                curveTo(15.419f, 14.368f, 15.389f, 13.736f, 15.761f, 13.328f)
                curveTo(16.515f, 12.499f, 17.0f, 11.323f, 17.0f, 10.0f)
                curveTo(17.0f, 8.677f, 16.515f, 7.502f, 15.761f, 6.673f)
                curveTo(15.389f, 6.265f, 15.419f, 5.633f, 15.827f, 5.261f)
                close()
            }
        }.build()

		// The field was assigned just above, so the non-null assertion returns the freshly built
		// vector.
		return _dataActive!!
	}

/**
 * Preview helper; it is private, so only code in this file can call it.
 */
@Composable
private fun Preview() {
    Box(Modifier.padding(Design.Spacing.SM.dp)) {
        // A null contentDescription marks the image as decorative for accessibility services.
        Image(Icons.DataActive, null)
    }
}
