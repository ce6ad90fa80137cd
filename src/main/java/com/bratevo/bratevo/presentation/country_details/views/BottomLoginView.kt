/*
 * Draws a white, full-width panel with a centred message above two full-width buttons: create
 * account (primary) first, then log in (secondary). It holds no state. Each button press is passed
 * to the matching callback from the caller.
 */
package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.annotatedStringResource
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.theme.Design

/**
 * The caller's modifier is applied first and fillMaxWidth is chained after it, so the caller can
 * position the panel, but it always spans the full width.
 */
@Composable
fun BottomLoginView(
    modifier: Modifier,
    onLoginClick: () -> Unit,
    onCreateAccountClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Design.Colors.Naturals.White.color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

        // The text fills the width, so alignCenter centres it across the panel. Without
        // fillMaxWidth, the parent's Alignment.Start would push it to the left.
        Text(
            text = annotatedStringResource(R.string.ui2_country_details_login_message),
            modifier = Modifier
                .fillMaxWidth(),
            style = Design
                .StyleBuilder()
                .size14()
                .heightRegular()
                .weightRegular()
                .alignCenter()
                .build()
        )

        Spacer(modifier = Modifier.height(Design.Spacing.SM.dp))

        // The horizontal padding of L is applied only to this inner column. The buttons are inset
        // while the message above still uses the whole width.
        Column(
            modifier = Modifier.padding(horizontal = Design.Spacing.L.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The primary create-account button sits above the secondary login button, with an SM
            // gap between them.
            BratevoButton(
                modifier = Modifier.fillMaxWidth(),
                type = BratevoButton.Type.Primary,
                size = BratevoButton.Size.Small,
                onClick = { onCreateAccountClick() },
                title = stringResource(R.string.ui2_launcher_create_button),
            )

            Spacer(modifier = Modifier.height(Design.Spacing.SM.dp))

            BratevoButton(
                modifier = Modifier.fillMaxWidth(),
                type = BratevoButton.Type.Secondary,
                size = BratevoButton.Size.Small,
                onClick = { onLoginClick() },
                title = stringResource(R.string.ui2_launcher_login_button),
            )
        }

        // The bottom gap is XL, against M at the top, so the panel has more space below the
        // buttons than above the message.
        Spacer(modifier = Modifier.height(Design.Spacing.XL.dp))
    }
}

/**
 * Preview with no-op callbacks, so the buttons do nothing here.
 */
@Preview
@Composable
private fun Preview() {
    BottomLoginView(
        modifier = Modifier,
        onLoginClick = {},
        onCreateAccountClick = {},
    )
}
