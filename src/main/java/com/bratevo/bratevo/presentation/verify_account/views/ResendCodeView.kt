/*
 * Renders the active resend-code prompt: title, description and a tappable resend label stacked in
 * a full-width, padded column. Tapping the label only invokes onClick, so the caller performs the
 * resend and supplies any numberOfAttempts shown. Layout and label text are built exactly as in
 * ResendCodeTemporaryBlockedView. Here, the title uses the secondary text colour and the label
 * uses the primary button fill colour.
 */
package com.bratevo.bratevo.presentation.verify_account.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun ResendCodeView(
    numberOfAttempts: Int? = null,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.L.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.ui2_verify_account_not_receive_code_title),
            style = Design.StyleBuilder().size12().weightBold()
                .setColor(Design.Colors.Text.Secondary).build(),
        )

        Spacer(modifier = Modifier.height(Design.Spacing.XS.dp))

        Text(
            text = stringResource(id = R.string.ui2_verify_account_not_receive_code_description),
            style = Design.StyleBuilder().size12().weightRegular()
                .setColor(Design.Colors.Text.Secondary).build(),
        )

        Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

        // Without an attempt count, the counter placeholder is removed from the label
        val text =
            numberOfAttempts?.let {
                // A count such as 2 becomes the resource's first format argument. A null count
                // falls through to the raw text with the literal "(%1s/3)" removed.
                stringResource(id = R.string.ui2_verify_account_resend_code_button, it)
            } ?: stringResource(id = R.string.ui2_verify_account_resend_code_button).replace("(%1s/3)", "")

        Text(
            modifier = Modifier.clickable { onClick() },
            text = text,
            style = Design.StyleBuilder().size12().weightBold()
                .setColor(Design.Colors.Button.Primary.Idle.Fill).build(),
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // The trailing empty lambda satisfies the required onClick, and the count 1 previews the
    // formatted label.
    ResendCodeView(1) {}
}
