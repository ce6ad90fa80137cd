/*
 * Renders a full-width, pill-shaped row with a title and a trailing chevron button, and both the
 * row and the button call the same onClick callback. The isLoading flag does two things at once:
 * it adds a shimmer effect to the pill and disables every click target, so taps are ignored while
 * loading. Spacing, radius, colours and text style all come from the Design theme object.
 */
package com.bratevo.bratevo.presentation.landing.home.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.ui.theme.Design
import com.valentinilk.shimmer.shimmer

@Composable
fun WhereAreYouTravellingView(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    isLoading: Boolean,
    title: String
) {
    // The outer row adds the caller's modifier plus horizontal and vertical page padding around
    // the pill.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = Design.Spacing.M.dp,
                vertical = Design.Spacing.XS.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Modifier order matters here: clip runs before background, shimmer and clickable, so the
        // fill, the shimmer and the press ripple all stay inside the rounded shape.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Design.Radius.Full.dp))
                .background(Design.Colors.Surface.Contrast.Light.color)
                .then(
                    if (isLoading) Modifier.shimmer()
                    else Modifier
                )
                .clickable(
                    enabled = !isLoading,
                    onClick = onClick
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(start = Design.Spacing.L.dp),
                style = Design.StyleBuilder()
                    .size16()
                    .weightMedium()
                    .setColor(Design.Colors.Text.Primary)
                    .alignLeft()
                    .build()
            )
            Box(
                modifier = Modifier.padding(Design.Spacing.XS.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The icon button repeats onClick and the same enabled flag, so tapping the
                // chevron behaves exactly like tapping the row.
                IconButton(
                    onClick = onClick,
                    modifier = Modifier.size(Design.Spacing.X2L.dp),
                    enabled = !isLoading
                ) {
                    // Reusing the title as contentDescription makes screen readers announce the
                    // same text as the visible label.
                    Icon(
                        imageVector = Icons.Default.ChevronRight,
                        contentDescription = title,
                        tint = Design.Colors.Icon.Tertiary.color
                    )
                }
            }
        }
    }
}

/**
 * Previews only the non-loading state, so the shimmer and disabled look are not shown here.
 */
@Preview
@Composable
private fun Preview() {
    WhereAreYouTravellingView(
        onClick = {},
        isLoading = false,
        title = "Where are you travelling?"
    )
}
