/*
 * Builds a stroked vector icon once and exposes it as an extension property on Icons, then renders
 * it in a Compose preview. The getter checks the file-private nullable cache first, so the Builder
 * runs only while the cache is null. Later reads return the same stored ImageVector. The preview
 * reads the property the same way any caller would.
 */
package com.bratevo.bratevo.ui.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Round
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

public val Icons.RewardOutline: ImageVector
    get() {
        // Returns the cached vector when it is already set, so the drawing code below is skipped
        // on those reads.
        if (_rewardOutline != null) {
            return _rewardOutline!!
        }
        // The 32dp default size over a 20-unit viewport scales each unit by 1.6dp, so the point
        // (10, 5) lands at (16dp, 8dp).
        _rewardOutline = Builder(name = "RewardOutline", defaultWidth = 32.0.dp, defaultHeight =
                32.0.dp, viewportWidth = 20.0f, viewportHeight = 20.0f).apply {
            group {
                // The fill colour has zero alpha, so every closed shape below shows only its
                // 1.5-unit outline and no filled interior.
                path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFFFEFCFC)),
                        strokeLineWidth = 1.5f, strokeLineCap = Butt, strokeLineJoin = Round,
                        strokeLineMiter = 4.0f, pathFillType = NonZero) {
                    // Draws a vertical stroke at x = 10, the middle of the 20-wide viewport, from
                    // y = 5 down to 17.5.
                    moveTo(10.0f, 5.0f)
                    verticalLineTo(17.5f)
                    // Outlines the lower box spanning x 4.167 to 15.833 and y 9.167 to 17.5, with
                    // curves rounding each corner.
                    moveTo(9.167f, 17.5f)
                    horizontalLineTo(10.833f)
                    curveTo(13.19f, 17.5f, 14.369f, 17.5f, 15.101f, 16.768f)
                    curveTo(15.833f, 16.035f, 15.833f, 14.857f, 15.833f, 12.5f)
                    verticalLineTo(10.833f)
                    curveTo(15.833f, 10.048f, 15.833f, 9.655f, 15.589f, 9.411f)
                    curveTo(15.345f, 9.167f, 14.952f, 9.167f, 14.167f, 9.167f)
                    horizontalLineTo(5.833f)
                    curveTo(5.048f, 9.167f, 4.655f, 9.167f, 4.411f, 9.411f)
                    curveTo(4.167f, 9.655f, 4.167f, 10.048f, 4.167f, 10.833f)
                    verticalLineTo(12.5f)
                    curveTo(4.167f, 14.857f, 4.167f, 16.035f, 4.899f, 16.768f)
                    curveTo(5.631f, 17.5f, 6.81f, 17.5f, 9.167f, 17.5f)
                    close()
                    // Outlines a wider band from x 2.5 to 17.5 whose bottom edge at y 9.167 meets
                    // the top edge of the lower box.
                    moveTo(4.167f, 9.167f)
                    horizontalLineTo(15.833f)
                    curveTo(16.619f, 9.167f, 17.012f, 9.167f, 17.256f, 8.923f)
                    curveTo(17.5f, 8.679f, 17.5f, 8.286f, 17.5f, 7.5f)
                    curveTo(17.5f, 6.714f, 17.5f, 6.321f, 17.256f, 6.077f)
                    curveTo(17.012f, 5.833f, 16.619f, 5.833f, 15.833f, 5.833f)
                    horizontalLineTo(4.167f)
                    curveTo(3.381f, 5.833f, 2.988f, 5.833f, 2.744f, 6.077f)
                    curveTo(2.5f, 6.321f, 2.5f, 6.714f, 2.5f, 7.5f)
                    curveTo(2.5f, 8.286f, 2.5f, 8.679f, 2.744f, 8.923f)
                    curveTo(2.988f, 9.167f, 3.381f, 9.167f, 4.167f, 9.167f)
                    close()
                    // Draws the loop right of the centre line; the loop below mirrors it about x =
                    // 10, using 9.167 where this one uses 10.833.
                    moveTo(10.833f, 5.833f)
                    horizontalLineTo(13.333f)
                    curveTo(14.254f, 5.833f, 15.0f, 5.087f, 15.0f, 4.167f)
                    curveTo(15.0f, 3.246f, 14.254f, 2.5f, 13.333f, 2.5f)
                    horizontalLineTo(12.917f)
                    curveTo(11.766f, 2.5f, 10.833f, 3.433f, 10.833f, 4.583f)
                    verticalLineTo(5.833f)
                    close()
                    moveTo(9.167f, 5.833f)
                    horizontalLineTo(6.667f)
                    curveTo(5.746f, 5.833f, 5.0f, 5.087f, 5.0f, 4.167f)
                    curveTo(5.0f, 3.246f, 5.746f, 2.5f, 6.667f, 2.5f)
                    horizontalLineTo(7.083f)
                    curveTo(8.234f, 2.5f, 9.167f, 3.433f, 9.167f, 4.583f)
                    verticalLineTo(5.833f)
                    close()
                }
            }
        }
        .build()
        // The assignment just above has set the cache, so the non-null assertion holds here.
        return _rewardOutline!!
    }

/**
 * Backing cache for the getter: null until the first read, and only the getter in this file writes
 * to it.
 */
private var _rewardOutline: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // contentDescription is null, so accessibility services treat the image as decorative.
    Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
        Image(imageVector = Icons.RewardOutline, contentDescription = null)
    }
}
