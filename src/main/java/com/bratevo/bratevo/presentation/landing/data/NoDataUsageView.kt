/*
 * Shows a centered empty-state screen for the data tab when there is no data usage to display. It
 * uses the same icon, title, explanation and action stack as NoAvailableDataView, with its own
 * title and label strings and uniform padding. The composable is stateless and only forwards taps
 * on the action text to the caller.
 */
package com.bratevo.bratevo.presentation.landing.data

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.FormatListBulleted
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

/**
 * Callers supply onExploreDataOptionsClicked to react to the action tap. The optional modifier
 * comes first in the chain, ahead of the fill and padding.
 */
@Composable
fun NoDataUsageView(
    onExploreDataOptionsClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same M padding applies on all four sides here, unlike the larger vertical padding in
    // NoAvailableDataView, so the content can sit closer to the top and bottom edges.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(Design.Spacing.M.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon has no content description, so screen readers skip it as decorative.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.FormatListBulleted,
            contentDescription = null,
            modifier = Modifier.size(Design.IconSize.XLarge.dp),
            tint = Design.Colors.Naturals.Black.color
        )

        Spacer(modifier = Modifier.height(Design.Spacing.S.dp))

        Text(
            text = stringResource(R.string.data_tab_no_data_usage_title),
            style = Design.StyleBuilder()
                .weightBold()
                .heightMedium()
                .setColor(Design.Colors.Text.Primary)
                .size20()
                .build()
        )

        Spacer(modifier = Modifier.height(Design.Spacing.S.dp))

        // The label wraps on narrow screens, and alignCenter keeps each of its lines centered.
        Text(
            text = stringResource(R.string.data_tab_no_data_usage_label),
            style = Design.StyleBuilder()
                .weightRegular()
                .heightRegular()
                .setColor(Design.Colors.Text.Secondary)
                .alignCenter()
                .size16()
                .build()
        )

        Spacer(modifier = Modifier.height(Design.Spacing.XL.dp))

        // This text is the only interactive element, and its clickable modifier calls the caller's
        // callback directly.
        Text(
            text = stringResource(R.string.data_tab_no_data_usage_explore_button),
            modifier = Modifier.clickable(onClick = onExploreDataOptionsClicked),
            style = Design.StyleBuilder()
                .weightBold()
                .heightRegular()
                .setColor(Design.Colors.Button.Text.Idle.Text_2)
                .size16()
                .build()
        )
    }
}

/**
 * The preview passes an empty lambda, so the action does nothing there.
 */
@Composable
@Preview
private fun NoDataUsageViewPreview() {
    NoDataUsageView(
        onExploreDataOptionsClicked = {}
    )
}
