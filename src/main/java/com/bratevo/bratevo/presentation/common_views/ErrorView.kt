/*
 * Draws a generic error placeholder: a centered column with an alert icon, a bold title and a
 * lighter message, all taken from app resources. The caller's modifier gains full width, and
 * spacing, sizes and colors come from the shared Design tokens.
 */
package com.bratevo.bratevo.presentation.common_views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.foundation.layout.Spacer

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun ErrorView(modifier: Modifier = Modifier) {
    // Vertical centering only shows when the caller gives the column extra height, because the
    // column itself only forces full width.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentDescription is null, so accessibility services skip the icon and read only the
        // two texts.
        Icon(
            painter = painterResource(id = R.drawable.alert_triangle),
            contentDescription = null,
            modifier = Modifier.size(Design.IconSize.Large.dp),
            tint = Design.Colors.Icon.Tertiary.color
        )

        Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

        Text(
            text = stringResource(id = R.string.ui2_common_error_view_title),
            style = Design.StyleBuilder()
                .weightBold()
                .heightRegular()
                .size16()
                .setColor(Design.Colors.Text.Secondary)
                .alignCenter()
                .build()
        )
        Spacer(modifier = Modifier.height(Design.Spacing.S.dp))

        // The message uses a smaller, regular-weight, tertiary-colored style so it reads as
        // secondary to the bold title above it.
        Text(
            text = stringResource(id = R.string.ui2_common_error_view_message),
            style = Design.StyleBuilder()
                .weightRegular()
                .heightRegular()
                .size14()
                .setColor(Design.Colors.Text.Tertiary)
                .alignCenter()
                .build()
        )
    }
}

@PreviewLightDark
@Composable
private fun Preview(){
    ErrorView()
}
