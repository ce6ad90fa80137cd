/*
 * Builds the outlined promo tag vector the first time Icons.PromoOutline is read and keeps it in a
 * private file-level variable, so later reads return that same instance. The builder draws one
 * group with two paths, both coloured from Design.Colors.Subbrands.Reward: a stroked tag outline
 * with a slash, and a small filled dot. A preview composable renders the icon with padding.
 */
package com.bratevo.bratevo.ui.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.ui.theme.Design

/**
 * Holds the built vector after the first getter call and stays null until then.
 */
private var _promoOutline: ImageVector? = null

/** Outlined tag-shaped promo icon on a 24x24 viewport, built once and cached. */
val Icons.PromoOutline: ImageVector
    get() {
        // Once the cache is set, the getter returns early and the builder below does not run
        // again.
        if (_promoOutline != null) return _promoOutline!!
        _promoOutline = ImageVector.Builder(
            name = "PromoOutline",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            group {
                path(
                    fill = SolidColor(Color(0x00000000)),
                    stroke = SolidColor(Design.Colors.Subbrands.Reward.color),
                    strokeLineWidth = 2f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                ) {
                    // This first subpath is a single diagonal stroke from (11.915, 15.877) to
                    // (15.877, 11.915), drawn as the slash inside the tag.
                    moveTo(11.915f, 15.877f)
                    lineTo(15.877f, 11.915f)
                    // This second subpath traces the tag outline from (6.962, 3), using straight
                    // edges joined by cubic curves at the corners, and stays within 3..21 on both
                    // axes.
                    moveTo(6.962f, 3f)
                    horizontalLineTo(9.623f)
                    curveTo(11.243f, 3f, 12.052f, 3f, 12.781f, 3.302f)
                    curveTo(13.509f, 3.603f, 14.081f, 4.176f, 15.227f, 5.321f)
                    lineTo(19.019f, 9.113f)
                    curveTo(20.34f, 10.434f, 21f, 11.094f, 21f, 11.915f)
                    curveTo(21f, 12.736f, 20.34f, 13.396f, 19.019f, 14.717f)
                    lineTo(14.717f, 19.019f)
                    curveTo(13.396f, 20.34f, 12.736f, 21f, 11.915f, 21f)
                    curveTo(11.094f, 21f, 10.434f, 20.34f, 9.113f, 19.019f)
                    lineTo(5.321f, 15.227f)
                    curveTo(4.176f, 14.081f, 3.603f, 13.509f, 3.302f, 12.781f)
                    curveTo(3f, 12.052f, 3f, 11.243f, 3f, 9.623f)
                    verticalLineTo(6.962f)
                    curveTo(3f, 5.094f, 3f, 4.161f, 3.58f, 3.58f)
                    curveTo(4.161f, 3f, 5.094f, 3f, 6.962f, 3f)
                    close()
                }
                // Small filled circle (radius 1.5) centred at (8.5, 8.5)
                path(fill = SolidColor(Design.Colors.Subbrands.Reward.color)) {
                    moveTo(8.5f, 8.5f)
                    // This shifts the start to (7, 8.5), the left edge of the circle.
                    moveToRelative(-1.5f, 0f)
                    // Two half-circle arcs each move 3 units, first to (10, 8.5) and then back to
                    // (7, 8.5), to complete the circle, because a single arc whose end equals its
                    // start would draw nothing.
                    arcToRelative(1.5f, 1.5f, 0f, isMoreThanHalf = true, isPositiveArc = true, 3f, 0f)
                    arcToRelative(1.5f, 1.5f, 0f, isMoreThanHalf = true, isPositiveArc = true, -3f, 0f)
                }
            }
        }.build()
        // The cache was assigned just above, so the non-null assertion holds here.
        return _promoOutline!!
    }

@Preview
@Composable
private fun Preview() {
    // A null content description marks the image as decorative, and the 12dp padding surrounds its
    // default size of 32dp.
    Box(Modifier.padding(12.dp)) { Image(Icons.PromoOutline, null) }
}
