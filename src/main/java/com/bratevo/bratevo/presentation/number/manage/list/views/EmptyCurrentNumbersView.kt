/*
 * Renders a full-size, centered empty state for when there are no current numbers: the hash icon,
 * a title, a description and one action button. Button taps go straight to the caller's onClick,
 * and the view holds no state of its own.
 */
package com.bratevo.bratevo.presentation.number.manage.list.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoEmptyState
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun EmptyCurrentNumbersView(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The caller's modifier is extended with fillMaxSize, so the empty state is centered in all
    // the space the parent gives instead of sitting at the top.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // A new Modifier is used here instead of the caller's, so caller styling such as a
        // background applies only to the outer Box. The M spacing keeps the text off both side
        // edges.
        BratevoEmptyState(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Design.Spacing.M.dp),
            iconResource = R.drawable.hash_02,
            title = stringResource(R.string.bratevo_number_current_numbers_empty_screen_title),
            description = stringResource(R.string.bratevo_number_current_numbers_empty_screen_description),
            buttonConfiguration = BratevoEmptyState.ButtonConfiguration(
                onClick = onClick,
                title = stringResource(R.string.bratevo_number_current_numbers_empty_screen_button)
            ))
    }
}

@Preview
@Composable
private fun Preview() {
    // The background is set only in the preview, so the centered content shows against the regular
    // surface color.
    EmptyCurrentNumbersView(
        modifier = Modifier.background(Design.Colors.Surface.Regular.color),
        onClick = {}
    )
}
