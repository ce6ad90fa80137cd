/*
 * Draws a full-width search row: a search input that takes the space left over and, only while
 * search is enabled, a tappable cancel label to its right. The caller owns all state, including
 * the query, the focus requester and the enabled flag, and gets edits, focus changes and cancel
 * taps back through callbacks. The clear action goes through the same query callback with an empty
 * value, so every text change reaches the caller by one path.
 */
package com.bratevo.bratevo.presentation.destinations.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoSearchInputNew
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun SearchItemView(
    isSearchEnabled: Boolean,
    searchQuery: TextFieldValue,
    focusRequester: FocusRequester,
    onQueryChange: (TextFieldValue) -> Unit,
    onSearchFocusChange: (FocusState) -> Unit,
    onCancelClick: () -> Unit,
    placeHolderTextId: Int = R.string.ui2_destinations_search_placeholder_text,
) {
    // Padding is given as start, top, end, bottom, so only the bottom edge uses the S spacing
    // while the other three use M.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                Design.Spacing.M.dp,
                Design.Spacing.M.dp,
                Design.Spacing.M.dp,
                Design.Spacing.S.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) makes the input take whatever width the optional cancel label leaves. The
        // focusRequester modifier is what lets the caller's requester move focus into this field.
        BratevoSearchInputNew(
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequester)
                .onFocusChanged { focusState -> onSearchFocusChange(focusState) },
            textFieldValue = searchQuery,
            placeholderText = stringResource(placeHolderTextId),
            onQueryChange = { onQueryChange(it) },
            onClearClick = { onQueryChange(TextFieldValue("")) },
        )
        // The spacer sits inside this branch, so with search disabled no trailing gap is left
        // after the input.
        if (isSearchEnabled) {
            Spacer(modifier = Modifier.width(Design.Spacing.M.dp))
            Text(
                text = stringResource(R.string.ui2_destinations_search_cancel),
                modifier = Modifier.clickable { onCancelClick() },
                style = Design.StyleBuilder()
                    .weightBold()
                    .heightRegular()
                    .size14()
                    .setColor(Design.Colors.Button.Text.Idle.Text)
                    .build()
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // Search is disabled here, so the preview shows only the empty input without the cancel label.
    SearchItemView(
        isSearchEnabled = false,
        searchQuery = TextFieldValue(""),
        focusRequester = FocusRequester(),
        onQueryChange = {},
        onSearchFocusChange = {},
        onCancelClick = {}
    )
}
