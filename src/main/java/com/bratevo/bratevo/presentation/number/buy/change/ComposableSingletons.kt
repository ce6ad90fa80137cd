/*
 * Holds the fixed slot contents for the change-number screen's states: two error views, a
 * no-available-number view, a sold-out view, a loading spinner and an empty placeholder. Each is a
 * stored composable lambda, so callers can pass it straight into a slot parameter. All but the
 * placeholder use a BoxScope receiver and can only run inside a Box. The empty-state views share a
 * full-width layout with medium horizontal padding and differ only in icon and text.
 */
package com.bratevo.bratevo.presentation.number.buy.change

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoEmptyState
import com.bratevo.bratevo.ui.theme.Design

/**
 * Uses the same icon and strings as errorContent, so it renders the same view.
 */
internal val alternateErrorContent: @Composable BoxScope.() -> Unit = {
    BratevoEmptyState(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.M.dp),
        iconResource = R.drawable.alert_triangle,
        title = stringResource(R.string.ui2_common_error_view_title),
        description = stringResource(R.string.ui2_common_error_view_message),
    )
}

internal val noAvailableNumberContent: @Composable BoxScope.() -> Unit = {
    BratevoEmptyState(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.M.dp),
        iconResource = R.drawable.alert_circle,
        title = stringResource(R.string.change_number_screen_no_available_number_title),
        description = stringResource(R.string.change_number_screen_no_available_number_desc)
    )
}

internal val errorContent: @Composable BoxScope.() -> Unit = {
    BratevoEmptyState(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.M.dp),
        iconResource = R.drawable.alert_triangle,
        title = stringResource(R.string.ui2_common_error_view_title),
        description = stringResource(R.string.ui2_common_error_view_message)
    )
}

/**
 * The spinner keeps its own size, so its position comes from the caller's Box alignment.
 */
internal val loadingContent: @Composable BoxScope.() -> Unit = {
    CircularProgressIndicator(
        color = Design.Colors.Fill.Accents.Purple.ExtraHigh.color,
        strokeWidth = Design.Spacing.XS.dp
    )
}

/**
 * Draws nothing and has no BoxScope receiver, so it fits slots typed as a plain composable lambda.
 */
internal val placeholderContent: @Composable () -> Unit = {
}

/**
 * The title and description are fixed English literals, not string resources, so they do not
 * follow the app's locale.
 */
internal val soldOutContent: @Composable BoxScope.() -> Unit = {
    BratevoEmptyState(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.M.dp),
        iconResource = R.drawable.alert_circle,
        title = "No Available Number",
        description = "Numbers for this country are temporarily sold out. Please try again later."
    )
}
