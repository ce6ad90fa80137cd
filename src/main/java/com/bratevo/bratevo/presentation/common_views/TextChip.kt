/*
 * Draws a short text label inside a thin rounded outline with the secondary icon color, using a
 * medium-weight, centered, secondary-colored text style assembled through Design.StyleBuilder.
 */
package com.bratevo.bratevo.presentation.common_views

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun TextChip(
    text: String
) {
    Box(
        modifier = Modifier
            .border(
                color = Design.Colors.Icon.Secondary.color,
                width = Design.Stroke.Default.dp,
                shape = RoundedCornerShape(Design.Radius.Small.dp)
            )
            .padding(horizontal = Design.Spacing.XS.dp),
    ) {
        Text(
            text = text,
            style = Design.StyleBuilder()
                .weightMedium()
                .setColor(Design.Colors.Text.Secondary)
                .size10()
                .alignCenter()
                .build()
        )
    }
}

@Preview
@Composable
private fun TextChip_Preview() {
    TextChip("MOBILE")
}
