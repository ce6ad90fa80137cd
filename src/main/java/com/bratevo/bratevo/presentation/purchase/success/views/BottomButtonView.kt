/*
 * Draws a bottom action panel: a divider on top, then, only while isEsimInstalled is false, a
 * centered prompt text and a Primary install button wired to onEsimInstallClick, and finally the
 * main button with buttonTitle wired to onClick. The flag also sets the main button's type, so
 * callers control both the layout and the button emphasis with that one parameter.
 */
package com.bratevo.bratevo.presentation.purchase.success.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun BottomButtonView(
    onClick : () -> Unit,
    onEsimInstallClick : () -> Unit = {},
    buttonTitle :String,
    isEsimInstalled: Boolean = false
) {
    // The insets are applied before background, so the background fills only the area inside the
    // navigation-bar and keyboard padding; this keeps the panel above those system areas.
    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .imePadding()
            .background(Design.Colors.Surface.Regular.color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalDivider(color = Design.Colors.Stroke.Gray.Regular.color)

        // isEsimInstalled defaults to false, so callers that omit it get the install block, and
        // the install button then runs the no-op default unless onEsimInstallClick is passed.
        if (!isEsimInstalled) {
            Text(
                text = stringResource(R.string.verify_number_success_screen_bottom_esim_button),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Design.Spacing.M.dp),
                style = Design.StyleBuilder().size14().weightMedium().alignCenter().setColor(Design.Colors.Text.Secondary).build()
            )

            Spacer(modifier = Modifier.height(Design.Spacing.SM.dp))

            BratevoButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.M.dp),
                type = BratevoButton.Type.Primary,
                title = stringResource(R.string.install_esim_view_reward_not_exist_title),
                onClick = onEsimInstallClick,
                state = BratevoButton.State.Default
            )
        }

        // When the install block shows, this button drops to Tertiary so the install button is the
        // only Primary one; with eSIM installed it becomes Primary and is the only button.
        BratevoButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Design.Spacing.M.dp, vertical = Design.Spacing.M.dp),
            type = if (!isEsimInstalled) BratevoButton.Type.Tertiary else BratevoButton.Type.Primary,
            title = buttonTitle,
            onClick = onClick,
            state = BratevoButton.State.Default
        )
    }
}

/**
 * Only onClick and buttonTitle are passed, so the defaults give the full layout with the prompt,
 * install button and a Tertiary "Title" button.
 */
@Preview
@Composable
private fun Preview() {
    BottomButtonView(
        onClick = {},
        buttonTitle = "Title"
    )
}
