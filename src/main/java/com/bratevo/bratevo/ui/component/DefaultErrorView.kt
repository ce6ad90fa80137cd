/*
 * Shows a generic error placeholder by centering a BratevoEmptyState inside a Box that fills the
 * caller's space. The state has an alert-triangle icon and fixed error title and message strings.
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

/**
 * Generic error placeholder centered in all available space; it offers a retry button only when
 * given onRetryClick.
 */
@Composable
fun DefaultErrorView(
    modifier: Modifier = Modifier,
    onRetryClick: (() -> Unit)? = null,
) {
    Box(
        modifier =
            modifier
                .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        BratevoEmptyState(
            modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
            iconResource = R.drawable.alert_triangle,
            title = stringResource(id = R.string.ui2_common_error_view_title),
            description = stringResource(id = R.string.ui2_common_error_view_message),
            buttonConfiguration = onRetryClick?.let {
                BratevoEmptyState.ButtonConfiguration(it, stringResource(id = R.string.no_internet_view_try_again_button))
            },
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview passes no onRetryClick, so it renders the state without a button.
    DefaultErrorView(modifier = Modifier.background(Design.Colors.Surface.Regular.color))
}
