/*
 * Renders a payment-flow screen listing saved credit cards, each with a remove action, followed by
 * a Done button. The composable holds no state: the caller supplies every card and callback.
 * Tapping remove only reports a card id through onRemoveClick, so the list changes only when the
 * caller passes a new creditCards list.
 */
package com.bratevo.bratevo.presentation.payment.manage_cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.payment.PaymentMethodModel
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.paymentflow.PaymentToolbar
import com.bratevo.bratevo.ui.component.paymentflow.RemoveCreditCardView
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun ManageCardsCoreScreen(
    onCloseClick: () -> Unit,
    onBackClick: () -> Unit,
    onDoneClick: () -> Unit,
    onRemoveClick: (id: String) -> Unit,
    creditCards: List<PaymentMethodModel.CreditCard>,
    isButtonActive: Boolean,
) {
    Column(
        modifier = Modifier
            .background(color = Design.Colors.Fill.Gray.Light.color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The toolbar's back and close actions go straight to the caller's callbacks with no
        // handling here.
        PaymentToolbar(
            title = stringResource(id = R.string.payment_flow_manage_button),
            onBackClick = onBackClick,
            onCloseClick = onCloseClick
        )
        Spacer(modifier = Modifier.size(size = Design.Spacing.M.dp))
        // Cards render in list order. An empty list leaves only the toolbar, the spacers and the
        // button, so the gap before the button becomes M plus S.
        creditCards.forEach {
            // Every row shares the same onRemoveClick lambda and gets its own cardId, which is how
            // the caller can tell the cards apart.
            RemoveCreditCardView(
                isExpired = it.isExpired,
                cardId = it.id,
                last4 = it.last4,
                binNumber = it.binNumber,
                onRemoveClick = onRemoveClick,
            )
            Spacer(modifier = Modifier.size(size = Design.Spacing.S.dp))
        }
        // With at least one card, this adds to the last card's spacer, giving two S spacings
        // before the button.
        Spacer(modifier = Modifier.size(size = Design.Spacing.S.dp))
        // isButtonActive true maps to Default and false maps to Passive. onDoneClick is passed in
        // both cases, so whether a Passive button ignores taps depends on BratevoButton.
        BratevoButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Design.Spacing.L.dp),
            size = BratevoButton.Size.Small,
            state = if (isButtonActive) BratevoButton.State.Default else BratevoButton.State.Passive,
            onClick = onDoneClick,
            title = stringResource(id = R.string.general_done),
        )
        Spacer(modifier = Modifier.size(size = Design.Spacing.L.dp))
    }

}

@Preview
@Composable
private fun Preview() {
    // Two sample cards with isButtonActive false, so the preview shows the Passive button.
    ManageCardsCoreScreen(
        onCloseClick = { },
        onBackClick = { },
        onDoneClick = { },
        onRemoveClick = { },
        creditCards = listOf(
            PaymentMethodModel.CreditCard(
                binNumber = "42",
                isExpired = false,
                last4 = "1299",
                id = "1",
            ),
            PaymentMethodModel.CreditCard(
                binNumber = "34",
                isExpired = false,
                last4 = "1453",
                id = "2",
            ),
        ),
        isButtonActive = false
    )
}
