/*
 * Draws a benefit code name as a pill-shaped badge, with small medium-weight bonus-accent text on
 * a light bonus fill inside a bonus-colored outline.
 */
package com.bratevo.bratevo.presentation.purchase.summary.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.ui.theme.Design

@Composable
fun BenefitCodeNameWithCircleView(codeName: String) {
    // Clip runs before background so the fill stays inside the circle shape. The box has no fixed
    // size and wraps the text, so on a box wider than tall CircleShape gives rounded pill ends.
    Box(
        modifier =
        Modifier
            .clip(CircleShape)
            .background(Design.Colors.Fill.Accents.Bonus.ExtraLight.color)
            .border(
                width = Design.Stroke.Default.dp,
                color = Design.Colors.Stroke.Accents.Bonus.High.color,
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // The text padding alone sets the badge's size around the label.
        Text(
            text = codeName,
            modifier =
            Modifier.padding(
                horizontal = Design.Spacing.SM.dp,
                vertical = 2.dp
            ),
            style =
            Design
                .StyleBuilder()
                .size12()
                .weightMedium()
                .setColor(Design.Colors.Text.Accents.Bonus)
                .build()
        )
    }
}

/**
 * Renders the badge with a sample label in the IDE preview.
 */
@Preview
@Composable
private fun Preview() {
    BenefitCodeNameWithCircleView(codeName = "Code Name")
}
