/*
 * Builds the 24 by 24 vector for Icons.PayGOutline once, on first access, and caches it in a
 * private file-level variable so later reads return the same ImageVector. The shape is one
 * even-odd filled path: an outer circle and six closed regions inside it. Each inner region
 * becomes a hole, so only the strokes between them are painted. A private preview renders the icon
 * with padding for the IDE.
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
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * The getter checks the cache first and only runs the builder when it is still null, then stores
 * and returns the built vector.
 */
public val Icons.PayGOutline: ImageVector
    get() {
        if (_payGOutline != null) {
            return _payGOutline!!
        }
        // The viewport matches the default size, so at 24dp one path unit draws as one dp.
        _payGOutline = ImageVector.Builder(
            name = "PayGOutline",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            group {
                // The stroke is null, so the stroke width, cap, join and miter values have no
                // visible effect and only the fill is drawn. With EvenOdd, a point inside both the
                // circle and an inner subpath is crossed twice and stays unpainted.
                path(
                    fill = SolidColor(Color(0xFFFEFCFC)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // The outer circle is four cubic quarter arcs centered at (12, 12) with radius
                    // 10.5, spanning 1.5 to 22.5. Each control point sits 5.799 from its end
                    // point, about 0.552 times the radius, which is the usual offset for a
                    // near-circular cubic arc.
                    moveTo(12.0f, 1.5f)
                    curveTo(17.799f, 1.5f, 22.5f, 6.201f, 22.5f, 12.0f)
                    curveTo(22.5f, 17.799f, 17.799f, 22.5f, 12.0f, 22.5f)
                    curveTo(6.201f, 22.5f, 1.5f, 17.799f, 1.5f, 12.0f)
                    curveTo(1.5f, 6.201f, 6.201f, 1.5f, 12.0f, 1.5f)
                    close()
                    // The three lower holes all start on the line y = 13 and close back along it
                    // with horizontalLineTo. The three upper holes end on y = 11, so a painted
                    // band 2 units tall is left across the middle.
                    moveTo(9.023f, 13.0f)
                    curveTo(9.121f, 15.112f, 9.521f, 16.971f, 10.093f, 18.329f)
                    curveTo(10.424f, 19.115f, 10.793f, 19.688f, 11.151f, 20.048f)
                    curveTo(11.506f, 20.404f, 11.792f, 20.5f, 12.0f, 20.5f)
                    curveTo(12.208f, 20.5f, 12.494f, 20.404f, 12.849f, 20.048f)
                    curveTo(13.207f, 19.688f, 13.576f, 19.115f, 13.907f, 18.329f)
                    curveTo(14.479f, 16.971f, 14.879f, 15.112f, 14.977f, 13.0f)
                    horizontalLineTo(9.023f)
                    close()
                    // The right-hand hole starts at x = 16.979, about 2 units right of the center
                    // hole's edge at 14.977. That gap is painted and forms a curved line between
                    // them.
                    moveTo(16.979f, 13.0f)
                    curveTo(16.88f, 15.335f, 16.44f, 17.467f, 15.75f, 19.105f)
                    curveTo(15.653f, 19.335f, 15.549f, 19.557f, 15.44f, 19.771f)
                    curveTo(18.129f, 18.579f, 20.084f, 16.035f, 20.44f, 13.0f)
                    horizontalLineTo(16.979f)
                    close()
                    // This mirrors the right-hand lower hole across x = 12: 3.561 is 24 minus
                    // 20.44, and 7.021 is 24 minus 16.979.
                    moveTo(3.561f, 13.0f)
                    curveTo(3.916f, 16.035f, 5.87f, 18.579f, 8.559f, 19.771f)
                    curveTo(8.45f, 19.557f, 8.347f, 19.335f, 8.25f, 19.105f)
                    curveTo(7.56f, 17.467f, 7.12f, 15.335f, 7.021f, 13.0f)
                    horizontalLineTo(3.561f)
                    close()
                    moveTo(8.559f, 4.228f)
                    curveTo(5.87f, 5.42f, 3.916f, 7.965f, 3.561f, 11.0f)
                    horizontalLineTo(7.021f)
                    curveTo(7.12f, 8.665f, 7.56f, 6.533f, 8.25f, 4.895f)
                    curveTo(8.347f, 4.665f, 8.45f, 4.442f, 8.559f, 4.228f)
                    close()
                    moveTo(15.44f, 4.228f)
                    curveTo(15.55f, 4.442f, 15.653f, 4.665f, 15.75f, 4.895f)
                    curveTo(16.44f, 6.533f, 16.88f, 8.665f, 16.979f, 11.0f)
                    horizontalLineTo(20.44f)
                    curveTo(20.084f, 7.964f, 18.13f, 5.42f, 15.44f, 4.228f)
                    close()
                    // The upper center hole mirrors the lower one across y = 12, running from the
                    // top point (12, 3.5) down to y = 11.
                    moveTo(12.0f, 3.5f)
                    curveTo(11.792f, 3.5f, 11.506f, 3.596f, 11.151f, 3.952f)
                    curveTo(10.793f, 4.312f, 10.424f, 4.884f, 10.093f, 5.671f)
                    curveTo(9.521f, 7.029f, 9.121f, 8.888f, 9.023f, 11.0f)
                    horizontalLineTo(14.977f)
                    curveTo(14.879f, 8.888f, 14.479f, 7.029f, 13.907f, 5.671f)
                    curveTo(13.576f, 4.884f, 13.207f, 4.312f, 12.849f, 3.952f)
                    curveTo(12.494f, 3.596f, 12.208f, 3.5f, 12.0f, 3.5f)
                    close()
                }
            }
        }.build()
        // The `!!` is needed because Kotlin cannot smart-cast a mutable top-level var to non-null,
        // even just after assigning it.
        return _payGOutline!!
    }

/**
 * Null until the first read of Icons.PayGOutline. After that it holds the single built instance.
 */
private var _payGOutline: ImageVector? = null

/**
 * contentDescription is null, so accessibility services treat the image as decorative.
 */
@Preview
@Composable
private fun Preview() {
    Box(
        modifier = Modifier.padding(12.dp)
    ) {
        Image(imageVector = Icons.PayGOutline, contentDescription = null)
    }
}
