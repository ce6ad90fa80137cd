/*
 * Builds a filled 24 by 24 vector icon in the accent color: a rounded outline with a peaked top,
 * and an arch-shaped band cut out of it. The vector is cached in a file-level variable, so later
 * reads of Icons.HomeActive reuse the first build. The preview draws that same vector.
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
 * Holds the built vector after the first read; the accent color is read once at that point and
 * kept from then on.
 */
private var homeActiveCache: ImageVector? = null

val Icons.HomeActive: ImageVector
    get() {
        // The viewport and the default size are both 24, so path coordinates map one to one onto
        // dp.
        return homeActiveCache ?: ImageVector.Builder(
            name = "HomeActive",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The EvenOdd fill matters here: the second subpath lies wholly inside the first, so
            // points inside both stay empty and the arch shows as a cut-out.
            path(
                fill = SolidColor(Design.Colors.Icon.Accents.Accent.color),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outer outline runs clockwise from the peak at (12, 2). Sloped edges reach
                // (19.65, 7.452) and (4.349, 7.452), and curved corners join the straight sides at
                // x 2 and 22 and the base at y 22.
                moveTo(12f, 2f)
                curveTo(12.849f, 2f, 13.568f, 2.325f, 14.273f, 2.808f)
                curveTo(14.955f, 3.274f, 15.722f, 3.958f, 16.65f, 4.784f)
                lineTo(19.65f, 7.452f)
                curveTo(20.575f, 8.275f, 21.278f, 8.872f, 21.649f, 9.699f)
                curveTo(22.021f, 10.527f, 22f, 11.45f, 22f, 12.688f)
                verticalLineTo(14.995f)
                curveTo(22f, 16.382f, 22.001f, 17.522f, 21.881f, 18.422f)
                curveTo(21.756f, 19.35f, 21.484f, 20.171f, 20.828f, 20.827f)
                curveTo(20.172f, 21.484f, 19.352f, 21.756f, 18.425f, 21.881f)
                curveTo(17.526f, 22.002f, 16.385f, 22f, 15f, 22f)
                horizontalLineTo(9f)
                curveTo(7.614f, 22f, 6.474f, 22.002f, 5.575f, 21.881f)
                curveTo(4.647f, 21.756f, 3.828f, 21.483f, 3.172f, 20.827f)
                curveTo(2.516f, 20.171f, 2.244f, 19.35f, 2.119f, 18.422f)
                curveTo(1.998f, 17.522f, 2f, 16.382f, 2f, 14.995f)
                verticalLineTo(12.688f)
                curveTo(2f, 11.449f, 1.979f, 10.527f, 2.35f, 9.699f)
                curveTo(2.722f, 8.872f, 3.425f, 8.275f, 4.349f, 7.452f)
                lineTo(7.349f, 4.784f)
                curveTo(8.278f, 3.958f, 9.045f, 3.274f, 9.726f, 2.808f)
                curveTo(10.432f, 2.325f, 11.151f, 2f, 12f, 2f)
                close()
                // The inner band has an outer arc of radius 4 and an inner arc of radius 2, both
                // centred on (12, 16). These are joined by two 2-unit-wide legs down to y 19,
                // ending in half circles of radius 1 centred on (9, 19) and (15, 19).
                moveTo(12f, 12f)
                curveTo(9.791f, 12f, 8f, 13.791f, 8f, 16f)
                verticalLineTo(19f)
                curveTo(8f, 19.552f, 8.448f, 20f, 9f, 20f)
                curveTo(9.552f, 20f, 10f, 19.552f, 10f, 19f)
                verticalLineTo(16f)
                curveTo(10f, 14.896f, 10.895f, 14f, 12f, 14f)
                curveTo(13.104f, 14f, 14f, 14.895f, 14f, 16f)
                verticalLineTo(19f)
                curveTo(14f, 19.552f, 14.448f, 20f, 15f, 20f)
                curveTo(15.552f, 20f, 16f, 19.552f, 16f, 19f)
                verticalLineTo(16f)
                curveTo(16f, 13.791f, 14.209f, 12f, 12f, 12f)
                close()
            }
        }.build().also { homeActiveCache = it }
    }

@Preview
@Composable
private fun Preview() {
    Box(modifier = Modifier.padding(Design.Spacing.SM.dp)) {
        Image(imageVector = Icons.HomeActive, contentDescription = null)
    }
}
