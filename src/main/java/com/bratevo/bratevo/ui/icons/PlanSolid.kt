/*
 * Defines a vector icon as an extension property on the Material Icons object, plus a design-time
 * preview that draws it. The getter builds two filled outlines on a 20 by 20 viewport through
 * ImageVector.Builder and stores the result in a file-private variable. Later reads return that
 * stored instance instead of rebuilding it.
 */
package com.bratevo.bratevo.ui.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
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
 * Runs only in the IDE preview; the null content description marks the image as decorative for
 * accessibility.
 */
@Preview
@Composable
private fun Preview() {
    Box(modifier = Modifier.padding(12.dp)) {
        Image(imageVector = Icons.PlanSolid, null)
    }
}

@Suppress("UnusedReceiverParameter")
val Icons.PlanSolid: ImageVector
    get() {
        // Cache hit: reads after the first build skip turning the path data into a vector again.
        if (_planSolid != null) {
            return _planSolid!!
        }
        // Viewport and default size are both 20, so one path unit maps to 1dp at the default size;
        // drawn at 40dp the same coordinates scale by 2.
        _planSolid = Builder(name = "PlanSolid", defaultWidth = 20.0.dp, defaultHeight = 20.0.dp,
                viewportWidth = 20.0f, viewportHeight = 20.0f).apply {
            group {
                // Fill-only path: with stroke null, the stroke width, cap, join and miter
                // arguments have no visible effect; the 0xFF alpha byte makes the fill fully
                // opaque.
                path(fill = SolidColor(Color(0xFF121926)), stroke = null, strokeLineWidth =
                        1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
                    // The last curve of this outline ends back at (8.53, 1.698), so close() seals
                    // the shape without adding a visible segment.
                    moveTo(8.53f, 1.698f)
                    curveTo(9.026f, 1.631f, 9.541f, 1.653f, 10.029f, 1.946f)
                    curveTo(10.512f, 2.236f, 10.779f, 2.678f, 10.966f, 3.144f)
                    curveTo(11.146f, 3.592f, 11.295f, 4.174f, 11.467f, 4.845f)
                    lineTo(12.519f, 8.925f)
                    curveTo(12.533f, 8.98f, 12.565f, 9.099f, 12.579f, 9.211f)
                    curveTo(12.596f, 9.345f, 12.603f, 9.582f, 12.466f, 9.829f)
                    curveTo(12.326f, 10.08f, 12.116f, 10.200f, 11.984f, 10.257f)
                    curveTo(11.878f, 10.303f, 11.757f, 10.336f, 11.706f, 10.35f)
                    lineTo(5.033f, 12.207f)
                    lineTo(6.345f, 17.292f)
                    curveTo(6.459f, 17.737f, 6.191f, 18.192f, 5.746f, 18.307f)
                    curveTo(5.300f, 18.422f, 4.846f, 18.154f, 4.731f, 17.708f)
                    lineTo(2.080f, 7.425f)
                    curveTo(1.907f, 6.755f, 1.756f, 6.174f, 1.696f, 5.693f)
                    curveTo(1.634f, 5.191f, 1.654f, 4.679f, 1.926f, 4.190f)
                    curveTo(2.200f, 3.696f, 2.626f, 3.414f, 3.088f, 3.214f)
                    curveTo(3.524f, 3.024f, 4.090f, 2.869f, 4.732f, 2.690f)
                    lineTo(6.852f, 2.099f)
                    curveTo(7.495f, 1.920f, 8.061f, 1.760f, 8.530f, 1.698f)
                    close()
                }
                // Second outline with the same fill settings; under NonZero filling each closed
                // contour here is painted solid.
                path(fill = SolidColor(Color(0xFF121926)), stroke = null, strokeLineWidth =
                        1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
                    moveTo(15.383f, 2.872f)
                    curveTo(15.672f, 2.792f, 15.982f, 2.873f, 16.195f, 3.085f)
                    curveTo(16.407f, 3.297f, 16.490f, 3.607f, 16.410f, 3.896f)
                    lineTo(15.365f, 7.692f)
                    lineTo(18.091f, 10.432f)
                    curveTo(18.299f, 10.642f, 18.381f, 10.946f, 18.306f, 11.232f)
                    curveTo(18.230f, 11.518f, 18.008f, 11.743f, 17.724f, 11.822f)
                    lineTo(12.424f, 13.298f)
                    curveTo(11.945f, 13.432f, 11.523f, 13.550f, 11.170f, 13.610f)
                    curveTo(10.801f, 13.672f, 10.412f, 13.688f, 10.014f, 13.548f)
                    curveTo(9.726f, 13.446f, 9.461f, 13.287f, 9.235f, 13.081f)
                    curveTo(8.927f, 12.8f, 8.752f, 12.453f, 8.622f, 12.099f)
                    curveTo(8.620f, 12.091f, 8.617f, 12.083f, 8.614f, 12.075f)
                    lineTo(11.929f, 11.153f)
                    curveTo(11.968f, 11.142f, 12.147f, 11.095f, 12.315f, 11.022f)
                    curveTo(12.536f, 10.926f, 12.931f, 10.708f, 13.194f, 10.234f)
                    curveTo(13.452f, 9.770f, 13.433f, 9.330f, 13.406f, 9.109f)
                    curveTo(13.384f, 8.933f, 13.336f, 8.758f, 13.325f, 8.717f)
                    lineTo(12.275f, 4.637f)
                    curveTo(12.201f, 4.353f, 12.126f, 4.070f, 12.051f, 3.798f)
                    lineTo(15.383f, 2.872f)
                    close()
                }
            }
        }
        .build()
        // Non-null because the assignment just above has run.
        return _planSolid!!
    }

/**
 * Set only by the getter above and null until the icon is first read.
 */
@Suppress("ObjectPropertyName")
private var _planSolid: ImageVector? = null
