/*
 * Builds the filled promo tag vector the first time Icons.PromoSolid is read and caches it in a
 * private file-level variable for later reads. It draws one path with the even-odd fill rule and
 * three subpaths: the outer tag silhouette, a rounded slash and a circle. The slash and the circle
 * lie inside the silhouette, so even-odd filling cuts them out as holes in the Reward-coloured
 * shape instead of painting over them. A preview composable shows the result.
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.ui.theme.Design

/**
 * Holds the built vector after the first getter call and stays null until then.
 */
private var _promoSolid: ImageVector? = null

/** Filled tag-shaped promo icon on a 24x24 viewport, built once and cached. */
val Icons.PromoSolid: ImageVector
    get() {
        // Once the cache is set, the getter returns early and the builder below does not run
        // again.
        if (_promoSolid != null) return _promoSolid!!
        _promoSolid = ImageVector.Builder(
            name = "PromoSolid",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            group {
                // With EvenOdd, a point is painted only when a ray from it crosses the boundaries
                // an odd number of times. For example, the centre (8.444, 8.444) lies inside both
                // the silhouette and the circle, which gives two crossings, so it stays
                // transparent.
                path(fill = SolidColor(Design.Colors.Subbrands.Reward.color), pathFillType = PathFillType.EvenOdd) {
                    // The outer silhouette starts at (9.621, 2) and spans 2..22 on both axes, one
                    // unit beyond each edge of the outline icon's 3..21 extent.
                    moveTo(9.621f, 2f)
                    curveTo(11.161f, 2f, 12.207f, 1.983f, 13.161f, 2.377f)
                    curveTo(14.114f, 2.772f, 14.841f, 3.524f, 15.93f, 4.613f)
                    lineTo(19.726f, 8.41f)
                    curveTo(20.367f, 9.051f, 20.92f, 9.601f, 21.301f, 10.099f)
                    curveTo(21.698f, 10.62f, 22f, 11.2f, 22f, 11.915f)
                    curveTo(22f, 12.629f, 21.698f, 13.209f, 21.301f, 13.73f)
                    curveTo(20.92f, 14.228f, 20.367f, 14.779f, 19.726f, 15.42f)
                    lineTo(15.42f, 19.726f)
                    curveTo(14.779f, 20.367f, 14.228f, 20.92f, 13.73f, 21.301f)
                    curveTo(13.209f, 21.698f, 12.629f, 22f, 11.915f, 22f)
                    curveTo(11.2f, 22f, 10.62f, 21.698f, 10.099f, 21.301f)
                    curveTo(9.601f, 20.92f, 9.051f, 20.367f, 8.41f, 19.726f)
                    lineTo(4.613f, 15.93f)
                    curveTo(3.524f, 14.841f, 2.772f, 14.114f, 2.377f, 13.161f)
                    curveTo(1.983f, 12.207f, 2f, 11.161f, 2f, 9.621f)
                    verticalLineTo(6.957f)
                    curveTo(2f, 6.051f, 1.998f, 5.27f, 2.081f, 4.649f)
                    curveTo(2.169f, 3.999f, 2.366f, 3.376f, 2.871f, 2.871f)
                    curveTo(3.376f, 2.366f, 3.999f, 2.169f, 4.649f, 2.081f)
                    curveTo(5.27f, 1.998f, 6.051f, 2f, 6.957f, 2f)
                    horizontalLineTo(9.621f)
                    close()
                    // The slash is a closed capsule running between (11.214, 16.581) and (16.581,
                    // 11.214), with both ends rounded by cubic curves.
                    moveTo(16.581f, 11.214f)
                    curveTo(16.194f, 10.826f, 15.567f, 10.826f, 15.179f, 11.214f)
                    lineTo(11.214f, 15.179f)
                    curveTo(10.826f, 15.567f, 10.826f, 16.194f, 11.214f, 16.581f)
                    curveTo(11.601f, 16.969f, 12.228f, 16.969f, 12.616f, 16.581f)
                    lineTo(16.581f, 12.616f)
                    curveTo(16.969f, 12.228f, 16.969f, 11.601f, 16.581f, 11.214f)
                    close()
                    // Four cubic curves approximate a circle centred at (8.444, 8.444) with a
                    // radius of 8.444 − 6.957 = 1.487.
                    moveTo(8.444f, 6.957f)
                    curveTo(7.623f, 6.957f, 6.957f, 7.623f, 6.957f, 8.444f)
                    curveTo(6.957f, 9.266f, 7.623f, 9.932f, 8.444f, 9.932f)
                    curveTo(9.266f, 9.932f, 9.932f, 9.266f, 9.932f, 8.444f)
                    curveTo(9.932f, 7.623f, 9.266f, 6.957f, 8.444f, 6.957f)
                    close()
                }
            }
        }.build()
        // The cache was assigned just above, so the non-null assertion holds here.
        return _promoSolid!!
    }

@Preview
@Composable
private fun Preview() {
    // A null content description marks the image as decorative, and the 12dp padding surrounds its
    // default size of 32dp.
    Box(Modifier.padding(12.dp)) { Image(Icons.PromoSolid, null) }
}
