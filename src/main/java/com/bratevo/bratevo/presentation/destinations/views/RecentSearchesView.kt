/*
 * Shows a list of recent search strings under a header row with a title and a clear button, and
 * draws each entry as a full-width clickable row with a search icon and its text. It keeps no
 * state: clearing and picking an entry are only reported through the callbacks, so the shown list
 * changes only when the caller passes a new one.
 */
package com.bratevo.bratevo.presentation.destinations.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoTextButton
import com.bratevo.bratevo.ui.theme.Design

/**
 * Entries are drawn in list order; with an empty list only the header row appears, clear button
 * included.
 */
@Composable
fun RecentSearchesView(
    recentSearchList: List<String>,
    onClearRecentsClick: () -> Unit,
    onRecentsSearchClick: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .background(color = Design.Colors.Surface.Regular.color)
            .padding(
                horizontal = Design.Spacing.M.dp, vertical = Design.Spacing.S.dp
            )

    ) {
        // SpaceBetween pushes the title to the start of the full-width row and the clear button to
        // its end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.ui2_destinations_recent_searches_title),
                style = Design.StyleBuilder()
                    .size14()
                    .weightMedium()
                    .setColor(Design.Colors.Text.Primary)
                    .build()
            )
            // The button passes no value, so the caller decides which entries to drop.
            BratevoTextButton(
                onClick = { onClearRecentsClick() },
                title = stringResource(R.string.ui2_destinations_recent_searches_clear),
                size = BratevoTextButton.Size.XSmall
            )
        }

        recentSearchList.forEach {
            // Clickable comes after padding, so the vertical padding lies outside the tap area,
            // which still spans the full width and passes back the entry's own string.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = Design.Spacing.SM.dp)
                    .clickable { onRecentsSearchClick(it) },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null content description marks the icon as decorative, so accessibility
                // services read only the entry text beside it.
                Icon(
                    imageVector = Icons.Filled.Search,
                    contentDescription = null,
                    tint = Design.Colors.Icon.Secondary.color
                )
                Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
                Text(
                    text = it,
                    style = Design.StyleBuilder()
                        .size14()
                        .weightRegular()
                        .setColor(Design.Colors.Text.Primary)
                        .build()
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // Two sample strings and empty lambdas let the preview render without a caller.
    val list = listOf("Search Item 1", "Search Item 2")
    RecentSearchesView(list, {}, {})
}
