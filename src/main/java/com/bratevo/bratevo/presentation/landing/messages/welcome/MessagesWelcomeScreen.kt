/*
 * Draws the messages welcome screen: a toolbar, an image, a centred title and description, then
 * two stacked buttons and a text link, each wired to a callback from the caller.
 * MessagesWelcomeScreen passes its three callbacks straight to MessagesWelcomeCoreScreen, which
 * takes no view model, so the preview can render it with empty lambdas. The only state the screen
 * holds is its scroll position.
 */
package com.bratevo.bratevo.presentation.landing.messages.welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoTextButton
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

/**
 * The callbacks are passed by position, so their order must match the core screen's parameter
 * order: number, verify, then learn more.
 */
@Composable
fun MessagesWelcomeScreen(
    onGetABratevoNumberClick: () -> Unit,
    onVerifyMyNumberClick: () -> Unit,
    onLearnMoreClick: () -> Unit
) {
    MessagesWelcomeCoreScreen(
        onGetABratevoNumberClick,
        onVerifyMyNumberClick,
        onLearnMoreClick
    )
}

@Composable
fun MessagesWelcomeCoreScreen(
    onGetABratevoNumberClick: () -> Unit,
    onVerifyMyNumberClick: () -> Unit,
    onLearnMoreClick: () -> Unit
) {
    // The Scaffold's innerPadding is applied before the horizontal margin so the content clears
    // the toolbar, and verticalScroll comes after both so that padding stays outside the scrolled
    // area.
    Scaffold(
        topBar = {
            BratevoToolbar()
        },
        containerColor = Design.Colors.Surface.Regular.color
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(
                    horizontal = Design.Spacing.M.dp
                )
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The spacers take their gaps from the design spacing scale: M above the image, L
            // below it, S between the title and description, and M before each button.
            Spacer(modifier = Modifier.size(Design.Spacing.M.dp))

            // The image is decorative, and its null contentDescription keeps it out of
            // accessibility services.
            Image(
                painter = painterResource(id = R.drawable.messages_welcome_top_image),
                contentDescription = null,
                modifier = Modifier
            )

            Spacer(modifier = Modifier.size(Design.Spacing.L.dp))

            // The title and description fill the full width so that centre alignment applies
            // across the whole row, even though the Column aligns its children to the start.
            Text(
                text = stringResource(id = R.string.messages_welcome_screen_title),
                modifier = Modifier.fillMaxWidth(),
                style = Design.StyleBuilder()
                    .size20()
                    .weightBold()
                    .setColor(Design.Colors.Text.Primary)
                    .alignCenter()
                    .build(),
            )

            Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
            Text(
                text = stringResource(id = R.string.messages_welcome_screen_desc),
                modifier = Modifier.fillMaxWidth(),
                style = Design.StyleBuilder()
                    .size16()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Tertiary)
                    .alignCenter()
                    .build(),

                )

            Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
            // The primary button reuses the label string from the empty current-numbers screen and
            // calls the get-number callback.
            BratevoButton(
                modifier = Modifier.fillMaxWidth(),
                type = BratevoButton.Type.Primary,
                size = BratevoButton.Size.Regular,
                title = stringResource(id = R.string.bratevo_number_current_numbers_empty_screen_button),
                onClick = onGetABratevoNumberClick
            )
            Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
            // The tertiary button uses the verify-number welcome label and calls the verify
            // callback.
            BratevoButton(
                modifier = Modifier.fillMaxWidth(),
                type = BratevoButton.Type.Tertiary,
                size = BratevoButton.Size.Regular,
                title = stringResource(R.string.verify_number_welcome_screen_continue_button_title),
                onClick = onVerifyMyNumberClick
            )
            Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
            BratevoTextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onLearnMoreClick,
                title = stringResource(R.string.general_learn_more_button)
            )
        }
    }
}

/**
 * The preview uses no-op callbacks, so taps do nothing.
 */
@Preview
@Composable
private fun Preview() {
    MessagesWelcomeCoreScreen(
        { },
        { },
        {}
    )
}
