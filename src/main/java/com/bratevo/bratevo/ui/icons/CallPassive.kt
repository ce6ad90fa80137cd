/*
 * Builds an outlined phone-with-signal icon as a 24×24 Compose ImageVector, reached as
 * Icons.CallPassive and cached after the first read in a private file-level variable, the same way
 * CallActive is. The whole icon is a single path, stroked 2 units wide in the theme's primary icon
 * color with round caps and joins. Its fill is transparent, so only the outline shows. The stroked
 * arcs lie on the centre lines of CallActive's filled bands: radii 5 and 9, against bands spanning
 * 4–6 and 8–10.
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
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.ui.theme.Design

val Icons.CallPassive: ImageVector
    get() {
        // The theme color is read only on this first build, and the cached vector keeps that color
        // afterwards.
        if (_callPassive != null) return _callPassive!!

        _callPassive = ImageVector.Builder(
            name = "CallPassive",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Color(0) is the ARGB integer 0, which is fully transparent, so the closed handset
            // outline is not filled in.
            path(
                fill = SolidColor(Color(0)),
                fillAlpha = 1.0f,
                stroke = SolidColor(Design.Colors.Icon.Primary.color),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Each moveTo starts a new subpath within the same path. Both arcs stay open, so
                // round caps finish their ends. This arc is a quarter circle of radius 5 about
                // (12, 12), with a control offset of 2.761 ≈ 0.552 × 5.
                moveTo(12.0f, 7.0f)
                curveTo(14.761f, 7.0f, 17.0f, 9.239f, 17.0f, 12.0f)
                // A quarter circle of radius 9, with a control offset of 4.971 ≈ 0.552 × 9.
                moveTo(12.0f, 3.0f)
                curveTo(16.971f, 3.0f, 21.0f, 7.029f, 21.0f, 12.0f)
                // The handset outline starts at its lower pad. It is the only subpath that close()
                // seals.
                moveTo(17.649f, 17.736f)
                lineTo(15.684f, 15.771f)
                curveTo(15.192f, 15.279f, 14.946f, 15.033f, 14.636f, 14.973f)
                curveTo(14.574f, 14.961f, 14.511f, 14.955f, 14.448f, 14.955f)
                curveTo(14.133f, 14.953f, 13.844f, 15.146f, 13.264f, 15.532f)
                curveTo(12.685f, 15.918f, 12.395f, 16.111f, 12.081f, 16.109f)
                curveTo(12.017f, 16.109f, 11.954f, 16.103f, 11.892f, 16.091f)
                curveTo(11.583f, 16.031f, 11.337f, 15.785f, 10.845f, 15.292f)
                lineTo(8.708f, 13.155f)
                curveTo(8.215f, 12.663f, 7.969f, 12.417f, 7.909f, 12.108f)
                curveTo(7.897f, 12.046f, 7.891f, 11.983f, 7.891f, 11.919f)
                curveTo(7.889f, 11.605f, 8.082f, 11.315f, 8.468f, 10.736f)
                curveTo(8.854f, 10.156f, 9.047f, 9.867f, 9.045f, 9.552f)
                curveTo(9.045f, 9.489f, 9.039f, 9.426f, 9.027f, 9.364f)
                curveTo(8.967f, 9.055f, 8.721f, 8.808f, 8.229f, 8.316f)
                lineTo(6.264f, 6.351f)
                curveTo(5.795f, 5.883f, 5.036f, 5.883f, 4.568f, 6.351f)
                // One long cubic sweeps the back of the handset. Its control points sit outside
                // the viewport, at (-1.499, 12.419) and (11.581, 25.499), but the curve itself
                // passes near (6.56, 17.44) at t = 0.5.
                curveTo(-1.499f, 12.419f, 11.581f, 25.499f, 17.649f, 19.432f)
                curveTo(18.117f, 18.964f, 18.117f, 18.205f, 17.649f, 17.736f)
                close()
            }
        }.build()

        return _callPassive!!
    }

/**
 * Null only until Icons.CallPassive is first read.
 */
private var _callPassive: ImageVector? = null

@Preview
@Composable
private fun Preview() {
    Box(
        modifier = Modifier.padding(Design.Spacing.SM.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // A null contentDescription marks the preview image as decorative for accessibility.
        Image(
            imageVector = Icons.CallPassive,
            contentDescription = null,
        )
    }
}
