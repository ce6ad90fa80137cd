package com.bratevo.bratevo.presentation.launcher.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.ui.component.FlagIcon
import com.bratevo.bratevo.ui.theme.Design

// Design width that the slide's sizes are scaled against
private val BASE_WIDTH_DP = 390.dp

@Composable
fun OnboardingNumbersSlide() {
    // BoxWithConstraints supplies maxWidth for the scale ratio, so this slide expects a bounded
    // incoming width.
    BoxWithConstraints(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Dividing Dp by Dp yields a plain Float ratio. A 360dp-wide slot gives about 0.92, so the
        // 24dp gap becomes about 22dp.
        val scale = maxWidth / BASE_WIDTH_DP

        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp * scale),
            horizontalAlignment = Alignment.Start
        ) {
            // Only the middle row is fully opaque and marked isCenter; the rows around it are
            // dimmed to 30%.
            NumberItem(alpha = 0.3f, countryCode = "US", number = "+15550100001", scale = scale)
            NumberItem(alpha = 1f, countryCode = "US", number = "+15550100002", isCenter = true, scale = scale)
            NumberItem(alpha = 0.3f, countryCode = "US", number = "+15550100003", scale = scale)
        }
    }
}

@Composable
private fun NumberItem(
    alpha: Float,
    countryCode: String,
    number: String,
    isCenter: Boolean = false,
    scale: Float = 1f
) {
    Row(
        modifier = Modifier.alpha(alpha),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Before scaling, the center flag is 4/3 the size of the others (35.2 vs 26.4 dp).
        FlagIcon(
            countryCode = countryCode,
            modifier = Modifier.size((if (isCenter) 35.2.dp else 26.4.dp) * scale)
        )
        Spacer(modifier = Modifier.width(8.8.dp * scale))
        // Text size comes from the style alone and is not multiplied by scale.
        Text(
            text = number,
            style = if (isCenter) {
                Design.StyleBuilder().weightBold().size24()
                    .setColor(Design.Colors.Text.Semantics.Success).build()
            } else {
                Design.StyleBuilder().weightMedium().size20()
                    .setColor(Design.Colors.Text.Secondary).build()
            }
        )

    }
}

@Preview
@Composable
fun PreviewOnboardingNumbersSlide() {
    Box(
        modifier = Modifier
            .background(Design.Colors.Surface.Purple.color)
            .padding(horizontal = 50.dp, vertical = 75.dp),
        contentAlignment = Alignment.TopStart // Change this to test different layouts
    ) {
        OnboardingNumbersSlide()
    }
}
