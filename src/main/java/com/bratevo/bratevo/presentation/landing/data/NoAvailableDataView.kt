/*
 * Shows a centered empty-state screen for the data tab when no data is available. It stacks a
 * decorative list icon, a bold title, a centered secondary explanation and a tappable text action.
 * The view holds no state: taps on the action go to the callback the caller passes in. Sizes,
 * colors and typography all come from Design theme tokens.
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
 * The caller's modifier comes first in the chain, ahead of the fill and padding, so any
 * constraints the caller sets are applied before them.
 */
@Composable
fun NoAvailableDataView(
    onExploreDataOptionsClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // fillMaxSize with Arrangement.Center centers the whole group vertically, inside an area
    // reduced by the larger X5L vertical padding.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                horizontal = Design.Spacing.M.dp,
                vertical = Design.Spacing.X5L.dp
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services read
        // only the texts.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.FormatListBulleted,
            contentDescription = null,
            modifier = Modifier.size(Design.IconSize.XLarge.dp),
            tint = Design.Colors.Naturals.Black.color
        )

        Spacer(modifier = Modifier.height(Design.Spacing.S.dp))

        Text(
            text = stringResource(R.string.data_tab_no_available_data_title),
            style = Design.StyleBuilder()
                .weightBold()
                .heightMedium()
                .setColor(Design.Colors.Text.Primary)
                .size20()
                .build()
        )

        Spacer(modifier = Modifier.height(Design.Spacing.S.dp))

        // alignCenter centers each wrapped line, while the Column only centers the text block as a
        // whole.
        Text(
            text = stringResource(R.string.data_tab_no_available_data_label),
            style = Design.StyleBuilder()
                .weightRegular()
                .heightRegular()
                .setColor(Design.Colors.Text.Secondary)
                .alignCenter()
                .size16()
                .build()
        )

        Spacer(modifier = Modifier.height(Design.Spacing.XL.dp))

        // A clickable Text serves as the button. Its label uses the same string resource as the
        // action in NoDataUsageView.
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

@Composable
@Preview
private fun NoAvailableDataViewPreview() {
    NoAvailableDataView(
        onExploreDataOptionsClicked = {}
    )
}
