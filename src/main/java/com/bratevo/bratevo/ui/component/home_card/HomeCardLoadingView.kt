/*
 * Draws a skeleton placeholder for a home card while its data loads, made of two stacked rounded
 * panels whose grey blocks and bars shimmer. HomeCardLoadingView is the only public entry point:
 * it lays out TotalViewShimmer above SourceViewShimmer with fixed gaps. Every size, radius and
 * colour comes from the Design tokens, so retuning those tokens reshapes the skeleton. No state is
 * held and nothing is passed in; each call draws the same static layout, and the shimmer library
 * supplies the animation.
 */
package com.bratevo.bratevo.ui.component.home_card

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
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.ui.theme.Design
import com.valentinilk.shimmer.shimmer

/**
 * Takes no parameters, so callers swap it in for the loaded card without wiring any data through.
 */
@Composable
fun HomeCardLoadingView(
) {
    // Outer padding here uses M horizontally and S vertically, which keeps the skeleton inset like
    // the content it stands in for.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = Design.Spacing.M.dp,
                vertical = Design.Spacing.S.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TotalViewShimmer()
        Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
        SourceViewShimmer()
        // This trailing S gap also follows the last panel, so the column ends with space below the
        // source panel as well as between the two.
        Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
    }
}

/**
 * Builds one horizontal panel: a circle with two stacked bars on the left and two short bars plus
 * a small square on the right.
 */
@Composable
private fun TotalViewShimmer() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Design.Radius.Large.dp))
            .background(Design.Colors.Surface.Regular.color)
            .padding(
                start = Design.Spacing.M.dp,
                end = Design.Spacing.SM.dp,
                top = Design.Spacing.S.dp,
                bottom = Design.Spacing.S.dp
            )
            .shimmer(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left group: a Medium circle followed by a two-line text stub.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .size(Design.IconSize.Medium.dp)
                    .clip(CircleShape)
                    .background(Design.Colors.Surface.Contrast.Medium.color)
            )
            Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The XS spacer above and the X2S spacer below the bars are unequal, so the pair
                // of bars sits slightly off the circle's vertical centre rather than exactly on
                // it.
                Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(Design.Radius.Full.dp))
                        .width(Design.Spacing.X5L.dp)
                        .height(Design.Spacing.SM.dp)
                        .background(Design.Colors.Surface.Contrast.Medium.color)
                )
                Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(Design.Radius.Full.dp))
                        .width(Design.Spacing.X6L.dp)
                        .height(Design.Spacing.SM.dp)
                        .background(Design.Colors.Surface.Contrast.Medium.color)
                )
                Spacer(modifier = Modifier.size(Design.Spacing.X2S.dp))
            }
        }
        // Right group. SpaceBetween on the parent pushes it to the trailing edge, whatever widths
        // the left group takes.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(Design.Radius.Full.dp))
                    .width(Design.Spacing.XL.dp)
                    .height(Design.Spacing.SM.dp)
                    .background(Design.Colors.Surface.Contrast.Medium.color)
            )
            Spacer(modifier = Modifier.size(Design.Spacing.X2S.dp))
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(Design.Radius.Full.dp))
                    .width(Design.Spacing.X3L.dp)
                    .height(Design.Spacing.SM.dp)
                    .background(Design.Colors.Surface.Contrast.Medium.color)
            )
            Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
            // Unlike the circle on the left, this square is clipped with the Small radius, so its
            // corners stay only slightly rounded.
            Box(
                modifier = Modifier
                    .size(Design.IconSize.Small.dp)
                    .clip(RoundedCornerShape(Design.Radius.Small.dp))
                    .background(Design.Colors.Surface.Contrast.Medium.color)
            )
        }
    }
}

/**
 * Builds a taller panel: a header row with an icon, bars and dot separators, then an inner lighter
 * box holding two bars of unequal height and one full-width bar.
 */
@Composable
private fun SourceViewShimmer() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Design.Radius.Large.dp))
            .background(Design.Colors.Surface.Regular.color)
            .padding(
                start = Design.Spacing.M.dp,
                end = Design.Spacing.M.dp,
                top = Design.Spacing.SM.dp,
                bottom = Design.Spacing.M.dp
            )
            .shimmer(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The wrapper adds XS padding above and below the icon, so the header row is at
                // least the Medium icon size plus twice XS tall.
                Box(modifier = Modifier.padding(vertical = Design.Spacing.XS.dp)) {
                    Box(
                        modifier = Modifier
                            .size(Design.IconSize.Medium.dp)
                            .clip(RoundedCornerShape(Design.Radius.Small.dp))
                            .background(Design.Colors.Surface.Contrast.Medium.color)
                    )
                }
                Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(Design.Radius.Full.dp))
                        .width(Design.Spacing.XL.dp)
                        .height(Design.Spacing.SM.dp)
                        .background(Design.Colors.Surface.Contrast.Medium.color)
                )
                Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                // A tiny XS circle between two bars stands in for a dot separator. The same shape
                // appears again in the right group.
                Box(
                    modifier = Modifier
                        .size(Design.Spacing.XS.dp)
                        .clip(CircleShape)
                        .background(Design.Colors.Surface.Contrast.Medium.color)
                )
                Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(Design.Radius.Full.dp))
                        .width(Design.Spacing.X6L.dp)
                        .height(Design.Spacing.SM.dp)
                        .background(Design.Colors.Surface.Contrast.Medium.color)
                )
            }
            // Trailing header group: a dot and one XL bar, pinned to the right by SpaceBetween.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .size(Design.Spacing.XS.dp)
                        .clip(CircleShape)
                        .background(Design.Colors.Surface.Contrast.Medium.color)
                )
                Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(Design.Radius.Full.dp))
                        .width(Design.Spacing.XL.dp)
                        .height(Design.Spacing.SM.dp)
                        .background(Design.Colors.Surface.Contrast.Medium.color)
                )
            }
        }
        // An SM gap separates the header row from the inner box below it.
        Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
        // The inner box uses the Light contrast colour under Medium blocks, so it reads as a
        // recessed area inside the Regular panel.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Design.Radius.Regular.dp))
                .background(Design.Colors.Surface.Contrast.Light.color)
                .padding(Design.Spacing.SM.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The top S spacer adds to the box's SM padding, so the first row starts lower than
            // the box's side insets.
            Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // This bar is L tall and the one beside it is M tall. The CenterVertically row
                // lines up their centres, so the pair sketches a large value next to a smaller
                // label.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(Design.Radius.Full.dp))
                        .width(Design.Spacing.XL.dp)
                        .height(Design.Spacing.L.dp)
                        .background(Design.Colors.Surface.Contrast.Medium.color)
                )
                Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(Design.Radius.Full.dp))
                        .width(Design.Spacing.X3L.dp)
                        .height(Design.Spacing.M.dp)
                        .background(Design.Colors.Surface.Contrast.Medium.color)
                )
            }
            Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
            // This bar fills the inner box's width. Its height is set before clip, unlike most
            // bars here, but Full-radius clipping still rounds its ends.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Design.Spacing.S.dp)
                    .clip(RoundedCornerShape(Design.Radius.Full.dp))
                    .background(Design.Colors.Surface.Contrast.Medium.color)
            )
        }
    }
}

/**
 * Lets the IDE render the skeleton on its own, without any screen state.
 */
@Preview
@Composable
private fun Preview() {
    HomeCardLoadingView()
}
