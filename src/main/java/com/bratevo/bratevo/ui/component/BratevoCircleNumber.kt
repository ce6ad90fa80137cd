/*
 * Draws an integer centred in a filled circle. The caller can override the diameter, fill colour
 * and text style. By default the text is bold and size 14, in the negative text colour, on an
 * extra-high gray fill.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.ui.theme.Design
import com.bratevo.bratevo.ui.theme.BratevoColor

@Composable
fun BratevoCircleNumber(
    modifier: Modifier = Modifier,
    number: Int,
    circleColor: BratevoColor = Design.Colors.Fill.Gray.ExtraHigh,
    size: Design.IconSize = Design.IconSize.Regular,
    textStyle: Design.StyleBuilder = Design.StyleBuilder()
        .size14()
        .weightBold()
        .setColor(Design.Colors.Text.Negative),
) {
    // Size is applied before clip and background, so both the circular clip and its fill match the
    // chosen icon size exactly.
    Box(
        modifier = modifier
            .size(size.dp)
            .clip(CircleShape)
            .background(color = circleColor.color),
        contentAlignment = Alignment.Center,
    ) {
        // The StyleBuilder becomes a text style on each composition. Because the text is
        // number.toString(), a value of -3 shows as "-3".
        Text(
            text = number.toString(),
            style = textStyle.build()
        )
    }
}

@Preview
@Composable
private fun Preview() {
    BratevoCircleNumber(
        number = 1,
        circleColor = Design.Colors.Stroke.Accents.Purple.High,
    )
}
