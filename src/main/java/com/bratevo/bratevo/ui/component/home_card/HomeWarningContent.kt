/*
 * Renders a home-screen warning or info card as one row: optional icons on the left, then a column
 * with a bold title, an optional description and an optional row of up to two buttons. Each part
 * after the title is drawn only when its parameter is non-null, so callers pick a variant just by
 * which arguments they pass. Colors come from Design.Colors tokens and text styles from
 * Design.StyleBuilder. Two previews at the end show a plain one-button card and a tinted
 * two-button card.
 */
package com.bratevo.bratevo.ui.component.home_card

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun HomeWarningContent(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    title: String,
    titleColor: Design.Colors = Design.Colors.Text.Primary,
    description: String? = null,
    @DrawableRes iconResource: Int? = null,
    iconVector: ImageVector? = null,
    iconTint: Design.Colors? = null,
    backgroundColor: Design.Colors = Design.Colors.Surface.Regular,
    primaryAction: ActionConfig? = null,
    secondaryAction: ActionConfig? = null
) {
    // Background comes before padding in the chain, so the color fills the padded area too.
    // Swapping the two would leave a band of contentPadding uncolored around the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor.color)
            .padding(contentPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The resource and vector icons do not exclude each other: passing both draws both, side
        // by side. The resource icon uses IconSize.Regular and the vector uses IconSize.Medium.
        // Without iconTint no color filter is set, so the image keeps its own colors.
        iconResource?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.size(Design.IconSize.Regular.dp),
                colorFilter = iconTint?.let { ColorFilter.tint(it.color) }
            )
        }
        iconVector?.let {
            Image(
                imageVector = it,
                contentDescription = null,
                modifier = Modifier.size(Design.IconSize.Medium.dp),
                colorFilter = iconTint?.let { ColorFilter.tint(it.color) }
            )
        }
        // This spacer sits outside the icon blocks, so the text column is indented by SM even when
        // no icon is passed.
        Spacer(Modifier.size(Design.Spacing.SM.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                style = Design.StyleBuilder().size14().weightBold().setColor(titleColor).build()
            )
            // The description row and its spacer are skipped entirely when description is null,
            // leaving the title as the last line unless actions follow.
            description?.let {
                Spacer(Modifier.size(Design.Spacing.X2S.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) gives the text the remaining row width, so a long description
                    // wraps within the card instead of overflowing.
                    Text(
                        text = it,
                        modifier = Modifier.weight(1f),
                        style = Design.StyleBuilder().size12().weightMedium()
                            .setColor(Design.Colors.Text.Secondary).build()
                    )
                }
            }
            // The whole action area, including its S spacer and S vertical padding, is added only
            // when at least one action is set.
            if (primaryAction != null || secondaryAction != null) {
                Spacer(Modifier.size(Design.Spacing.S.dp))

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = Design.Spacing.S.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    primaryAction?.let {
                        HomeCardButton(
                            text = it.label,
                            onClick = it.onClick
                        )
                    }
                    // The SM gap lives inside this block, so it appears only with a secondary
                    // action. If only secondaryAction is passed, the gap still comes first and the
                    // button starts indented.
                    secondaryAction?.let {
                        Spacer(Modifier.size(Design.Spacing.SM.dp))
                        HomeCardButton(
                            text = it.label,
                            onClick = it.onClick
                        )
                    }
                }
            }
        }
    }
}


@Preview(widthDp = 400)
@Composable
private fun InfoWithActions_TwoButtons_Preview() {
    // The outer box adds M padding on a contrasting surface so the card's own background edges are
    // visible in the preview.
    Box(
        modifier = Modifier
            .background(Design.Colors.Surface.Contrast.Medium.color)
            .padding(Design.Spacing.M.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Default colors and no tint: a neutral card with a single primary button.
        HomeWarningContent(
            contentPadding = PaddingValues(Design.Spacing.M.dp),
            title = "Allow location services",
            description = "We use your location information to show how much data you have left.",
            iconResource = R.drawable.info_circle,
            primaryAction = ActionConfig("Continue", onClick = {}),
        )
    }
}

@Preview(widthDp = 400)
@Composable
private fun InfoWithActions_OneButton_Preview() {
    Box(
        modifier = Modifier
            .background(Design.Colors.Surface.Contrast.Medium.color)
            .padding(Design.Spacing.M.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Error variant: the title and icon share the Sensitive color, the background is
        // Error.Light, and both buttons are shown with the SM gap between them.
        HomeWarningContent(
            contentPadding = PaddingValues(Design.Spacing.M.dp),
            title = "Almost out of data",
            titleColor = Design.Colors.Text.Semantics.Sensitive,
            description = "We need access to your location to provide you with the best service.",
            iconResource = R.drawable.info_circle_custom,
            iconTint = Design.Colors.Text.Semantics.Sensitive,
            backgroundColor = Design.Colors.Fill.Semantics.Error.Light,
            primaryAction = ActionConfig("Add credits", onClick = {}),
            secondaryAction = ActionConfig("Get a plan", onClick = {})
        )
    }
}
