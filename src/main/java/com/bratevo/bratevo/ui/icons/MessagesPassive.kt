/*
 * Builds and caches the outlined, primary-coloured variant of the messages icon as a 24×24 vector.
 * The outline is laid out so it fills the same bounds as the active variant. The getter builds the
 * vector on its first read, stores it in a file-private field and returns that instance
 * afterwards. A design-time preview renders it with padding.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.ui.theme.Design

/**
 * Null until the first read of `Icons.MessagesPassive`, then holds the built vector.
 */
private var _messagesPassive: ImageVector? = null

val Icons.MessagesPassive: ImageVector
  get() {
    if (_messagesPassive != null) return _messagesPassive!!

    _messagesPassive =
      ImageVector.Builder(
          name = "MessagesPassive",
          defaultWidth = 24.dp,
          defaultHeight = 24.dp,
          viewportWidth = 24f,
          viewportHeight = 24f,
        )
        .apply {
          // Only the stroke is visible. The 2-unit stroke is centred on the path, so the edges at
          // x 3 and x 21 draw ink across x 2–22, matching the filled variant.
          path(
            fill = SolidColor(Color.Transparent),
            stroke = SolidColor(Design.Colors.Icon.Primary.color),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
          ) {
            // The two text lines are open subpaths. Round caps extend each end by 1 unit, so the
            // 8–16 line covers 7–17, like the filled variant's upper bar.
            moveTo(8f, 8.5f)
            horizontalLineTo(16f)
            moveTo(8f, 12.5f)
            horizontalLineTo(12f)
            // The bubble outline starts where the tail meets the bottom edge, goes round the body,
            // and returns through the tail; `close` joins it back to (11.5, 18).
            moveTo(11.5f, 18f)
            horizontalLineTo(15f)
            curveTo(17.828f, 18f, 19.243f, 18f, 20.121f, 17.121f)
            curveTo(21f, 16.243f, 21f, 14.828f, 21f, 12f)
            verticalLineTo(9f)
            curveTo(21f, 6.172f, 21f, 4.757f, 20.121f, 3.879f)
            curveTo(19.243f, 3f, 17.828f, 3f, 15f, 3f)
            horizontalLineTo(9f)
            curveTo(6.172f, 3f, 4.757f, 3f, 3.879f, 3.879f)
            curveTo(3f, 4.757f, 3f, 6.172f, 3f, 9f)
            verticalLineTo(14.5f)
            curveTo(3f, 14.964f, 3f, 15.197f, 3.026f, 15.392f)
            curveTo(3.203f, 16.738f, 4.262f, 17.797f, 5.609f, 17.974f)
            curveTo(5.68f, 17.984f, 5.818f, 17.99f, 5.965f, 17.993f)
            curveTo(6.273f, 18.001f, 6.537f, 18.223f, 6.588f, 18.528f)
            curveTo(6.877f, 20.26f, 7.021f, 21.125f, 7.614f, 21.306f)
            curveTo(8.207f, 21.487f, 8.809f, 20.849f, 10.015f, 19.573f)
            lineTo(11.5f, 18f)
            close()
          }
        }
        .build()

    return _messagesPassive!!
  }

@Preview
@Composable
private fun Preview() {
  // Preview only; no content description is needed.
  Box(modifier = Modifier.padding(Design.Spacing.SM.dp)) {
    Image(imageVector = Icons.MessagesPassive, contentDescription = null)
  }
}
