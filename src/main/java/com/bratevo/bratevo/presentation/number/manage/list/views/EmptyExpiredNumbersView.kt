/*
 * Renders a full-size, centered empty state for when there are no expired numbers: the hash icon,
 * a title and a description. It follows the current-numbers empty view but takes no click callback
 * and builds no button.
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
fun EmptyExpiredNumbersView(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // No buttonConfiguration is passed, so the component's own default for that parameter
        // applies and nothing in this view reacts to taps.
        BratevoEmptyState(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Design.Spacing.M.dp),
            iconResource = R.drawable.hash_02,
            title = stringResource(R.string.bratevo_number_expired_numbers_empty_screen_title),
            description = stringResource(R.string.bratevo_number_expired_numbers_empty_screen_description)
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // The background is set only in the preview, so the content is visible against the regular
    // surface color.
    EmptyExpiredNumbersView(
        modifier = Modifier.background(Design.Colors.Surface.Regular.color)
    )
}
