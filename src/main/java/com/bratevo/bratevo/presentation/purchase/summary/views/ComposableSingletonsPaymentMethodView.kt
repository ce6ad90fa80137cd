/*
 * Holds preview composables for PaymentMethodView. Each one is a stored lambda that wraps a single
 * call in a Column with a colored background and fixed arguments. The states covered are a saved
 * card with a benefit code, card errors with and without a due amount and provider list, no
 * selected method, a wallet method, a bare view and a loading view. Each lambda is created once
 * when the object initializes and is reused on every invocation. None holds state, and every
 * callback is an empty no-op, so taps do nothing.
 */
package com.bratevo.bratevo.presentation.purchase.summary.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.bratevo.bratevo.domain.model.PurchaseSummaryModel
import com.bratevo.bratevo.domain.model.benefit.BENEFIT_SAMPLE_CREDIT_FIXED_PAYMENT_METHOD_BENEFIT
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.payment.PaymentMethodModel
import com.bratevo.bratevo.ui.theme.Design

// Preview content for the PaymentMethodView states.
@Suppress("ktlint")
object `ComposableSingletons$PaymentMethodViewKt` {

    /**
     * This is the only state that passes a benefit code. The outer background uses Contrast.Light
     * and the view gets Regular, the reverse of every other lambda here.
     */
    internal val `lambda$1331357596`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(Design.Colors.Surface.Contrast.Light.color),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The constructor arguments are positional. The second one, false here, is the one
            // flipped to true in the address-error state below.
            val paymentMethod = PaymentMethodModel.CreditCard("", false, "1453", "4")
            // Wraps the sample benefit constant with false as its second argument, and the view
            // receives it as paymentMethodBenefitCode.
            val benefit = PurchaseSummaryModel.PaymentMethodBenefitCode(
                BENEFIT_SAMPLE_CREDIT_FIXED_PAYMENT_METHOD_BENEFIT,
                false
            )

            // Leaves out errorMessage, dueAmount, the visibility flags and onTryAgainClick, so
            // PaymentMethodView must supply defaults for them. backgroundColor takes the design
            // token itself, while Modifier.background above needs its color.
            PaymentMethodView(
                isLoading = false,
                selectedPaymentMethod = paymentMethod,
                paymentMethodBenefitCode = benefit,
                backgroundColor = Design.Colors.Surface.Regular,
                onPaymentMethodBenefitApplyClick = {},
                onEditPaymentMethodClick = {},
                onAddPaymentMethodClick = {}
            )
        }
    }

    /**
     * Expired-card state with error text and the try-again control turned on. No due amount is
     * passed, so dueAmount keeps its default.
     */
    internal val `lambda$-1555170750`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(Design.Colors.Surface.Regular.color),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Uses the same card arguments as the next two states. Between them, only the second
            // argument and the extra parameters change.
            val paymentMethod = PaymentMethodModel.CreditCard("", false, "3636", "34")

            PaymentMethodView(
                isLoading = false,
                selectedPaymentMethod = paymentMethod,
                paymentMethodBenefitCode = null,
                backgroundColor = Design.Colors.Surface.Contrast.Light,
                errorMessage = "This card has expired. Please check the expiry date or use another card.",
                isTryAgainVisible = true,
                onPaymentMethodBenefitApplyClick = {},
                onEditPaymentMethodClick = {},
                onAddPaymentMethodClick = {},
                onTryAgainClick = {}
            )
        }
    }

    /**
     * Address-error state with a due amount, otherwise shaped like the expired-card state above.
     */
    internal val `lambda$-1403956871`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(Design.Colors.Surface.Regular.color),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The second argument is true here, unlike the false in the neighbouring card states.
            val paymentMethod = PaymentMethodModel.CreditCard("", true, "3636", "34")
            // Dollar is built from a Double literal here and from an Int literal in the no-method
            // state, so its constructor must accept both.
            val paymentAmount = Dollar(6.95)

            PaymentMethodView(
                isLoading = false,
                selectedPaymentMethod = paymentMethod,
                paymentMethodBenefitCode = null,
                backgroundColor = Design.Colors.Surface.Contrast.Light,
                errorMessage = "Your card's address is incorrect. Please check the card's address or use a different card.",
                dueAmount = paymentAmount,
                isTryAgainVisible = true,
                onPaymentMethodBenefitApplyClick = {},
                onEditPaymentMethodClick = {},
                onAddPaymentMethodClick = {},
                onTryAgainClick = {}
            )
        }
    }

    /**
     * This is the only state that sets isProvidersVisible. It repeats the expired-card error with
     * a larger due amount, 13.9 against 6.95.
     */
    internal val `lambda$1957918509`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(Design.Colors.Surface.Regular.color),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val paymentMethod = PaymentMethodModel.CreditCard("", false, "3636", "34")
            val paymentAmount = Dollar(13.9)

            PaymentMethodView(
                isLoading = false,
                selectedPaymentMethod = paymentMethod,
                paymentMethodBenefitCode = null,
                backgroundColor = Design.Colors.Surface.Contrast.Light,
                errorMessage = "This card has expired. Please check the expiry date or use another card.",
                dueAmount = paymentAmount,
                isProvidersVisible = true,
                isTryAgainVisible = true,
                onPaymentMethodBenefitApplyClick = {},
                onEditPaymentMethodClick = {},
                onAddPaymentMethodClick = {},
                onTryAgainClick = {}
            )
        }
    }

    /**
     * Nothing is selected, but a due amount and error text are shown. No try-again flag or handler
     * is passed, so both keep their defaults.
     */
    internal val `lambda$-2114507709`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(Design.Colors.Surface.Regular.color),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val paymentAmount = Dollar(4)

            PaymentMethodView(
                isLoading = false,
                selectedPaymentMethod = null,
                paymentMethodBenefitCode = null,
                backgroundColor = Design.Colors.Surface.Contrast.Light,
                errorMessage = "The payment cannot be completed because there is no saved payment method.",
                dueAmount = paymentAmount,
                onPaymentMethodBenefitApplyClick = {},
                onEditPaymentMethodClick = {},
                onAddPaymentMethodClick = {}
            )
        }
    }

    /**
     * Wallet variant of the selected method, with the same 13.9 due amount as the providers state.
     */
    internal val `lambda$-2037645204`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(Design.Colors.Surface.Regular.color),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Named arguments mark this wallet as address-mismatched but not expired.
            val paymentMethod = PaymentMethodModel.Wallet.Google(
                wallet = "1234",
                isAddressMismatch = true,
                isExpired = false,
                last4 = ""
            )
            // Matches the providers state's amount, so the card and wallet previews can be
            // compared at the same price.
            val paymentAmount = Dollar(13.9)

            PaymentMethodView(
                isLoading = false,
                selectedPaymentMethod = paymentMethod,
                paymentMethodBenefitCode = null,
                backgroundColor = Design.Colors.Surface.Contrast.Light,
                errorMessage = "The payment cannot be completed because there is no saved payment method.",
                dueAmount = paymentAmount,
                isTryAgainVisible = true,
                onPaymentMethodBenefitApplyClick = {},
                onEditPaymentMethodClick = {},
                onAddPaymentMethodClick = {}
            )
        }
    }

    /**
     * Bare state with nothing selected and no error or amount. The lambda has a ColumnScope
     * receiver, so it can only be invoked inside a column, but its body ignores that scope and
     * builds its own Column.
     */
    internal val `lambda$-1854772569`: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.background(Design.Colors.Surface.Regular.color),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PaymentMethodView(
                isLoading = false,
                selectedPaymentMethod = null,
                paymentMethodBenefitCode = null,
                backgroundColor = Design.Colors.Surface.Contrast.Light,
                onPaymentMethodBenefitApplyClick = {},
                onEditPaymentMethodClick = {},
                onAddPaymentMethodClick = {}
            )
        }
    }

    /**
     * Another ColumnScope lambda, needing the same column context to be invoked as the bare state.
     */
    internal val `lambda$293013858`: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.background(Design.Colors.Surface.Regular.color),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Same arguments as the bare state except that isLoading is true, so the two previews
            // differ only in loading.
            PaymentMethodView(
                isLoading = true,
                selectedPaymentMethod = null,
                paymentMethodBenefitCode = null,
                backgroundColor = Design.Colors.Surface.Contrast.Light,
                onPaymentMethodBenefitApplyClick = {},
                onEditPaymentMethodClick = {},
                onAddPaymentMethodClick = {}
            )
        }
    }
}
