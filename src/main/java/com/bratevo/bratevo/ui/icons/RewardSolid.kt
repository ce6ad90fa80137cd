/*
 * Builds a vector icon once and caches it in a file-private variable, so every read of the
 * Icons.RewardSolid extension property returns the same ImageVector. On first use the getter
 * assembles three filled paths in a 20 by 20 viewport and stores the result before returning it. A
 * private preview composable renders the icon for design-time inspection.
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Extension properties cannot hold a backing field, so the cached value lives in _rewardSolid
 * below.
 */
val Icons.RewardSolid: ImageVector
    get() {
        // After the first build, every read returns the same instance and the builder never runs
        // again.
        if (_rewardSolid != null) {
            return _rewardSolid!!
        }
        // The 20-unit viewport maps to the 32dp default size, so each unit draws as 1.6dp. For
        // example, the point (10, 10) lands at (16dp, 16dp).
        _rewardSolid = ImageVector.Builder(
            name = "RewardSolid",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 20.0f,
            viewportHeight = 20.0f
        ).apply {
            group {
                // Left lower panel spanning x 3.333 to 9.167 and y 10.003 to 18.333, with curves
                // rounding its lower-left corner.
                path(fill = SolidColor(Color(0xFFFEFCFC))) {
                    moveTo(9.167f, 10.003f)
                    verticalLineTo(18.333f)
                    curveTo(8.012f, 18.333f, 7.062f, 18.335f, 6.313f, 18.234f)
                    curveTo(5.539f, 18.13f, 4.857f, 17.904f, 4.31f, 17.357f)
                    curveTo(3.763f, 16.811f, 3.537f, 16.128f, 3.433f, 15.355f)
                    curveTo(3.332f, 14.606f, 3.333f, 13.657f, 3.333f, 12.502f)
                    verticalLineTo(10.003f)
                    horizontalLineTo(9.167f)
                    close()
                }
                // Mirrors the left panel from x 10.833 to 16.667, leaving a 1.666-unit vertical
                // gap between the panels.
                path(fill = SolidColor(Color(0xFFFEFCFC))) {
                    moveTo(16.667f, 12.502f)
                    curveTo(16.667f, 13.657f, 16.668f, 14.606f, 16.567f, 15.355f)
                    curveTo(16.463f, 16.128f, 16.237f, 16.811f, 15.69f, 17.357f)
                    curveTo(15.143f, 17.904f, 14.46f, 18.13f, 13.687f, 18.234f)
                    curveTo(12.938f, 18.335f, 11.988f, 18.333f, 10.833f, 18.333f)
                    verticalLineTo(10.003f)
                    horizontalLineTo(16.667f)
                    verticalLineTo(12.502f)
                    close()
                }
                // Even-odd filling makes the two small closed subpaths inside the outer outline
                // draw as holes, whatever their winding direction.
                path(
                    fill = SolidColor(Color(0xFFFEFCFC)),
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // The outer outline has two rounded lobes meeting at x 10 along the top, over
                    // a full-width band from y 5.838 to 9.17 with rounded ends.
                    moveTo(7.083f, 1.667f)
                    curveTo(8.694f, 1.667f, 10.0f, 2.972f, 10.0f, 4.582f)
                    curveTo(10.0f, 2.972f, 11.306f, 1.667f, 12.917f, 1.667f)
                    horizontalLineTo(13.333f)
                    curveTo(14.714f, 1.667f, 15.833f, 2.785f, 15.833f, 4.166f)
                    curveTo(15.833f, 4.81f, 15.587f, 5.395f, 15.187f, 5.838f)
                    horizontalLineTo(16.667f)
                    curveTo(17.452f, 5.838f, 17.845f, 5.838f, 18.089f, 6.082f)
                    curveTo(18.333f, 6.326f, 18.333f, 6.719f, 18.333f, 7.504f)
                    curveTo(18.333f, 7.852f, 18.332f, 8.122f, 18.31f, 8.337f)
                    curveTo(18.298f, 8.463f, 18.276f, 8.57f, 18.245f, 8.662f)
                    curveTo(18.226f, 8.72f, 18.203f, 8.772f, 18.173f, 8.82f)
                    curveTo(18.149f, 8.858f, 18.122f, 8.894f, 18.089f, 8.926f)
                    curveTo(17.845f, 9.17f, 17.452f, 9.17f, 16.667f, 9.17f)
                    horizontalLineTo(3.333f)
                    curveTo(2.548f, 9.17f, 2.155f, 9.17f, 1.911f, 8.926f)
                    curveTo(1.878f, 8.894f, 1.85f, 8.858f, 1.826f, 8.82f)
                    curveTo(1.796f, 8.772f, 1.773f, 8.72f, 1.754f, 8.662f)
                    curveTo(1.723f, 8.57f, 1.702f, 8.463f, 1.689f, 8.337f)
                    curveTo(1.668f, 8.122f, 1.667f, 7.852f, 1.667f, 7.504f)
                    curveTo(1.667f, 6.719f, 1.667f, 6.326f, 1.911f, 6.082f)
                    curveTo(2.155f, 5.838f, 2.548f, 5.838f, 3.333f, 5.838f)
                    horizontalLineTo(4.813f)
                    curveTo(4.412f, 5.395f, 4.167f, 4.81f, 4.167f, 4.166f)
                    curveTo(4.167f, 2.785f, 5.286f, 1.667f, 6.667f, 1.667f)
                    horizontalLineTo(7.083f)
                    close()
                    // Left inner loop, which the even-odd rule cuts out of the lobe.
                    moveTo(6.667f, 3.333f)
                    curveTo(6.206f, 3.333f, 5.833f, 3.706f, 5.833f, 4.166f)
                    curveTo(5.833f, 4.626f, 6.206f, 4.999f, 6.667f, 4.999f)
                    horizontalLineTo(8.333f)
                    verticalLineTo(4.582f)
                    curveTo(8.333f, 3.892f, 7.774f, 3.333f, 7.083f, 3.333f)
                    horizontalLineTo(6.667f)
                    close()
                    // Right inner loop, a mirror of the left one about x 10.
                    moveTo(12.917f, 3.333f)
                    curveTo(12.226f, 3.333f, 11.667f, 3.892f, 11.667f, 4.582f)
                    verticalLineTo(4.999f)
                    horizontalLineTo(13.333f)
                    curveTo(13.793f, 4.999f, 14.167f, 4.626f, 14.167f, 4.166f)
                    curveTo(14.167f, 3.706f, 13.793f, 3.333f, 13.333f, 3.333f)
                    horizontalLineTo(12.917f)
                    close()
                }
            }
        }.build()

        // The assignment above guarantees this is non-null. The double-bang only satisfies the
        // nullable type of the shared var.
        return _rewardSolid!!
    }

/**
 * Stays null until the first getter call, and only the getter writes it.
 */
private var _rewardSolid: ImageVector? = null

@Preview
@Composable
private fun Preview() {
    // The 12dp padding keeps the icon's edges off the preview frame.
    Box(modifier = Modifier.padding(12.dp)) {
        // With a null contentDescription, accessibility services get no label. The image sizes
        // itself to the vector's 32dp default.
        Image(imageVector = Icons.RewardSolid, contentDescription = null)
    }
}
