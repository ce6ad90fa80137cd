/*
 * Draws a stateless screen for picking a payment method: a fixed toolbar with a close action, then
 * a scrollable list of saved cards, an add-card button and an optional wallet section. All data
 * comes in as parameters, and every tap is passed back through a callback lambda. The caller owns
 * the selection and must recompose with a new selectedPaymentMethod to move the highlight. Cards
 * are matched to the selection by id, and wallets by their subtype.
 */
package com.bratevo.bratevo.presentation.payment.edit_method

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.payment.PaymentMethodModel
import com.bratevo.bratevo.ui.component.loginflow.ORView
import com.bratevo.bratevo.ui.component.paymentflow.AddNewCardButton
import com.bratevo.bratevo.ui.component.paymentflow.PaymentMethodCreditCardView
import com.bratevo.bratevo.ui.component.paymentflow.PaymentMethodWalletButton
import com.bratevo.bratevo.ui.component.paymentflow.PaymentSubTitleWithButton
import com.bratevo.bratevo.ui.component.paymentflow.PaymentToolbar
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun EditPaymentMethodCoreScreen(
    onCloseClick: () -> Unit,
    onAddNewCardClick: () -> Unit,
    onManageClick: () -> Unit,
    onSelectGooglePay: () -> Unit,
    onSelectCard: (PaymentMethodModel.CreditCard) -> Unit,
    isGooglePayExist: Boolean,
    creditCards: List<PaymentMethodModel.CreditCard>,
    selectedPaymentMethod: PaymentMethodModel?,
    walletPaymentMethodModel: PaymentMethodModel? = null
) {
    // The scroll state is remembered across recompositions, so the list keeps its scroll position
    // when selection or data changes.
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier.background(Design.Colors.Surface.Contrast.Light.color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PaymentToolbar(
            modifier = Modifier
                .background(Design.Colors.Surface.Regular.color),
            title = stringResource(id = R.string.payment_flow_edit_payment_method_title),
            onCloseClick = onCloseClick
        )
        Spacer(modifier = Modifier.size(Design.Spacing.L.dp))
        // Only this inner column scrolls, so the toolbar and the first spacer above it stay pinned
        // while the cards move.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The manage button is always visible, including when creditCards is empty and no card
            // rows follow.
            PaymentSubTitleWithButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.M.dp),
                isButtonVisible = true,
                onClick = onManageClick,
                title = stringResource(id = R.string.payment_flow_credit_debit_cards_title),
                buttonTitle = stringResource(id = R.string.payment_flow_manage_button)
            )
            // Credit Cards
            creditCards.forEach { creditCard ->
                PaymentMethodCreditCardView(
                    model = creditCard,
                    isSelected = selectedPaymentMethod?.id == creditCard.id,
                    onClick = onSelectCard,
                    backgroundColor = if (creditCard.isExpired)
                        Design.Colors.Surface.Contrast.Medium
                    else Design.Colors.Surface.Regular
                )
                // The spacer follows every card, including the last one, so the add-card button
                // sits one small gap below the final row.
                Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
            }
            AddNewCardButton(
                onClick = onAddNewCardClick
            )
            Spacer(modifier = Modifier.size(Design.Spacing.L.dp))
            // The section appears when Google Pay is available or when any wallet is the current
            // selection, so a chosen wallet stays visible after its provider disappears. For
            // example, if isGooglePayExist is false and the selection is Wallet.Apple, the section
            // shows but the Google button does not.
            if (isGooglePayExist || selectedPaymentMethod is PaymentMethodModel.Wallet) {
                // Wallet Buttons
                ORView(
                    dividerColor = Design.Colors.Stroke.Gray.Regular,
                    textColor = Design.Colors.Text.Passive
                )
                Spacer(modifier = Modifier.size(Design.Spacing.L.dp))
                // The button here is hidden, so its no-op onClick and empty buttonTitle are never
                // used.
                PaymentSubTitleWithButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Design.Spacing.M.dp),
                    isButtonVisible = false,
                    onClick = { },
                    title = stringResource(id = R.string.payment_flow_edit_payment_method_other_title),
                    buttonTitle = ""
                )
                // If Google Pay is selected but no longer available, the button shows highlighted
                // but disabled, because isEnabled follows isGooglePayExist only. last4 is copied
                // from the selection only when that selection is a Google wallet; otherwise an
                // empty string is passed.
                if (isGooglePayExist || selectedPaymentMethod is PaymentMethodModel.Wallet.Google) {
                    Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                    // Google
                    PaymentMethodWalletButton(
                        modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                        type = PaymentMethodModel.Wallet.Google(last4 = (selectedPaymentMethod as? PaymentMethodModel.Wallet.Google)?.last4 ?: "",isExpired = false),
                        isSelected = selectedPaymentMethod is PaymentMethodModel.Wallet.Google,
                        isEnabled = isGooglePayExist,
                        onClick = onSelectGooglePay
                    )
                }
                // The Apple button depends on walletPaymentMethodModel rather than on the
                // selection. It is always disabled and its click does nothing. It still needs the
                // outer condition, so an Apple model alone, with a card selected and no Google
                // Pay, shows nothing.
                if (walletPaymentMethodModel is PaymentMethodModel.Wallet.Apple) {
                    Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                    // Apple
                    PaymentMethodWalletButton(
                        modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                        type = PaymentMethodModel.Wallet.Apple(last4 = (selectedPaymentMethod as? PaymentMethodModel.Wallet.Apple)?.last4 ?: "",isExpired = false),
                        isSelected = selectedPaymentMethod is PaymentMethodModel.Wallet.Apple,
                        isEnabled = false,
                        onClick = { }
                    )
                }
                // This bottom padding exists only when the wallet section is drawn.
                Spacer(modifier = Modifier.size(Design.Spacing.X2L.dp))
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    val creditCards = listOf(
        PaymentMethodModel.CreditCard("1", true, "1299", "34"),
        PaymentMethodModel.CreditCard("2", false, "1453", "42")
    )
    // The selection shares id "1" with the first card, so that card is highlighted even though its
    // other fields differ, because isSelected compares ids only. With isGooglePayExist true, the
    // wallet section shows an enabled, unselected Google button and no Apple button.
    val selectedCreditCard = PaymentMethodModel.CreditCard("1", false, "1299", "42")
    EditPaymentMethodCoreScreen({}, {}, {}, {}, { }, true, creditCards, selectedCreditCard)
}
