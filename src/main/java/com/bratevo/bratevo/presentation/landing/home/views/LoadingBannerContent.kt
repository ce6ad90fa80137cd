/*
 * Draws an empty, shimmering card as a loading placeholder for a banner. The card has no content
 * to size it, so its height comes from the modifier the caller passes in.
 */
package com.bratevo.bratevo.presentation.landing.home.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.ui.theme.Design
import com.valentinilk.shimmer.shimmer

@Composable
fun LoadingBannerContent(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its size constraints apply before fillMaxWidth, the
    // top padding and the shimmer. Because this chain is applied outside the card's own background
    // and border, the top padding shows as a gap above the visible card.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = Design.Spacing.XS.dp)
            .shimmer(),
        colors = CardDefaults.cardColors(
            containerColor = Design.Colors.Fill.Gray.Regular.color,
        ),
        border = BorderStroke(
            Design.Stroke.Default.dp,
            color = Design.Colors.Stroke.Gray.Regular.color,
        ),
        shape = RoundedCornerShape(Design.Radius.Regular.dp),
    ) {
    }
}

@Preview
@Composable
private fun Preview() {
    LoadingBannerContent()
}
