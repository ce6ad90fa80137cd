/*
 * Builds and caches the filled, accent-coloured variant of the messages icon as a 24×24 vector: a
 * speech bubble whose two text lines are cut out of the fill. The `Icons.MessagesActive` getter
 * builds the vector on its first read, stores it in a file-private field and returns that same
 * instance on every later read. A design-time preview renders it with padding.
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
 * Holds the built vector; it stays null until the getter's first read and is then reused.
 */
private var _messagesActive: ImageVector? = null

val Icons.MessagesActive: ImageVector
  get() {
    if (_messagesActive != null) return _messagesActive!!

    // The viewport is 24×24 units at 24dp, so one path unit draws as one dp at default size.
    _messagesActive =
      ImageVector.Builder(
          name = "MessagesActive",
          defaultWidth = 24.dp,
          defaultHeight = 24.dp,
          viewportWidth = 24f,
          viewportHeight = 24f,
        )
        .apply {
          // The accent colour is read once, when the vector is built, and the cached vector keeps
          // it. EvenOdd fill leaves each region covered by two subpaths unpainted, so the two bars
          // drawn inside the bubble appear as holes.
          path(
            fill = SolidColor(Design.Colors.Icon.Accents.Accent.color),
            pathFillType = PathFillType.EvenOdd,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
          ) {
            // Outer bubble: a body with rounded corners spanning x 2–22 and y 2–19, plus a tail
            // that leaves the bottom edge at x 11.931 and dips to about y 22.3 before rejoining
            // near x 5.6.
            moveTo(15f, 2f)
            curveTo(16.386f, 2f, 17.526f, 1.998f, 18.425f, 2.119f)
            curveTo(19.353f, 2.244f, 20.172f, 2.516f, 20.828f, 3.172f)
            curveTo(21.484f, 3.828f, 21.756f, 4.647f, 21.881f, 5.575f)
            curveTo(22.002f, 6.474f, 22f, 7.614f, 22f, 9f)
            verticalLineTo(12f)
            curveTo(22f, 13.386f, 22.002f, 14.526f, 21.881f, 15.425f)
            curveTo(21.756f, 16.353f, 21.484f, 17.172f, 20.828f, 17.828f)
            curveTo(20.172f, 18.484f, 19.353f, 18.756f, 18.425f, 18.881f)
            curveTo(17.526f, 19.002f, 16.386f, 19f, 15f, 19f)
            horizontalLineTo(11.931f)
            lineTo(10.742f, 20.259f)
            curveTo(10.163f, 20.872f, 9.651f, 21.418f, 9.204f, 21.771f)
            curveTo(8.764f, 22.118f, 8.11f, 22.503f, 7.322f, 22.263f)
            curveTo(6.535f, 22.023f, 6.207f, 21.339f, 6.035f, 20.805f)
            curveTo(5.881f, 20.326f, 5.769f, 19.695f, 5.649f, 18.981f)
            curveTo(5.59f, 18.977f, 5.533f, 18.973f, 5.477f, 18.966f)
            curveTo(3.683f, 18.729f, 2.271f, 17.317f, 2.034f, 15.523f)
            curveTo(1.998f, 15.246f, 2f, 14.932f, 2f, 14.5f)
            verticalLineTo(9f)
            curveTo(2f, 7.614f, 1.998f, 6.474f, 2.119f, 5.575f)
            curveTo(2.244f, 4.647f, 2.516f, 3.828f, 3.172f, 3.172f)
            curveTo(3.828f, 2.516f, 4.647f, 2.244f, 5.575f, 2.119f)
            curveTo(6.474f, 1.998f, 7.614f, 2f, 9f, 2f)
            horizontalLineTo(15f)
            close()
            // Lower bar: runs x 7–13 and y 11.5–13.5, with ends rounded to radius 1; it is cut
            // from the fill by the even-odd rule.
            moveTo(8f, 11.5f)
            curveTo(7.448f, 11.5f, 7f, 11.948f, 7f, 12.5f)
            curveTo(7f, 13.052f, 7.448f, 13.5f, 8f, 13.5f)
            horizontalLineTo(12f)
            curveTo(12.552f, 13.5f, 13f, 13.052f, 13f, 12.5f)
            curveTo(13f, 11.948f, 12.552f, 11.5f, 12f, 11.5f)
            horizontalLineTo(8f)
            close()
            // Upper bar: the same 2-unit height but longer, running x 7–17.
            moveTo(8f, 7.5f)
            curveTo(7.448f, 7.5f, 7f, 7.948f, 7f, 8.5f)
            curveTo(7f, 9.052f, 7.448f, 9.5f, 8f, 9.5f)
            horizontalLineTo(16f)
            curveTo(16.552f, 9.5f, 17f, 9.052f, 17f, 8.5f)
            curveTo(17f, 7.948f, 16.552f, 7.5f, 16f, 7.5f)
            horizontalLineTo(8f)
            close()
          }
        }
        .build()

    return _messagesActive!!
  }

@Preview
@Composable
private fun Preview() {
  // Preview only; `contentDescription` is null because the image stands alone here.
  Box(modifier = Modifier.padding(Design.Spacing.SM.dp)) {
    Image(imageVector = Icons.MessagesActive, contentDescription = null)
  }
}
