/*
 * Draws a full-width warning card with rounded corners on the regular surface colour and passes
 * its icon, title, optional description and up to two optional actions to HomeWarningContent,
 * fixing the icon tint to the tertiary colour.
 */
package com.bratevo.bratevo.ui.component.home_card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

/**
 * By default the padding is medium on the start, top and end edges and small on the bottom edge; a
 * caller who passes contentPadding replaces all four sides.
 */
@Composable
fun HomeWarningCard(
    modifier: Modifier = Modifier,
    title: String,
    description: String? = null,
    icon: Int,
    primaryAction: ActionConfig? = null,
    secondaryAction: ActionConfig? = null,
    contentPadding: PaddingValues = PaddingValues(
        start = Design.Spacing.M.dp,
        top = Design.Spacing.M.dp,
        end = Design.Spacing.M.dp,
        bottom = Design.Spacing.S.dp
    ),
) {
    // Clip runs before background so the fill follows the rounded corners, and padding runs last
    // so the content sits inside the coloured area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Design.Radius.Large.dp))
            .background(Design.Colors.Surface.Regular.color)
            .padding(contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HomeWarningContent(
            iconResource = icon,
            iconTint = Design.Colors.Icon.Tertiary,
            title = title,
            description = description,
            primaryAction = primaryAction,
            secondaryAction = secondaryAction
        )
    }
}

@Preview
@Composable
fun HomeWarningCardPreview() {
    // Only the primary action is set, so secondaryAction keeps its null default.
    HomeWarningCard(
        title = "Allow location services",
        description = "We use your location information to show how much data you have left.",
        icon = R.drawable.info_circle_custom_solid,
        primaryAction = ActionConfig("Continue") {}
    )
}
