/*
 * Shows a generic empty-list placeholder. A Box fills the space it is given and centers a
 * BratevoEmptyState built from a fixed title and description string resource, with no icon or
 * button passed.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun DefaultEmptyList(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier =
            modifier
                .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Padding goes on the inner state rather than the caller's modifier, so the text keeps a
        // horizontal margin of Design.Spacing.M from the edges.
        BratevoEmptyState(
            modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
            title = stringResource(id = R.string.ui2_common_empty_list_view_title),
            description = stringResource(id = R.string.ui2_common_empty_list_view_message),
        )
    }
}

@Preview
@Composable
private fun Preview() {
    DefaultEmptyList(modifier = Modifier.background(Design.Colors.Surface.Regular.color))
}
