/*
 * Lays out a payment-flow subtitle and an optional extra-small text button in one row, placing
 * them at opposite ends and centring them vertically. The caller's modifier goes on the row, so
 * the caller supplies the width and padding.
 */
package com.bratevo.bratevo.ui.component.paymentflow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.ui.component.BratevoTextButton
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun PaymentSubTitleWithButton(
    modifier: Modifier = Modifier,
    isButtonVisible: Boolean,
    onClick: () -> Unit,
    title: String,
    buttonTitle: String,
) {
    // SpaceBetween only separates the two children when the caller gives the row spare width, as
    // fillMaxWidth does in the preview. Without spare width, the button sits right after the text.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        // Subtitle
        Text(
            title,
            style =
                Design.StyleBuilder().size14()
                    .weightMedium()
                    .setColor(Design.Colors.Text.Tertiary)
                    .build(),
        )

        // Button
        if (isButtonVisible) {
            BratevoTextButton(
                onClick = onClick,
                title = buttonTitle,
                size = BratevoTextButton.Size.XSmall,
            )
        } else {
            // The hidden button is replaced by a zero-width spacer, so the row stays at least XS
            // spacing tall even when the text is shorter.
            Spacer(modifier = Modifier.height(Design.Spacing.XS.dp))
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // The preview shows the button state at full width with medium horizontal padding.
    PaymentSubTitleWithButton(
        modifier =
            Modifier.fillMaxWidth().padding(
                horizontal = Design.Spacing.M.dp,
            ),
        isButtonVisible = true,
        onClick = {},
        title = "Title",
        buttonTitle = "Button Title",
    )
}
