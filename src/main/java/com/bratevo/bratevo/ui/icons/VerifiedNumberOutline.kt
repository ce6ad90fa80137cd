/*
 * Defines a vector icon as an extension property on Icons, plus a design-time preview that shows
 * it. The getter builds the ImageVector on first read and stores it in a private file-level
 * variable. Every later read returns that same instance, so the path commands are turned into
 * nodes once per process. The image is two filled paths on a 24-unit viewport: a check-mark band,
 * and a badge outline whose hollow centre comes from the even-odd fill rule. The preview only
 * reads the property, so it goes through the same cache.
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
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Extension on the Icons object, so callers write Icons.VerifiedNumberOutline as they would a
 * built-in icon. The property has no backing field of its own and relies on the file-private
 * variable below.
 */
public val Icons.VerifiedNumberOutline: ImageVector
    get() {
        // Once the vector is built, the cached one is returned as is. The !! is needed because
        // Kotlin does not smart-cast a mutable top-level var after a null check, since its value
        // could change between the check and the read.
        if (_verifiedNumberOutline != null) {
            return _verifiedNumberOutline!!
        }
        // The 24x24 viewport is scaled to a default 32dp square, so one path unit is 32/24, about
        // 1.333dp. For example, the outline's bottom point at (12, 24) lands at (16dp, 32dp).
        _verifiedNumberOutline = ImageVector.Builder(
            name = "VerifiedNumberOutline",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            group {
            }
            group {
                // First path: the check mark. It is kept as its own path so the even-odd rule of
                // the badge below cannot cut holes in it. Stroke is null, so the width, cap, join
                // and miter values have no visible effect and only the fill is drawn.
                path(
                    fill = SolidColor(Color(0xFFBE8CFB)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The outline starts at the upper-right tip near (16.3, 8.3) and rounds that
                    // tip. It then runs down-left to the bottom of the V near (10.3, 16) and
                    // up-left to the left tip near (6.3, 12.7). After rounding that tip it comes
                    // back through the inner corner to the start, giving a band about 2 units
                    // thick.
                    moveTo(16.331f, 8.257f)
                    curveTo(16.741f, 7.887f, 17.374f, 7.92f, 17.743f, 8.331f)
                    curveTo(18.112f, 8.741f, 18.079f, 9.374f, 17.669f, 9.743f)
                    lineTo(11.002f, 15.743f)
                    // Rounds the bottom of the V between two points at y 15.743. Both control
                    // points sit at y 16.085, so the lowest drawn y is 0.25 × 15.743 + 0.75 ×
                    // 16.085 ≈ 16.0.
                    curveTo(10.622f, 16.085f, 10.044f, 16.085f, 9.664f, 15.743f)
                    lineTo(6.331f, 12.743f)
                    curveTo(5.92f, 12.373f, 5.887f, 11.741f, 6.257f, 11.331f)
                    curveTo(6.626f, 10.92f, 7.258f, 10.887f, 7.669f, 11.257f)
                    // Inner corner of the V, where the left arm's inner edge meets the right
                    // arm's. The straight line from here back to (16.331, 8.257) closes the band.
                    lineTo(10.333f, 13.654f)
                    lineTo(16.331f, 8.257f)
                    close()
                }
                // Second path: the badge outline. Under even-odd fill, a point is painted only
                // when a ray from it crosses the contours an odd number of times. With an outer
                // and an inner contour, only the band between them is painted. For example, (12,
                // 1) lies inside the outer contour only and is filled, while (12, 12) lies inside
                // both and stays empty.
                path(
                    fill = SolidColor(Color(0xFFBE8CFB)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // The outer contour starts at the top centre (12, 0) and goes clockwise. It
                    // alternates between rounded points on the axes, such as (24, 12) on the
                    // right, and rounded square corners near (21.4, 2.6). Its extremes reach 0 and
                    // 24 on both axes, so the badge spans the whole viewport.
                    moveTo(12.002f, -0.0f)
                    curveTo(12.829f, -0.0f, 13.623f, 0.329f, 14.209f, 0.914f)
                    lineTo(15.562f, 2.268f)
                    curveTo(15.569f, 2.274f, 15.576f, 2.28f, 15.583f, 2.287f)
                    curveTo(15.781f, 2.486f, 16.051f, 2.598f, 16.332f, 2.598f)
                    lineTo(18.278f, 2.599f)
                    curveTo(19.106f, 2.6f, 19.9f, 2.928f, 20.485f, 3.513f)
                    curveTo(21.07f, 4.099f, 21.4f, 4.893f, 21.4f, 5.721f)
                    verticalLineTo(7.665f)
                    curveTo(21.4f, 7.912f, 21.486f, 8.149f, 21.64f, 8.338f)
                    lineTo(21.711f, 8.415f)
                    lineTo(21.713f, 8.418f)
                    lineTo(23.085f, 9.791f)
                    lineTo(23.291f, 10.018f)
                    curveTo(23.485f, 10.255f, 23.645f, 10.52f, 23.763f, 10.804f)
                    curveTo(23.919f, 11.182f, 24.0f, 11.589f, 24.0f, 11.999f)
                    lineTo(23.996f, 12.153f)
                    curveTo(23.978f, 12.511f, 23.9f, 12.864f, 23.763f, 13.195f)
                    lineTo(23.667f, 13.404f)
                    curveTo(23.563f, 13.609f, 23.437f, 13.803f, 23.291f, 13.98f)
                    lineTo(23.085f, 14.208f)
                    lineTo(21.711f, 15.583f)
                    lineTo(21.648f, 15.65f)
                    curveTo(21.51f, 15.814f, 21.425f, 16.016f, 21.404f, 16.229f)
                    lineTo(21.398f, 16.334f)
                    verticalLineTo(18.278f)
                    lineTo(21.394f, 18.432f)
                    curveTo(21.356f, 19.204f, 21.033f, 19.936f, 20.484f, 20.485f)
                    lineTo(20.372f, 20.592f)
                    curveTo(19.837f, 21.076f, 19.152f, 21.36f, 18.431f, 21.396f)
                    lineTo(18.276f, 21.4f)
                    horizontalLineTo(16.333f)
                    curveTo(16.052f, 21.401f, 15.781f, 21.513f, 15.583f, 21.712f)
                    lineTo(14.207f, 23.086f)
                    curveTo(13.622f, 23.67f, 12.829f, 24.0f, 12.002f, 24.0f)
                    lineTo(11.846f, 23.996f)
                    curveTo(11.127f, 23.96f, 10.441f, 23.676f, 9.907f, 23.193f)
                    lineTo(9.795f, 23.087f)
                    lineTo(8.419f, 21.711f)
                    curveTo(8.22f, 21.511f, 7.949f, 21.399f, 7.668f, 21.398f)
                    lineTo(7.669f, 21.399f)
                    lineTo(5.723f, 21.398f)
                    curveTo(4.948f, 21.398f, 4.201f, 21.109f, 3.629f, 20.592f)
                    lineTo(3.516f, 20.485f)
                    curveTo(2.967f, 19.937f, 2.644f, 19.203f, 2.605f, 18.431f)
                    lineTo(2.601f, 18.277f)
                    lineTo(2.6f, 16.334f)
                    curveTo(2.6f, 16.087f, 2.515f, 15.85f, 2.36f, 15.661f)
                    lineTo(2.29f, 15.584f)
                    lineTo(0.914f, 14.205f)
                    lineTo(0.915f, 14.204f)
                    curveTo(0.662f, 13.951f, 0.454f, 13.656f, 0.301f, 13.334f)
                    lineTo(0.238f, 13.194f)
                    curveTo(0.081f, 12.815f, -0.0f, 12.408f, -0.0f, 11.998f)
                    curveTo(-0.0f, 11.639f, 0.062f, 11.283f, 0.182f, 10.946f)
                    lineTo(0.238f, 10.802f)
                    curveTo(0.375f, 10.471f, 0.569f, 10.165f, 0.809f, 9.9f)
                    lineTo(0.916f, 9.79f)
                    lineTo(2.29f, 8.415f)
                    curveTo(2.489f, 8.216f, 2.6f, 7.946f, 2.6f, 7.665f)
                    lineTo(2.601f, 5.721f)
                    curveTo(2.601f, 4.945f, 2.89f, 4.198f, 3.409f, 3.626f)
                    lineTo(3.515f, 3.513f)
                    curveTo(4.101f, 2.928f, 4.896f, 2.598f, 5.723f, 2.598f)
                    horizontalLineTo(7.667f)
                    lineTo(7.666f, 2.599f)
                    curveTo(7.947f, 2.599f, 8.218f, 2.486f, 8.417f, 2.287f)
                    lineTo(8.418f, 2.285f)
                    lineTo(9.795f, 0.914f)
                    curveTo(10.38f, 0.329f, 11.174f, -0.0f, 12.002f, -0.0f)
                    close()
                    // The inner contour starts at (12, 2) and runs about 2 units inside the outer
                    // one. For example, its right point is (22, 12) against 24, and its left point
                    // is (2, 12) against 0. That 2-unit gap is the visible border width.
                    moveTo(12.001f, 2.0f)
                    curveTo(11.704f, 2.0f, 11.419f, 2.118f, 11.209f, 2.328f)
                    lineTo(11.206f, 2.331f)
                    lineTo(9.849f, 3.681f)
                    curveTo(9.843f, 3.688f, 9.837f, 3.695f, 9.831f, 3.701f)
                    curveTo(9.26f, 4.272f, 8.483f, 4.598f, 7.668f, 4.599f)
                    curveTo(7.658f, 4.599f, 7.647f, 4.599f, 7.637f, 4.598f)
                    horizontalLineTo(5.723f)
                    curveTo(5.426f, 4.598f, 5.14f, 4.717f, 4.929f, 4.927f)
                    curveTo(4.72f, 5.137f, 4.601f, 5.423f, 4.601f, 5.721f)
                    lineTo(4.6f, 7.669f)
                    curveTo(4.599f, 8.474f, 4.28f, 9.254f, 3.704f, 9.83f)
                    lineTo(3.703f, 9.829f)
                    lineTo(2.33f, 11.204f)
                    curveTo(2.251f, 11.282f, 2.185f, 11.372f, 2.133f, 11.469f)
                    lineTo(2.086f, 11.568f)
                    curveTo(2.029f, 11.705f, 2.0f, 11.852f, 2.0f, 11.998f)
                    curveTo(2.0f, 12.144f, 2.029f, 12.291f, 2.086f, 12.427f)
                    lineTo(2.132f, 12.525f)
                    curveTo(2.183f, 12.621f, 2.25f, 12.71f, 2.33f, 12.791f)
                    curveTo(2.336f, 12.797f, 2.342f, 12.805f, 2.348f, 12.811f)
                    lineTo(3.703f, 14.169f)
                    curveTo(4.28f, 14.745f, 4.599f, 15.524f, 4.6f, 16.329f)
                    lineTo(4.601f, 18.276f)
                    curveTo(4.602f, 18.575f, 4.721f, 18.861f, 4.93f, 19.07f)
                    curveTo(5.14f, 19.279f, 5.425f, 19.398f, 5.723f, 19.398f)
                    horizontalLineTo(7.671f)
                    curveTo(8.485f, 19.399f, 9.262f, 19.725f, 9.833f, 20.297f)
                    lineTo(11.208f, 21.672f)
                    curveTo(11.418f, 21.881f, 11.703f, 21.999f, 12.001f, 21.999f)
                    curveTo(12.297f, 21.999f, 12.583f, 21.882f, 12.794f, 21.671f)
                    lineTo(14.17f, 20.297f)
                    curveTo(14.743f, 19.724f, 15.519f, 19.402f, 16.329f, 19.4f)
                    horizontalLineTo(18.276f)
                    curveTo(18.573f, 19.4f, 18.859f, 19.282f, 19.07f, 19.071f)
                    curveTo(19.28f, 18.861f, 19.398f, 18.576f, 19.398f, 18.278f)
                    verticalLineTo(16.334f)
                    curveTo(19.398f, 16.295f, 19.399f, 16.257f, 19.401f, 16.219f)
                    lineTo(19.407f, 16.114f)
                    lineTo(19.414f, 16.03f)
                    curveTo(19.475f, 15.417f, 19.721f, 14.835f, 20.118f, 14.363f)
                    lineTo(20.297f, 14.168f)
                    lineTo(21.635f, 12.828f)
                    lineTo(21.758f, 12.692f)
                    curveTo(21.823f, 12.61f, 21.876f, 12.522f, 21.915f, 12.429f)
                    lineTo(21.952f, 12.326f)
                    curveTo(21.983f, 12.221f, 22.0f, 12.111f, 22.0f, 12.0f)
                    lineTo(21.994f, 11.888f)
                    curveTo(21.983f, 11.778f, 21.956f, 11.67f, 21.915f, 11.569f)
                    curveTo(21.876f, 11.476f, 21.823f, 11.388f, 21.758f, 11.305f)
                    lineTo(21.635f, 11.17f)
                    lineTo(20.299f, 9.832f)
                    curveTo(20.275f, 9.808f, 20.253f, 9.783f, 20.231f, 9.759f)
                    lineTo(20.23f, 9.76f)
                    lineTo(20.16f, 9.682f)
                    curveTo(20.137f, 9.658f, 20.116f, 9.632f, 20.094f, 9.606f)
                    curveTo(19.648f, 9.062f, 19.4f, 8.376f, 19.4f, 7.666f)
                    verticalLineTo(5.721f)
                    curveTo(19.4f, 5.424f, 19.282f, 5.138f, 19.071f, 4.927f)
                    curveTo(18.861f, 4.718f, 18.576f, 4.599f, 18.278f, 4.599f)
                    lineTo(16.327f, 4.598f)
                    curveTo(15.517f, 4.596f, 14.741f, 4.273f, 14.169f, 3.701f)
                    curveTo(14.183f, 3.715f, 14.195f, 3.727f, 14.206f, 3.737f)
                    curveTo(14.217f, 3.747f, 14.226f, 3.756f, 14.233f, 3.762f)
                    lineTo(14.242f, 3.77f)
                    curveTo(14.236f, 3.765f, 14.228f, 3.758f, 14.219f, 3.75f)
                    curveTo(14.209f, 3.741f, 14.198f, 3.73f, 14.185f, 3.719f)
                    curveTo(14.172f, 3.706f, 14.16f, 3.694f, 14.147f, 3.681f)
                    lineTo(12.795f, 2.328f)
                    curveTo(12.585f, 2.118f, 12.299f, 2.0f, 12.001f, 2.0f)
                    // Closing the inner contour completes the hole. The even-odd rule works across
                    // both subpaths only because they are built inside one path call.
                    close()
                }
            }
        }.build()

        // Read back through !! for the same smart-cast reason as the first check. The value was
        // assigned just above, so it is non-null here.
        return _verifiedNumberOutline!!
    }

/**
 * Cache for the getter above. It is null until the first read of Icons.VerifiedNumberOutline and
 * then keeps the built vector. Being private, only this file can set or reset it.
 */
private var _verifiedNumberOutline: ImageVector? = null

/**
 * Design-time preview for the IDE's Compose tooling. Being private, it cannot be called from other
 * files.
 */
@Preview
@Composable
private fun Preview() {
    // The 12dp padding gives the icon a margin inside the rendered preview.
    Box(
        modifier = Modifier.padding(12.dp)
    ) {
        // With a null contentDescription, accessibility services treat the image as decorative. No
        // size modifier is set, so the image takes the vector's default 32dp size.
        Image(
            imageVector = Icons.VerifiedNumberOutline,
            contentDescription = null
        )
    }
}
