/*
 * Builds a filled phone-with-signal icon as a 24×24 Compose ImageVector, reached through an
 * extension property on the Material Icons object, so callers write Icons.CallActive. The getter
 * builds the vector on the first read and stores it in a private file-level variable, so every
 * later read returns that same instance. Each of its three shapes is filled with one accent color
 * from the app's Design theme and has no stroke. A private preview composable draws the icon in
 * the IDE preview pane.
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.ui.theme.Design

/**
 * The 24 dp default size matches the 24-unit viewport, so one path unit is one dp when the icon is
 * drawn at its default size.
 */
public val Icons.CallActive: ImageVector
    get() {
        // Returns the cached instance. The theme color is read only during the first build, so the
        // vector keeps whatever the accent color was at that moment.
        if (_callActive != null) {
            return _callActive!!
        }
        // Three separate paths are drawn in order: the handset, then the short arc, then the long
        // arc. They do not overlap, so their order does not change the result.
        _callActive = ImageVector.Builder(
            name = "CallActive",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Phone body
            path(
                fill = SolidColor(Design.Colors.Icon.Accents.Accent.color),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Starts at the upper end of the handset and traces its whole outline. Each end is
                // a rounded pad joined by a narrow neck, and the fill covers the closed shape.
                moveTo(3.86f, 5.645f)
                curveTo(4.719f, 4.786f, 6.112f, 4.786f, 6.971f, 5.645f)
                lineTo(8.935f, 7.609f)
                curveTo(9.166f, 7.84f, 9.397f, 8.068f, 9.568f, 8.28f)
                curveTo(9.73f, 8.481f, 9.89f, 8.727f, 9.976f, 9.037f)
                lineTo(10.009f, 9.174f)
                lineTo(10.035f, 9.359f)
                curveTo(10.041f, 9.421f, 10.045f, 9.484f, 10.046f, 9.546f)
                curveTo(10.048f, 9.929f, 9.925f, 10.246f, 9.788f, 10.508f)
                curveTo(9.661f, 10.75f, 9.481f, 11.019f, 9.3f, 11.291f)
                curveTo(9.095f, 11.598f, 8.986f, 11.765f, 8.92f, 11.891f)
                // These tiny curves turn the outline round the inner corner of the neck. Each one
                // moves by less than a hundredth of a unit.
                curveTo(8.916f, 11.899f, 8.912f, 11.906f, 8.909f, 11.913f)
                curveTo(8.914f, 11.919f, 8.919f, 11.927f, 8.925f, 11.935f)
                curveTo(9.014f, 12.045f, 9.154f, 12.187f, 9.415f, 12.448f)
                lineTo(11.552f, 14.585f)
                curveTo(11.813f, 14.846f, 11.955f, 14.986f, 12.065f, 15.075f)
                curveTo(12.073f, 15.081f, 12.08f, 15.085f, 12.086f, 15.09f)
                curveTo(12.093f, 15.087f, 12.101f, 15.084f, 12.109f, 15.08f)
                curveTo(12.235f, 15.014f, 12.402f, 14.905f, 12.709f, 14.7f)
                curveTo(12.981f, 14.519f, 13.25f, 14.339f, 13.492f, 14.212f)
                curveTo(13.753f, 14.075f, 14.071f, 13.952f, 14.454f, 13.954f)
                curveTo(14.579f, 13.955f, 14.704f, 13.967f, 14.826f, 13.991f)
                curveTo(15.202f, 14.064f, 15.49f, 14.246f, 15.72f, 14.432f)
                curveTo(15.932f, 14.603f, 16.16f, 14.834f, 16.39f, 15.064f)
                lineTo(18.355f, 17.029f)
                // Rounds off the lower pad with control points that mirror the rounding of the
                // upper pad, so both ends have the same shape.
                curveTo(19.214f, 17.888f, 19.214f, 19.281f, 18.355f, 20.14f)
                curveTo(16.539f, 21.955f, 14.202f, 22.302f, 11.963f, 21.774f)
                curveTo(9.754f, 21.253f, 7.581f, 19.88f, 5.851f, 18.149f)
                curveTo(4.12f, 16.419f, 2.746f, 14.246f, 2.226f, 12.037f)
                curveTo(1.698f, 9.798f, 2.045f, 7.461f, 3.86f, 5.645f)
                close()
            }

            // Inner arc
            path(
                fill = SolidColor(Design.Colors.Icon.Accents.Accent.color),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // A filled quarter-ring band. The outer edge is a quarter circle of radius 6 about
                // (12, 12), running from (12, 6) to (18, 12), with a control offset of 3.314 ≈
                // 0.552 × 6. A cap of radius 1 then turns to (16, 12), and the inner edge runs
                // back along radius 4 to (12, 8). A second cap closes the band at its start.
                moveTo(12.0f, 6.0f)
                curveTo(15.314f, 6.0f, 18.0f, 8.686f, 18.0f, 12.0f)
                curveTo(18.0f, 12.552f, 17.552f, 13.0f, 17.0f, 13.0f)
                curveTo(16.448f, 13.0f, 16.0f, 12.552f, 16.0f, 12.0f)
                curveTo(16.0f, 9.791f, 14.209f, 8.0f, 12.0f, 8.0f)
                curveTo(11.448f, 8.0f, 11.0f, 7.552f, 11.0f, 7.0f)
                curveTo(11.0f, 6.448f, 11.448f, 6.0f, 12.0f, 6.0f)
                close()
            }

            // Outer arc
            path(
                fill = SolidColor(Design.Colors.Icon.Accents.Accent.color),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Built the same way as the inner arc, but larger: the edges lie at radius 10 and
                // radius 8 about (12, 12), with a control offset of 5.523 ≈ 0.552 × 10. The band
                // is therefore also 2 units thick and has rounded ends.
                moveTo(12.0f, 2.0f)
                curveTo(17.523f, 2.0f, 22.0f, 6.477f, 22.0f, 12.0f)
                curveTo(22.0f, 12.552f, 21.552f, 13.0f, 21.0f, 13.0f)
                curveTo(20.448f, 13.0f, 20.0f, 12.552f, 20.0f, 12.0f)
                curveTo(20.0f, 7.582f, 16.418f, 4.0f, 12.0f, 4.0f)
                curveTo(11.448f, 4.0f, 11.0f, 3.552f, 11.0f, 3.0f)
                curveTo(11.0f, 2.448f, 11.448f, 2.0f, 12.0f, 2.0f)
                close()
            }
        }.build()

        // Cannot be null here, because the assignment just above has already run.
        return _callActive!!
    }

/**
 * Holds the built vector between reads. It is null only until Icons.CallActive is first read.
 */
private var _callActive: ImageVector? = null

@Composable
@Preview
private fun Preview() {
    // The padding keeps the icon away from the edge of the preview frame.
    Box(
        modifier = Modifier.padding(Design.Spacing.SM.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            imageVector = Icons.CallActive,
            contentDescription = null,
        )
    }
}
