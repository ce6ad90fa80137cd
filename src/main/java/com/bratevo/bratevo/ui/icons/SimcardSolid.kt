/*
 * Defines a 24 by 24 solid icon as a Compose ImageVector, exposed as an extension property on
 * Icons, plus a design-time preview. The getter builds the vector on first read and stores it in a
 * file-private nullable field, so later reads return that same instance without rebuilding. The
 * vector is two filled paths in one opaque color. The first is an outer body with a window punched
 * out of it by even-odd filling. The second is a smaller bar drawn back inside that window.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * The backing field is private to this file, so code elsewhere reaches the icon only through this
 * getter.
 */
val Icons.SimcardSolid: ImageVector
    get() {
        // A non-null field means an earlier read already built the vector, which is returned
        // unchanged.
        if (_simcardSolid != null) {
            return _simcardSolid!!
        }
        // Viewport units equal the default dp size, so one path unit draws as 1 dp at default
        // size; for example, the outline spanning x 3 to 21 comes out 18 dp wide.
        _simcardSolid = ImageVector.Builder(
            name = "SimcardSolid",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // A plain rectangle from (9,14) to (15,17). It sits inside the window cut by the
            // second path, so it shows as a solid bar within that window.
            path(
                fill = SolidColor(Color(0xFF9A47F4)),
            ) {
                moveTo(9f, 17f)
                verticalLineTo(14f)
                horizontalLineTo(15f)
                verticalLineTo(17f)
                horizontalLineTo(9f)
                close()
            }
            // EvenOdd is required because this path has two subpaths wound in the same direction.
            // A point inside both is crossed twice and left unfilled, which turns the inner shape
            // into a hole; with the default NonZero rule the window would fill in.
            path(
                fill = SolidColor(Color(0xFF9A47F4)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outline starts on the top edge and runs left along y 1, down x 3, right
                // along y 23 and up x 21, with short curves rounding each corner.
                moveTo(13.691f, 1.111f)
                curveTo(13.228f, 0.999f, 12.749f, 1.0f, 12.114f, 1.0f)
                lineTo(8.759f, 1.0f)
                curveTo(7.954f, 1.0f, 7.289f, 1.0f, 6.748f, 1.044f)
                curveTo(6.186f, 1.09f, 5.669f, 1.189f, 5.184f, 1.436f)
                curveTo(4.431f, 1.82f, 3.819f, 2.431f, 3.436f, 3.184f)
                curveTo(3.189f, 3.669f, 3.09f, 4.186f, 3.044f, 4.748f)
                curveTo(3.0f, 5.289f, 3.0f, 5.954f, 3.0f, 6.759f)
                verticalLineTo(17.241f)
                curveTo(3.0f, 18.046f, 3.0f, 18.711f, 3.044f, 19.252f)
                curveTo(3.09f, 19.814f, 3.189f, 20.331f, 3.436f, 20.816f)
                curveTo(3.819f, 21.569f, 4.431f, 22.181f, 5.184f, 22.564f)
                curveTo(5.669f, 22.811f, 6.186f, 22.91f, 6.748f, 22.956f)
                curveTo(7.289f, 23.0f, 7.954f, 23.0f, 8.759f, 23.0f)
                horizontalLineTo(15.241f)
                curveTo(16.046f, 23.0f, 16.711f, 23.0f, 17.252f, 22.956f)
                curveTo(17.814f, 22.91f, 18.331f, 22.811f, 18.816f, 22.564f)
                curveTo(19.569f, 22.181f, 20.181f, 21.569f, 20.564f, 20.816f)
                curveTo(20.811f, 20.331f, 20.91f, 19.814f, 20.956f, 19.252f)
                curveTo(21.0f, 18.711f, 21.0f, 18.046f, 21.0f, 17.241f)
                // From y 9.886 the right edge bends into a diagonal that meets the top edge near x
                // 13.7, so the top-right corner is cut off rather than rounded; the line to
                // (16.041,2.627) is that diagonal.
                lineTo(21.0f, 9.886f)
                curveTo(21.0f, 9.251f, 21.001f, 8.772f, 20.889f, 8.309f)
                curveTo(20.792f, 7.901f, 20.63f, 7.511f, 20.411f, 7.153f)
                curveTo(20.162f, 6.747f, 19.823f, 6.408f, 19.373f, 5.959f)
                lineTo(16.041f, 2.627f)
                curveTo(15.592f, 2.178f, 15.253f, 1.838f, 14.847f, 1.589f)
                curveTo(14.49f, 1.37f, 14.099f, 1.209f, 13.691f, 1.111f)
                close()
                // Second subpath: a rounded rectangle from x 7 to 17 and y 12 to 19, traced in the
                // same direction as the outline, which becomes the hole around the bar.
                moveTo(8.777f, 12.0f)
                curveTo(8.658f, 12.0f, 8.515f, 12.0f, 8.39f, 12.01f)
                curveTo(8.245f, 12.022f, 8.037f, 12.052f, 7.819f, 12.163f)
                curveTo(7.537f, 12.307f, 7.307f, 12.537f, 7.163f, 12.819f)
                curveTo(7.052f, 13.037f, 7.022f, 13.245f, 7.01f, 13.39f)
                curveTo(7.0f, 13.516f, 7.0f, 13.658f, 7.0f, 13.777f)
                verticalLineTo(17.223f)
                curveTo(7.0f, 17.342f, 7.0f, 17.485f, 7.01f, 17.61f)
                curveTo(7.022f, 17.755f, 7.052f, 17.963f, 7.163f, 18.181f)
                curveTo(7.307f, 18.463f, 7.537f, 18.693f, 7.819f, 18.837f)
                curveTo(8.037f, 18.948f, 8.245f, 18.978f, 8.39f, 18.99f)
                curveTo(8.515f, 19.0f, 8.658f, 19.0f, 8.777f, 19.0f)
                horizontalLineTo(15.223f)
                curveTo(15.342f, 19.0f, 15.484f, 19.0f, 15.61f, 18.99f)
                curveTo(15.755f, 18.978f, 15.963f, 18.948f, 16.181f, 18.837f)
                curveTo(16.463f, 18.693f, 16.693f, 18.463f, 16.837f, 18.181f)
                curveTo(16.948f, 17.963f, 16.978f, 17.755f, 16.99f, 17.61f)
                curveTo(17.0f, 17.485f, 17.0f, 17.342f, 17.0f, 17.223f)
                verticalLineTo(13.777f)
                curveTo(17.0f, 13.658f, 17.0f, 13.516f, 16.99f, 13.39f)
                curveTo(16.978f, 13.245f, 16.948f, 13.037f, 16.837f, 12.819f)
                curveTo(16.693f, 12.537f, 16.463f, 12.307f, 16.181f, 12.163f)
                curveTo(15.963f, 12.052f, 15.755f, 12.022f, 15.61f, 12.01f)
                curveTo(15.484f, 12.0f, 15.342f, 12.0f, 15.223f, 12.0f)
                horizontalLineTo(8.777f)
                close()
            }
        }.build()
        // The field was assigned just above, so it is non-null here.
        return _simcardSolid!!
    }

/**
 * Null until the getter's first read, then holds the built vector; nothing in this file resets it.
 */
private var _simcardSolid: ImageVector? = null

@Preview(name = "SimcardSolid")
@Composable
private fun Preview() {
    Box(Modifier.padding(12.dp)) {
        Image(Icons.SimcardSolid, contentDescription = null)
    }
}
