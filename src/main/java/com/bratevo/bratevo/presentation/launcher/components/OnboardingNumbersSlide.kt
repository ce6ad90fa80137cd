/*
 * Draws a static onboarding slide: five phone-number rows, each a flag followed by a number,
 * stacked vertically. The middle row is enlarged and sits inside a shadowed two-layer card.
 * OnboardingNumbersSlide measures the width it is given and derives one scale factor from it. It
 * multiplies that factor into every spacer, padding, corner, shadow and flag size, so the whole
 * layout shrinks or grows together. NumberItem uses isCenter to choose its flag size and text
 * style, and the preview wraps the slide in a padded coloured box.
 */
package com.bratevo.bratevo.presentation.launcher.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.ui.component.FlagIcon
import com.bratevo.bratevo.ui.theme.Design

// Design width that the slide's sizes are scaled against
internal val BASE_WIDTH_DP = 390.dp

@Composable
fun OnboardingNumbersSlide() {
    BoxWithConstraints(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Dividing Dp by Dp yields a plain Float ratio. A 360dp-wide slot gives about 0.92, so the
        // 40dp shadow radius becomes about 37dp.
        val scale = maxWidth / BASE_WIDTH_DP

        // The 50dp vertical padding is the only spacing in the stack that is not multiplied by
        // scale.
        Column(
            modifier = Modifier.fillMaxWidth().padding(vertical = 50.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // alpha runs 0.2, 0.4, 1, 0.4, 0.2, mirrored around the featured row.
            NumberItem(alpha = 0.2f, countryCode = "au", number = "+61 491 570 157", scale = scale)
            // Gaps above the card come from Design spacing tokens, while gaps below it use literal
            // values. All of them are multiplied by scale.
            Spacer(modifier = Modifier.height(Design.Spacing.SM.dp * scale))
            NumberItem(alpha = 0.4f, countryCode = "gb", number = "+44 161 496 0123", scale = scale)
            Spacer(modifier = Modifier.height(Design.Spacing.S.dp * scale))
            // Modifier order sets the layering. The shadow is drawn behind everything, then the
            // white fill covers the full rounded shape. The 8.8*scale padding then insets the
            // green fill, which leaves a white ring around it, and the last padding keeps the row
            // 19*scale away from the green edge. Swapping any padding with a background would
            // change which area each colour covers.
            Box(
                modifier = Modifier
                    .dropShadow(
                        shape = RoundedCornerShape(17.6f.dp * scale),
                        shadow = Shadow(
                            radius = 40f.dp * scale,
                            color = Color(0x99CDD5DF),
                            spread = 0.dp,
                            offset = DpOffset(x = 0.dp, y = 13.2f.dp * scale),
                        ),
                    )
                    .background(
                        color = Design.Colors.Naturals.White.color,
                        shape = RoundedCornerShape(17.6f.dp * scale),
                    )
                    .padding(8.8f.dp * scale)
                    .background(
                        color = Design.Colors.Surface.Green.color,
                        shape = RoundedCornerShape(17.6f.dp * scale),
                    )
                    .padding(19f.dp * scale),
                contentAlignment = Alignment.TopStart,
            ) {
                // With isCenter set, this row gets the larger flag and the bold success-coloured
                // style.
                NumberItem(alpha = 1f, countryCode = "gb", number = "+44 161 496 0123", isCenter = true, scale = scale)
            }
            Spacer(modifier = Modifier.height(16.5f.dp * scale))
            NumberItem(alpha = 0.4f, countryCode = "ca", number = "+1 647 555 0123", scale = scale)
            Spacer(modifier = Modifier.height(13f.dp * scale))
            NumberItem(alpha = 0.2f, countryCode = "au", number = "+61 491 570 110", scale = scale)
        }
    }
}

/**
 * The alpha is applied to the whole Row, so the flag and the text fade together. A scale of 1
 * gives the unscaled design sizes.
 */
@Composable
internal fun NumberItem(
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
        FlagIcon(
            countryCode = countryCode,
            modifier = Modifier.size((if (isCenter) 35.2.dp else 26.4.dp) * scale)
        )
        Spacer(modifier = Modifier.width(8.8.dp * scale))
        Text(
            text = number,
            style = if (isCenter) {
                // Text styles are not multiplied by scale, so only the flag size and gaps follow
                // the width.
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
    // The 50dp horizontal padding narrows the maxWidth the slide measures, so the preview scale
    // reflects the preview width minus 100dp.
    Box(
        modifier = Modifier
            .background(Design.Colors.Surface.Purple.color)
            .padding(horizontal = 50.dp, vertical = 75.dp),
        contentAlignment = Alignment.TopStart // Change this to test different layouts
    ) {
        OnboardingNumbersSlide()
    }
}
