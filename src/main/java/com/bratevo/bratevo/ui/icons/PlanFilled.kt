/*
 * Builds a 24 by 24 vector icon and caches it: a filled circle in the Plan subbrand color, with
 * two shapes in the primary icon color drawn over it. The extension property on Icons builds the
 * ImageVector on its first read and stores it in a file-private nullable variable. Every later
 * read returns that same stored instance. A preview composable shows the icon for the IDE.
 */
package com.bratevo.bratevo.ui.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
 * The colors are read from Design when the icon is built, so they stay fixed in the cached
 * instance for as long as the cache holds it.
 */
public val Icons.PlanFilled: ImageVector
    get() {
        // A non-null cache means the icon was already built, so this returns early and skips the
        // builder work.
        if (_planFilled != null) {
            return _planFilled!!
        }
        // The viewport matches the default size of 24, so one path unit maps to one dp when the
        // icon is drawn at its default size.
        _planFilled = ImageVector.Builder(
            name = "PlanFilled", defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // This path is drawn first, so it forms the background disc under the grouped shapes.
            path(
                fill = SolidColor(Design.Colors.Subbrands.Plan.color),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(0.0f, 12.0f)
                // Each of the four cubic curves draws one quarter of a circle with radius 12
                // centered at (12, 12). The control point offset comes from 12 × (1 − 0.5523) ≈
                // 5.373, the usual cubic approximation of a quarter arc.
                curveTo(0.0f, 5.373f, 5.373f, 0.0f, 12.0f, 0.0f)
                curveTo(18.627f, 0.0f, 24.0f, 5.373f, 24.0f, 12.0f)
                curveTo(24.0f, 18.627f, 18.627f, 24.0f, 12.0f, 24.0f)
                curveTo(5.373f, 24.0f, 0.0f, 18.627f, 0.0f, 12.0f)
                close()
            }
            // The group has an empty name and an EmptyPath clip, so it does not clip. Its paths
            // come after the disc in drawing order, so they paint over it.
            group(
                name = "",
                clipPathData = EmptyPath
            ) {
                // The first foreground shape stays within about x 5.3–14.1 and y 5.3–18.7, inside
                // the disc.
                path(
                    fill = SolidColor(Design.Colors.Icon.Primary.color),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(10.824f, 5.358f)
                    curveTo(11.22f, 5.305f, 11.632f, 5.322f, 12.022f, 5.556f)
                    curveTo(12.409f, 5.788f, 12.622f, 6.142f, 12.772f, 6.515f)
                    curveTo(12.916f, 6.874f, 13.035f, 7.339f, 13.173f, 7.875f)
                    lineTo(14.015f, 11.14f)
                    curveTo(14.026f, 11.184f, 14.052f, 11.279f, 14.063f, 11.369f)
                    curveTo(14.076f, 11.476f, 14.082f, 11.666f, 13.972f, 11.863f)
                    curveTo(13.861f, 12.064f, 13.692f, 12.16f, 13.587f, 12.205f)
                    curveTo(13.502f, 12.242f, 13.405f, 12.268f, 13.364f, 12.28f)
                    lineTo(8.026f, 13.765f)
                    lineTo(9.075f, 17.833f)
                    curveTo(9.167f, 18.19f, 8.952f, 18.554f, 8.596f, 18.646f)
                    curveTo(8.24f, 18.737f, 7.876f, 18.523f, 7.784f, 18.166f)
                    lineTo(5.664f, 9.94f)
                    curveTo(5.525f, 9.404f, 5.404f, 8.939f, 5.356f, 8.554f)
                    curveTo(5.307f, 8.153f, 5.323f, 7.743f, 5.54f, 7.352f)
                    curveTo(5.759f, 6.957f, 6.1f, 6.731f, 6.47f, 6.571f)
                    curveTo(6.819f, 6.419f, 7.271f, 6.295f, 7.785f, 6.151f)
                    lineTo(9.481f, 5.679f)
                    curveTo(9.995f, 5.536f, 10.448f, 5.408f, 10.824f, 5.358f)
                    close()
                }
                // The second foreground shape spans about x 10.9–18.7 and y 6.2–15.0. It uses the
                // same fill as the first shape.
                path(
                    fill = SolidColor(Design.Colors.Icon.Primary.color),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(16.306f, 6.297f)
                    curveTo(16.537f, 6.233f, 16.785f, 6.299f, 16.955f, 6.468f)
                    curveTo(17.125f, 6.637f, 17.191f, 6.886f, 17.128f, 7.117f)
                    lineTo(16.291f, 10.153f)
                    lineTo(18.472f, 12.345f)
                    curveTo(18.639f, 12.513f, 18.704f, 12.757f, 18.644f, 12.985f)
                    curveTo(18.584f, 13.214f, 18.406f, 13.394f, 18.179f, 13.457f)
                    lineTo(13.938f, 14.638f)
                    curveTo(13.556f, 14.745f, 13.218f, 14.84f, 12.935f, 14.888f)
                    curveTo(12.64f, 14.937f, 12.329f, 14.95f, 12.011f, 14.838f)
                    curveTo(11.78f, 14.757f, 11.568f, 14.629f, 11.388f, 14.465f)
                    curveTo(11.141f, 14.24f, 11.001f, 13.962f, 10.897f, 13.679f)
                    curveTo(10.895f, 13.673f, 10.893f, 13.666f, 10.891f, 13.66f)
                    lineTo(13.543f, 12.922f)
                    curveTo(13.574f, 12.914f, 13.717f, 12.876f, 13.852f, 12.818f)
                    curveTo(14.028f, 12.741f, 14.344f, 12.566f, 14.555f, 12.187f)
                    curveTo(14.761f, 11.816f, 14.746f, 11.464f, 14.724f, 11.287f)
                    curveTo(14.707f, 11.146f, 14.668f, 11.006f, 14.66f, 10.974f)
                    lineTo(13.819f, 7.709f)
                    curveTo(13.761f, 7.482f, 13.701f, 7.255f, 13.64f, 7.038f)
                    lineTo(16.306f, 6.297f)
                    close()
                }
            }
        }.build()
        // The non-null assertion holds because the cache was assigned just above.
        return _planFilled!!
    }

/**
 * This is the backing cache for the icon, null until the first read.
 */
private var _planFilled: ImageVector? = null

@Preview
@Composable
private fun Preview() {
    Box(modifier = Modifier.padding(Design.Spacing.SM.dp), contentAlignment = Alignment.TopStart) {
        // A null contentDescription marks the image as decorative, so accessibility services do
        // not announce it.
        Image(imageVector = Icons.PlanFilled, contentDescription = null)
    }
}
