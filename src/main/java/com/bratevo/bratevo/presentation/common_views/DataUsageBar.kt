/*
 * Draws a thin horizontal progress bar: a full-width rounded track in fullBarColor, with a second
 * rounded bar on top whose width is the share remainingAmount makes of fullAmount. Both bars use
 * the same theme height and corner radius, so the filled part lines up with the track.
 */
package com.bratevo.bratevo.presentation.common_views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.ui.theme.Design

/**
 * TODO: This component will be deleted in the future. Do not use.
 */
@Composable
@Deprecated("Do not use, will be deleted with v3")
fun OldDataUsageBar(
    remainingAmount: Float,
    remainingBarColor: Color = Design.Colors.Fill.Accents.Purple.ExtraHigh.color,
    fullAmount: Float,
    fullBarColor: Color = Design.Colors.Fill.Gray.Regular.color
) {

    // The outer box is the track; its width comes from the parent.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(Design.Spacing.XS.dp)
            .background(
                color = fullBarColor,
                shape = RoundedCornerShape(Design.Radius.Small.dp)
            )
    ) {
        // The width fraction is remainingAmount / fullAmount, so the preview's 80 and 100 give 0.8
        // and the filled part covers 80% of the track from its start.
        Box(
            modifier = Modifier
                .fillMaxWidth(remainingAmount.div(fullAmount))
                .height(Design.Spacing.XS.dp)
                .background(
                    color = remainingBarColor,
                    shape = RoundedCornerShape(Design.Radius.Small.dp)
                )
        )
    }

}

@Composable
@Preview
private fun OldDataUsageBarPreview() {
    OldDataUsageBar(
        remainingAmount = 80f,
        fullAmount = 100f
    )
}
