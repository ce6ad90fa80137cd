/*
 * Renders the bottom panel of a conversation shown when messaging is not enabled: a centered bold
 * title, a lighter description below it, and two full-width buttons. The composable holds no state
 * of its own. Each button passes its click straight to a callback from the caller, so the hosting
 * screen decides what buying or verifying a number does.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BottomContainer
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.theme.Design

/**
 * Both callbacks are required, and each runs only from its matching button's click.
 */
@Composable
fun MessagingNotEnabledBottomView(
    onGetABratevoNumberClick: () -> Unit,
    onVerifyMyNumberClick: () -> Unit,
) {
    BottomContainer(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = stringResource(R.string.messaging_not_enabled_view_title),
            modifier = Modifier.fillMaxWidth(),
            style = Design.StyleBuilder()
                .size14()
                .weightBold()
                .setColor(Design.Colors.Text.Secondary)
                .alignCenter()
                .build(),
        )
        // The title-to-description gap uses the extra-small spacing token, tighter than the medium
        // gaps around the buttons, so the two texts read as one block.
        Spacer(Modifier.size(Design.Spacing.XS.dp))
        Text(
            text = stringResource(R.string.messaging_not_enabled_view_description),
            modifier = Modifier.fillMaxWidth(),
            style = Design.StyleBuilder()
                .size14()
                .weightMedium()
                .setColor(Design.Colors.Text.Tertiary)
                .alignCenter()
                .build(),
        )

        Spacer(Modifier.size(Design.Spacing.M.dp))

        // The primary type marks buying a number as the main action, and the tertiary button below
        // it is styled as the lesser choice.
        BratevoButton(
            modifier = Modifier.fillMaxWidth(),
            type = BratevoButton.Type.Primary,
            size = BratevoButton.Size.Regular,
            title = stringResource(R.string.messaging_not_enabled_view_buy_number_button),
            onClick = onGetABratevoNumberClick,
        )

        Spacer(Modifier.size(Design.Spacing.M.dp))

        // The label comes from a resource named for the verify-number welcome screen, not from
        // this view's messaging_not_enabled strings.
        BratevoButton(
            modifier = Modifier.fillMaxWidth(),
            type = BratevoButton.Type.Tertiary,
            size = BratevoButton.Size.Regular,
            title = stringResource(R.string.verify_number_welcome_screen_continue_button_title),
            onClick = onVerifyMyNumberClick,
        )
    }
}

/**
 * The preview passes no-op callbacks, so tapping the buttons in the IDE preview does nothing.
 */
@Preview
@Composable
private fun Preview() {
    MessagingNotEnabledBottomView(
        onGetABratevoNumberClick = {},
        onVerifyMyNumberClick = {},
    )
}
