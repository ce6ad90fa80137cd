/*
 * Draws a loading placeholder for an auto top-up banner: a rounded, light-contrast card whose
 * children are plain medium-contrast shapes standing in for an icon, text lines and a trailing
 * control. The shimmer modifier is last in the card's chain, so the animated highlight runs over
 * the whole card and its children together. The card is a row holding a circle, a gap and a
 * weighted column. The column has a top line with two short bars and a small square, and one
 * longer bar below. Every size, radius and colour comes from Design tokens, so the skeleton
 * follows any change to them.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design
import com.valentinilk.shimmer.shimmer

@Composable
fun AutoTopUpBannerLoading(
    modifier: Modifier = Modifier,
) {
    // Clip comes before background so the fill keeps the rounded corners, and padding comes after
    // it so the shapes sit inside the coloured area.
    Row (
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Design.Radius.Large.dp))
            .background(
                color = Design.Colors.Surface.Contrast.Light.color,
            )
            .padding(
                vertical = Design.Spacing.M.dp,
                horizontal = Design.Spacing.M.dp,
            )
            .shimmer(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A circle of IconSize.XLarge sides marks the icon slot; clipping before background makes
        // the fill round rather than square.
        Box(
            modifier = Modifier
                .size(
                    Design.IconSize.XLarge.dp
                )
                .clip(CircleShape)
                .background(Design.Colors.Surface.Contrast.Medium.color),
        )

        Spacer (
            modifier = Modifier.size(Design.Spacing.SM.dp),
        )

        // weight(1f) gives the column all width left after the circle and spacer, so the bars
        // inside start at one x position.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This weighted inner row takes whatever width the square beside it leaves, which
                // pushes the square to the end of the top line.
                Row(
                    modifier = Modifier
                        .weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A Full radius turns each bar into a pill, and all bars share the SM height
                    // so they read as lines of text.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(Design.Radius.Full.dp))
                            .width(Design.Spacing.X5L.dp)
                            .height(Design.Spacing.SM.dp)
                            .background(Design.Colors.Surface.Contrast.Medium.color)
                    )

                    Spacer(
                        modifier = Modifier.width(Design.Spacing.S.dp),
                    )

                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(Design.Radius.Full.dp))
                            .width(Design.Spacing.XL.dp)
                            .height(Design.Spacing.SM.dp)
                            .background(Design.Colors.Surface.Contrast.Medium.color)
                    )
                }

                // A small rounded square the size of a regular icon marks the trailing control on
                // the top line.
                Box(
                    modifier = Modifier
                        .size(Design.IconSize.Regular.dp)
                        .clip(RoundedCornerShape(Design.Radius.Small.dp))
                        .background(Design.Colors.Surface.Contrast.Medium.color)
                )
            }

            Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))

            // The X6L width makes this lower bar longer than the bars above it.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(Design.Radius.Full.dp))
                    .width(Design.Spacing.X6L.dp)
                    .height(Design.Spacing.SM.dp)
                    .background(Design.Colors.Surface.Contrast.Medium.color)
            )
        }
    }
}

/**
 * Renders the skeleton in both light and dark themes inside the app's preview wrapper.
 */
@PreviewLightDark
@Composable
private fun AutoTopUpBannerShimmerPreview() {
    BratevoPreview {
        AutoTopUpBannerLoading()
    }
}
