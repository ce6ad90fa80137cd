/*
 * Lays out the screen for adding a payment method as one vertical column: a toolbar with a close
 * action, a card section heading, an add-new-card button and, when Google Pay is available, an
 * "or" divider followed by a Google Pay wallet button. The composable holds no state of its own;
 * the caller supplies the availability flag, the current selection and every click callback.
 */
package com.bratevo.bratevo.presentation.payment.add_method

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.payment.PaymentMethodModel
import com.bratevo.bratevo.ui.component.loginflow.ORView
import com.bratevo.bratevo.ui.component.paymentflow.AddNewCardButton
import com.bratevo.bratevo.ui.component.paymentflow.PaymentMethodWalletButton
import com.bratevo.bratevo.ui.component.paymentflow.PaymentSubTitleView
import com.bratevo.bratevo.ui.component.paymentflow.PaymentToolbar
import com.bratevo.bratevo.ui.theme.Design

/**
 * Stateless, so the caller must recompose it with new isGooglePayExist or selectedPaymentMethod
 * values for the Google Pay section or its highlight to change.
 */
@Composable
fun AddPaymentMethodCoreScreen(
    onCloseClick: () -> Unit,
    onAddNewCardClick: () -> Unit,
    onSelectGooglePay: () -> Unit,
    isGooglePayExist: Boolean,
    selectedPaymentMethod: PaymentMethodModel?
) {
    Column(
        modifier = Modifier.background(Design.Colors.Surface.Contrast.Light.color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PaymentToolbar(
            title = stringResource(R.string.payment_flow_add_payment_method_title),
            onCloseClick = onCloseClick,
            modifier = Modifier.background(Design.Colors.Surface.Regular.color)
        )

        Spacer(modifier = Modifier.size(Design.Spacing.L.dp))

        PaymentSubTitleView(
            title = stringResource(R.string.payment_flow_credit_debit_cards_title)
        )

        AddNewCardButton(onAddNewCardClick)

        Spacer(modifier = Modifier.size(Design.Spacing.L.dp))

        // When false, the divider, wallet button and their spacers are all omitted, leaving adding
        // a card as the only choice shown.
        if (isGooglePayExist) {
            ORView(
                dividerColor = Design.Colors.Stroke.Gray.Regular,
                textColor = Design.Colors.Text.Passive
            )

            Spacer(modifier = Modifier.size(Design.Spacing.L.dp))

            // The highlight is a type check only, so any selected Google wallet marks this button
            // selected whatever its isExpired or last4 values. The button's own model is rebuilt
            // on every recomposition with isExpired false and an empty last4.
            PaymentMethodWalletButton(
                modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                type = PaymentMethodModel.Wallet.Google(isExpired = false,last4 = ""),
                isSelected = selectedPaymentMethod is PaymentMethodModel.Wallet.Google,
                onClick = onSelectGooglePay
            )

            Spacer(modifier = Modifier.size(Design.Spacing.L.dp))
        }
    }
}

/**
 * Renders with Google Pay available and already selected, so the preview shows the wallet button
 * highlighted.
 */
@Preview
@Composable
private fun Preview() {
    AddPaymentMethodCoreScreen(
        onCloseClick = {},
        onAddNewCardClick = {},
        onSelectGooglePay = {},
        isGooglePayExist = true,
        selectedPaymentMethod = PaymentMethodModel.Wallet.Google(isExpired = false,last4 = ""),
    )
}
