/*
 * Shows the payment footer of the purchase summary: a row with a small secondary-color notice on
 * the left and two tertiary-tinted icons at the right edge, then a full-width pay button. The
 * caller owns the button state and the click handling, and this view only passes them through. The
 * total amount appears inside the button title.
 */
package com.bratevo.bratevo.presentation.purchase.summary.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun PaymentButtonView(
    paymentButtonState: BratevoButton.State,
    onPaymentButtonClick: () -> Unit,
    totalAmount: Dollar,
) {
    Column(modifier = Modifier.padding(horizontal = Design.Spacing.M.dp)) {
        Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                text = stringResource(R.string.purchase_summary_all_payments_notice),
                style = Design.StyleBuilder()
                    .size12()
                    .weightMedium()
                    .setColor(Design.Colors.Text.Secondary)
                    .build(),
            )
            // The weighted spacer takes all leftover width, so the icons sit at the row's end
            // however short the notice is.
            Spacer(modifier = Modifier.weight(1f))
            // Alignment.Start packs the two icons together at the start of this inner row, with XS
            // spacing between them.
            Row(horizontalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp, Alignment.Start)) {
                // Null content descriptions mark both icons as decorative for accessibility
                // services.
                Icon(
                    painter = painterResource(R.drawable.lock),
                    contentDescription = null,
                    modifier = Modifier.size(
                        Design.IconSize.Small.dp
                    ),
                    tint = Design.Colors.Icon.Tertiary.color,
                )
                // This icon has no size modifier, so it keeps Icon's default sizing rather than
                // the Small size used for the lock.
                Icon(
                    painter = painterResource(R.drawable.stripe_logo),
                    contentDescription = null,
                    tint = Design.Colors.Icon.Tertiary.color
                )
            }
        }
        Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
        // The title is the pay-button string with the result of toStringWithSign inserted as its
        // format argument.
        BratevoButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = { onPaymentButtonClick() },
            title = stringResource(
                R.string.ui2_purchase_summary_pay_button,
                totalAmount.toStringWithSign()
            ),
            state = paymentButtonState,
        )
        Spacer(
            modifier = Modifier.size(Design.Spacing.SM.dp)
        )
    }

}

@Composable
private fun Preview() {
    // Sample inputs are a passive button state, a click handler that does nothing and Dollar(20).
    PaymentButtonView(
        paymentButtonState = BratevoButton.State.Passive,
        onPaymentButtonClick = { },
        totalAmount = Dollar(20),
    )
}
