/*
 * Defines a 48 by 48 vector image as an extension property on the Material Icons object, plus an
 * IDE preview of it. The getter builds the ImageVector only while its private top-level field is
 * null, stores it there and returns that instance on later reads. The image is four filled paths
 * drawn in declaration order, so each later path paints over the ones before it. None of the paths
 * uses a stroke.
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.ui.theme.Design

/**
 * Reading this property triggers construction; callers never touch the backing field directly.
 */
public val Icons.PlanFlat: ImageVector
    get() {
        // Once the field is set, reads skip the builder entirely, so the vector is not rebuilt on
        // each access.
        if (_planFlat != null) {
            return _planFlat!!
        }
        // Viewport and default size are both 48, so one path unit is one dp at the default size;
        // drawn at 24 dp, each unit becomes 0.5 dp.
        _planFlat = ImageVector.Builder(
            name = "PlanFlat",
            defaultWidth = 48.0.dp,
            defaultHeight = 48.0.dp,
            viewportWidth = 48f,
            viewportHeight = 48f,
        ).apply {
            // First path: a long slanted dark bar running from near (7, 8) down to near (15, 42),
            // with each short end rounded by the pair of curves around it.
            path(
                fill = SolidColor(Color(0xFF121926)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(13.35f, 40.894f)
                lineTo(5.068f, 9.984f)
                curveTo(4.782f, 8.917f, 5.415f, 7.820f, 6.482f, 7.534f)
                curveTo(7.549f, 7.249f, 8.646f, 7.882f, 8.932f, 8.949f)
                lineTo(17.214f, 39.858f)
                curveTo(17.500f, 40.925f, 16.867f, 42.022f, 15.800f, 42.308f)
                curveTo(14.733f, 42.594f, 13.636f, 41.960f, 13.350f, 40.894f)
                close()
            }
            // Second path, mid blue: the large shape to the right of the bar. The short line pairs
            // at (36.7, 16.4) and (38.2, 21.5) bound a notch cut into its right side.
            path(
                fill = SolidColor(Color(0xFF0B94DF)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(19.945f, 23.552f)
                curveTo(18.882f, 19.586f, 18.351f, 17.604f, 19.088f, 15.975f)
                curveTo(19.223f, 15.675f, 19.389f, 15.389f, 19.581f, 15.121f)
                curveTo(20.623f, 13.669f, 22.606f, 13.137f, 26.571f, 12.075f)
                lineTo(32.118f, 10.589f)
                curveTo(35.759f, 9.613f, 37.579f, 9.125f, 38.398f, 10.115f)
                curveTo(39.216f, 11.104f, 38.396f, 12.801f, 36.754f, 16.194f)
                lineTo(36.672f, 16.363f)
                curveTo(35.955f, 17.846f, 35.596f, 18.588f, 35.789f, 19.306f)
                curveTo(35.981f, 20.025f, 36.663f, 20.488f, 38.026f, 21.414f)
                lineTo(38.181f, 21.519f)
                curveTo(41.299f, 23.637f, 42.858f, 24.696f, 42.644f, 25.962f)
                curveTo(42.430f, 27.228f, 40.610f, 27.716f, 36.969f, 28.692f)
                lineTo(31.422f, 30.178f)
                curveTo(27.456f, 31.241f, 25.474f, 31.772f, 23.845f, 31.035f)
                curveTo(23.545f, 30.899f, 23.259f, 30.734f, 22.991f, 30.542f)
                curveTo(21.539f, 29.500f, 21.007f, 27.517f, 19.945f, 23.552f)
                close()
            }
            // Third path: a darker wedge over the lower left of the second path. It starts and
            // ends at (31.303, 23.154), the same corner the fourth path reaches, so the two shapes
            // touch at that point.
            path(
                fill = SolidColor(Color(0xFF0E628D)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(31.303f, 23.154f)
                lineTo(23.643f, 30.938f)
                curveTo(23.416f, 30.823f, 23.198f, 30.691f, 22.991f, 30.542f)
                curveTo(21.695f, 29.612f, 21.132f, 27.932f, 20.271f, 24.761f)
                lineTo(31.303f, 23.154f)
                close()
            }
            // Fourth path, light blue and drawn last, so it sits on top: a four-sided shape
            // running from (9.172, 9.681) near the bar's upper end to (31.303, 23.154), then back
            // via (14.023, 27.784). Its top edge is bowed by two curves.
            path(
                fill = SolidColor(Color(0xFFA2D8FF)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(9.172f, 9.681f)
                lineTo(16.793f, 7.639f)
                curveTo(21.346f, 6.419f, 23.623f, 5.809f, 25.417f, 6.845f)
                curveTo(27.210f, 7.880f, 27.820f, 10.157f, 29.040f, 14.710f)
                lineTo(31.303f, 23.154f)
                lineTo(14.023f, 27.784f)
                lineTo(9.172f, 9.681f)
                close()
            }
        }.build()

        // The field was assigned just above, so the non-null assertion holds on this first-build
        // path.
        return _planFlat!!
    }

/**
 * Backing cache for the property; it is null until the first read and is never cleared afterwards.
 */
private var _planFlat: ImageVector? = null

/**
 * Design-time preview only: it renders the vector at its default 48 dp inside padding from
 * Design.Spacing.SM.
 */
@Composable
@Preview
private fun Preview() {
    Box(
        modifier = Modifier.padding(Design.Spacing.SM.dp),
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services do
        // not announce it.
        Image(
            imageVector = Icons.PlanFlat,
            contentDescription = null,
        )
    }
}
