/*
 * Shows one line of secondary heading text for the payment flow, using the theme's medium 14-size
 * tertiary text style. It is indented from the start edge and spaced from the content below.
 */
package com.bratevo.bratevo.ui.component.paymentflow

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun PaymentSubTitleView(title: String) {
    Text(
        title,
        modifier = Modifier.padding(start = Design.Spacing.M.dp, bottom = Design.Spacing.S.dp),
        style =
            Design.StyleBuilder().size14()
                .weightMedium()
                .setColor(Design.Colors.Text.Tertiary)
                .build(),
    )
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // Preview renders the heading with a sample string on a background.
    PaymentSubTitleView("Subtitle")
}
