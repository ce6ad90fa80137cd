/*
 * Draws a short text label inside a thin rounded gray outline, as medium-weight, size-10 secondary
 * text. Only the text is configurable. Border, radius, padding and colors all come from fixed
 * Design tokens. The preview shows one tag on a regular surface.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun BratevoTag(
    text: String
) {
    // The border comes before the padding in the chain, so the outline encloses the padded area.
    // Vertical padding is zero, so the tag's height is just the text line height, while XS
    // horizontal padding keeps the label off the side strokes.
    Box(
        modifier = Modifier
            .border(
                width = Design.Stroke.Default.dp,
                color = Design.Colors.Stroke.Gray.High.color,
                shape = RoundedCornerShape(Design.Radius.Small.dp)
            )
            .padding(
                horizontal = Design.Spacing.XS.dp,
                vertical = 0.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            style = Design.StyleBuilder()
                .weightMedium()
                .size10()
                .setColor(Design.Colors.Text.Secondary)
                .build()
        )
    }
}

@Preview(showSystemUi = true)
@Composable
private fun Preview() {
    // Top and Start alignment keep the tag at its natural size in the corner, showing how it wraps
    // its text.
    Column(
        modifier = Modifier
            .background(Design.Colors.Surface.Regular.color)
            .padding(Design.Spacing.L.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BratevoTag(
            text = "TAG LABEL"
        )
    }
}
