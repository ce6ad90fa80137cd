/*
 * Builds a fixed vector icon as an extension property on the Material Icons object and keeps it in
 * a file-private variable, so the path commands run only on the first read. The getter returns the
 * cached ImageVector when one exists; otherwise it runs the builder, stores the result and returns
 * it. The shape is one path filled with the even-odd rule. That path has an outer closed outline
 * and a second closed outline inside it, so the inner outline shows as a cut-out. A private
 * preview renders the icon for the design tool.
 */
package com.bratevo.bratevo.ui.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Every read goes through this getter. The first call fills _verifiedNumberSolid, and each later
 * call returns that same ImageVector instance.
 */
public val Icons.VerifiedNumberSolid: ImageVector
    get() {
        // Once the vector is built it is reused, so the long list of path commands is not replayed
        // on every read.
        if (_verifiedNumberSolid != null) {
            return _verifiedNumberSolid!!
        }
        // The viewport is 24x24 units drawn at 32x32 dp by default, so each unit spans 32/24 ≈
        // 1.33 dp. For example, the top point at x 12.002 lands about 16 dp from the left edge.
        _verifiedNumberSolid = Builder(name = "VerifiedNumberSolid", defaultWidth = 32.0.dp,
                defaultHeight = 32.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            group {
                // The fill colour is a fixed literal, not a theme value. Stroke is null, so the
                // stroke width, cap, join and miter settings have no visible effect. EvenOdd
                // leaves any area covered by both subpaths unfilled.
                path(fill = SolidColor(Color(0xFFBE8CFB)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = EvenOdd) {
                    // The first subpath is the closed outer outline, spanning the full 0–24 range
                    // on both axes. It is traced from the top centre around the edge and back to
                    // its start.
                    moveTo(12.002f, 0.0f)
                    curveTo(12.83f, 0.0f, 13.624f, 0.329f, 14.209f, 0.914f)
                    lineTo(15.563f, 2.269f)
                    curveTo(15.569f, 2.275f, 15.577f, 2.281f, 15.583f, 2.287f)
                    curveTo(15.782f, 2.486f, 16.051f, 2.598f, 16.332f, 2.599f)
                    lineTo(18.278f, 2.6f)
                    curveTo(19.106f, 2.6f, 19.9f, 2.928f, 20.485f, 3.514f)
                    curveTo(21.071f, 4.099f, 21.4f, 4.894f, 21.4f, 5.722f)
                    verticalLineTo(7.665f)
                    curveTo(21.4f, 7.912f, 21.486f, 8.15f, 21.641f, 8.338f)
                    lineTo(21.711f, 8.415f)
                    lineTo(21.713f, 8.418f)
                    lineTo(23.085f, 9.791f)
                    lineTo(23.291f, 10.019f)
                    curveTo(23.485f, 10.255f, 23.645f, 10.52f, 23.763f, 10.804f)
                    curveTo(23.92f, 11.182f, 24.0f, 11.589f, 24.0f, 11.999f)
                    curveTo(24.0f, 12.409f, 23.92f, 12.816f, 23.763f, 13.195f)
                    curveTo(23.645f, 13.479f, 23.485f, 13.744f, 23.291f, 13.981f)
                    lineTo(23.085f, 14.208f)
                    lineTo(21.711f, 15.583f)
                    curveTo(21.537f, 15.757f, 21.429f, 15.986f, 21.404f, 16.229f)
                    lineTo(21.398f, 16.334f)
                    verticalLineTo(18.278f)
                    curveTo(21.398f, 19.106f, 21.069f, 19.9f, 20.484f, 20.485f)
                    curveTo(19.899f, 21.071f, 19.104f, 21.4f, 18.276f, 21.4f)
                    horizontalLineTo(16.333f)
                    curveTo(16.052f, 21.401f, 15.782f, 21.513f, 15.583f, 21.712f)
                    lineTo(14.207f, 23.086f)
                    curveTo(13.622f, 23.67f, 12.829f, 24.0f, 12.002f, 24.0f)
                    curveTo(11.175f, 24.0f, 10.38f, 23.671f, 9.795f, 23.087f)
                    lineTo(8.419f, 21.711f)
                    curveTo(8.22f, 21.512f, 7.949f, 21.399f, 7.668f, 21.398f)
                    lineTo(7.669f, 21.399f)
                    lineTo(5.724f, 21.398f)
                    curveTo(4.896f, 21.398f, 4.102f, 21.07f, 3.517f, 20.485f)
                    curveTo(2.931f, 19.9f, 2.602f, 19.105f, 2.602f, 18.277f)
                    lineTo(2.601f, 16.334f)
                    curveTo(2.6f, 16.053f, 2.489f, 15.783f, 2.29f, 15.584f)
                    lineTo(0.914f, 14.205f)
                    lineTo(0.915f, 14.204f)
                    curveTo(0.626f, 13.915f, 0.395f, 13.572f, 0.238f, 13.194f)
                    curveTo(0.081f, 12.816f, 0.0f, 12.408f, 0.0f, 11.998f)
                    curveTo(0.0f, 11.588f, 0.081f, 11.182f, 0.238f, 10.803f)
                    curveTo(0.395f, 10.424f, 0.626f, 10.08f, 0.916f, 9.79f)
                    lineTo(2.29f, 8.415f)
                    curveTo(2.489f, 8.216f, 2.6f, 7.946f, 2.601f, 7.665f)
                    lineTo(2.602f, 5.722f)
                    curveTo(2.602f, 4.894f, 2.93f, 4.099f, 3.516f, 3.514f)
                    curveTo(4.101f, 2.928f, 4.896f, 2.599f, 5.724f, 2.599f)
                    horizontalLineTo(7.667f)
                    lineTo(7.666f, 2.6f)
                    curveTo(7.948f, 2.599f, 8.218f, 2.486f, 8.417f, 2.287f)
                    lineTo(8.418f, 2.285f)
                    lineTo(9.795f, 0.914f)
                    curveTo(10.38f, 0.329f, 11.174f, -0.0f, 12.002f, 0.0f)
                    close()
                    // The second subpath lies wholly inside the outer one, at about x 5.9–18.1 and
                    // y 7.9–16.1. Under the even-odd rule it is punched out of the filled area
                    // rather than drawn on top of it.
                    moveTo(17.743f, 8.331f)
                    curveTo(17.374f, 7.921f, 16.742f, 7.887f, 16.331f, 8.257f)
                    lineTo(10.333f, 13.654f)
                    lineTo(7.669f, 11.257f)
                    curveTo(7.258f, 10.887f, 6.626f, 10.921f, 6.257f, 11.331f)
                    curveTo(5.887f, 11.741f, 5.921f, 12.374f, 6.331f, 12.743f)
                    lineTo(9.664f, 15.743f)
                    curveTo(10.044f, 16.085f, 10.622f, 16.085f, 11.002f, 15.743f)
                    lineTo(17.669f, 9.743f)
                    curveTo(18.079f, 9.374f, 18.112f, 8.742f, 17.743f, 8.331f)
                    close()
                }
            }
        }
        .build()
        // The assignment above always stores a non-null value before this line, so the non-null
        // assertion holds here.
        return _verifiedNumberSolid!!
    }

/**
 * Backing cache for the getter; it stays null until the first read and is never cleared in this
 * file.
 */
private var _verifiedNumberSolid: ImageVector? = null

@Preview(showSystemUi = false, showBackground = true, name = "VerifiedNumberSolid")
@Composable
private fun Preview() {
    // The 12 dp padding applies only to the preview. The null contentDescription on the Image
    // means accessibility services treat the icon as decorative.
    Box(modifier = Modifier.padding(12.dp)) {
        Image(imageVector = Icons.VerifiedNumberSolid, contentDescription = null)
    }
}
