/*
 * Provides a full-width footer panel that stacks caller content at the top-start, painted with a
 * theme colour and optionally topped by a one-stroke divider. The modifier chain order sets the
 * layout: it first reserves the navigation-bar inset, then paints the background and divider, then
 * pads the content. A preview renders it around three sample cards.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.ui.theme.Design

/**
 * Padding and background take design-system tokens rather than raw values, so callers can only
 * pick from the theme's spacing and colour sets; vertical padding is fixed at the M spacing token
 * whichever horizontal token is passed.
 */
@Composable
fun BottomContainer(
    modifier: Modifier = Modifier,
    isDividerVisible: Boolean = true,
    horizontalPadding: Design.Spacing = Design.Spacing.L,
    backgroundColor: Design.Colors = Design.Colors.Surface.Regular,
    content: @Composable () -> Unit,
) {
    // Modifiers wrap from outer to inner, so the navigation-bar inset is taken before the
    // background and divider are drawn. This leaves the inset area outside the painted region, and
    // the later padding shrinks only the content, not the background.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .wrapContentHeight()
            .background(color = backgroundColor.color)
            .drawBehind {
                // Divider along the top edge
                if (isDividerVisible) {
                    // Drawn after the background inside the same bounds, so the line sits on top
                    // of the fill. Because the padding modifier comes later, the line spans the
                    // full width rather than the horizontally padded width. The stroke is centred
                    // on y = 0, so half its width falls above the top edge.
                    drawLine(
                        color = Design.Colors.Stroke.Gray.Regular.color,
                        start = Offset(0f, 0f),
                        end = Offset(size.width, 0f),
                        strokeWidth = Design.Stroke.Default.dp.toPx(),
                    )
                }
            }
            .padding(
                start = horizontalPadding.dp,
                top = Design.Spacing.M.dp,
                end = horizontalPadding.dp,
                bottom = Design.Spacing.M.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Content is laid out from the top with start alignment, inside the M-token top and bottom
        // padding and the chosen horizontal padding.
        content()
    }
}

/**
 * Shows the container with its default divider, L-token horizontal padding and regular surface
 * colour.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    // Only the content slot is passed, so every other parameter keeps its default.
    BottomContainer(
        content = {
            Column(
                verticalArrangement = Arrangement.spacedBy(Design.Spacing.M.dp),
            ) {
                // Clickable card with a no-op handler, used to show the pressed-state styling in
                // the preview.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(Design.Radius.Card.dp),
                    onClick = {},
                ) {
                    // Inner padding and S-token spacing separate the two text lines inside the
                    // card.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(Design.Spacing.M.dp),
                        verticalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp),
                    ) {
                        // Secondary label line in the assistive gray colour.
                        Text(
                            text = "Flight details",
                            style = Design.TextStyle.Regular.MD,
                            color = Design.Colors.Label.Gray.Assistive.color,
                        )
                        // Primary line in medium weight, styled to stand out over the label above.
                        Text(
                            text = "See your flight information",
                            style = Design.TextStyle.Medium.MD,
                            color = Design.Colors.Label.Gray.Primary.color,
                        )
                    }
                }

                // Same card structure as the first, with different sample text.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(Design.Radius.Card.dp),
                    onClick = {},
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(Design.Spacing.M.dp),
                        verticalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp),
                    ) {
                        Text(
                            text = "Seat selection",
                            style = Design.TextStyle.Regular.MD,
                            color = Design.Colors.Label.Gray.Assistive.color,
                        )
                        Text(
                            text = "Selectus a seat you like",
                            style = Design.TextStyle.Medium.MD,
                            color = Design.Colors.Label.Gray.Primary.color,
                        )
                    }
                }

                // Third sample card, so the preview shows how M-token gaps stack between several
                // children.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(Design.Radius.Card.dp),
                    onClick = {},
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(Design.Spacing.M.dp),
                        verticalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp),
                    ) {
                        Text(
                            text = "Booking Info",
                            style = Design.TextStyle.Regular.MD,
                            color = Design.Colors.Label.Gray.Assistive.color,
                        )
                        Text(
                            text = "Confirm your booking information",
                            style = Design.TextStyle.Medium.MD,
                            color = Design.Colors.Label.Gray.Primary.color,
                        )
                    }
                }
            }
        },
    )
}
