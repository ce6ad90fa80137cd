/*
 * Renders the payment-method section of a purchase summary in Compose, choosing its body from a
 * loading flag and the selected payment method. While loading it draws the section header and a
 * shimmering placeholder bar, then stops. Otherwise the header carries an edit action, and the
 * body is a wallet button, a credit-card panel with optional amount-due, retry and benefit rows,
 * or an add-payment-method prompt when nothing is selected. All state comes in as parameters, and
 * every user action goes back out through the callback lambdas, so the caller owns the selection
 * and decides what each click does.
 */
package com.bratevo.bratevo.presentation.purchase.summary.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.customShimmer
import com.bratevo.bratevo.domain.model.PurchaseSummaryModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.payment.PaymentMethodModel
import com.bratevo.bratevo.ui.component.BratevoInlineMessage
import com.bratevo.bratevo.ui.component.BratevoTextButton
import com.bratevo.bratevo.ui.component.paymentflow.CreditCardCoreView
import com.bratevo.bratevo.ui.component.paymentflow.PaymentMethodBenefitView
import com.bratevo.bratevo.ui.component.paymentflow.PaymentMethodNotExistView
import com.bratevo.bratevo.ui.component.paymentflow.PaymentMethodWalletButton
import com.bratevo.bratevo.ui.component.paymentflow.PaymentSubTitleWithButton
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design
import java.util.Locale

/**
 * Stateless composable whose output depends only on its arguments. contentPadding is applied to
 * each top-level child separately rather than to one wrapper, so every row gets the same inset.
 * backgroundColor fills the skeleton and the card panel, and is also passed to the wallet and
 * empty-state views. An empty errorMessage means no error is shown, and isProvidersVisible is read
 * only in the null branch.
 */
@Composable
fun PaymentMethodView(
    isLoading: Boolean,
    selectedPaymentMethod: PaymentMethodModel?,
    paymentMethodBenefitCode: PurchaseSummaryModel.PaymentMethodBenefitCode?,
    backgroundColor: Design.Colors,
    errorMessage: String = "",
    dueAmount: Dollar? = null,
    isDueAmountInfoVisible: Boolean = false,
    isTryAgainVisible: Boolean = false,
    isProvidersVisible: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(horizontal = Design.Spacing.M.dp),
    onEditPaymentMethodClick: () -> Unit,
    onAddPaymentMethodClick: () -> Unit,
    onPaymentMethodBenefitApplyClick: () -> Unit,
    onTryAgainClick: () -> Unit = {}
) {
    // Loading wins over every other argument: selection, due amount, error and benefit code are
    // all ignored until isLoading is false.
    if (isLoading) {
        // Padding comes before clip, so the rounded corners, shimmer and fill cover only the inset
        // area and the padding stays transparent; putting padding after background would paint the
        // padding too.
        val skeletonModifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(contentPadding)
            .clip(RoundedCornerShape(Design.Radius.Large.dp))
            .customShimmer()
            .background(backgroundColor.color)
        // The header still shows while loading, but its button title is empty and its click does
        // nothing, so nothing can be edited before a method is known.
        PaymentSubTitleWithButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(contentPadding),
            isButtonVisible = true,
            title = stringResource(R.string.purchase_summary_payment_method_sub_title),
            buttonTitle = "",
            onClick = {}
        )
        // This empty Row only serves as a 48dp-tall box that carries the skeleton modifier.
        Row(modifier = skeletonModifier) { }
        // The early return ends this call here, so none of the selection branches below are drawn
        // in the loading state.
        return
    }

    PaymentSubTitleWithButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(contentPadding),
        isButtonVisible = true,
        title = stringResource(R.string.purchase_summary_payment_method_sub_title),
        buttonTitle = when (selectedPaymentMethod) {
            // With no selection the edit label is an empty string, while the click is still wired
            // to onEditPaymentMethodClick; the add action comes from the prompt in the null branch
            // instead.
            null -> ""
            else -> stringResource(R.string.purchase_summary_payment_method_edit_button)
        },
        onClick = onEditPaymentMethodClick
    )

    // Branches on the concrete subtype. Each is-branch smart-casts selectedPaymentMethod, which is
    // how isExpired, binNumber and last4 can be read directly.
    when (selectedPaymentMethod) {
        is PaymentMethodModel.Wallet.Apple -> {
            // This wallet receives only the due-amount, info and retry flags plus the background;
            // no update flag, update callback or error line is wired in this branch.
            PaymentMethodWalletButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(contentPadding),
                type = selectedPaymentMethod,
                onClick = {

                },
                dueAmount = dueAmount,
                isDueAmountInfoVisible = isDueAmountInfoVisible,
                isTryAgainVisible = isTryAgainVisible,
                backgroundColor = backgroundColor
            )
        }

        is PaymentMethodModel.Wallet.Google -> {
            // For this wallet, an expired method turns on the update option, and its update click
            // reuses onTryAgainClick, so the caller handles retry and update through one callback.
            PaymentMethodWalletButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(contentPadding),
                type = selectedPaymentMethod,
                onClick = {

                },
                shouldShowUpdate = selectedPaymentMethod.isExpired,
                dueAmount = dueAmount,
                isDueAmountInfoVisible = isDueAmountInfoVisible,
                isTryAgainVisible = isTryAgainVisible,
                onUpdateClick = onTryAgainClick,
                backgroundColor = backgroundColor
            )

            // The error line sits below the wallet button, after an XS spacer, and appears only
            // when errorMessage is non-empty.
            if (errorMessage.isNotEmpty()) {
                Spacer(Modifier.size(Design.Spacing.XS.dp))

                BratevoInlineMessage(
                    modifier = Modifier.padding(contentPadding),
                    type = BratevoInlineMessage.Type.Error,
                    message = BratevoInlineMessage.Message.Default(errorMessage)
                )
            }
        }

        is PaymentMethodModel.CreditCard -> {
            // The outer Column stacks the card panel and the error message, so the error is drawn
            // outside the panel's rounded background.
            Column {
                // The panel is padded first and then clipped and filled, so the coloured rounded
                // box is inset by contentPadding; the due-amount box and the benefit view are
                // drawn inside it.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(contentPadding)
                        .clip(RoundedCornerShape(Design.Radius.Large.dp))
                        .background(
                            color = backgroundColor.color
                        )
                ) {
                    // SpaceBetween places the card summary at the start and the optional retry
                    // button at the end of the row.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = Design.Spacing.M.dp,
                                vertical = when {
                                    // The row's vertical padding is SM + X2S when there is no due
                                    // amount and no retry, or when the card is expired and there
                                    // is no retry; every other case gets X2S. Example: dueAmount
                                    // set, card not expired, retry hidden fails both tests and
                                    // gets X2S. Any call with isTryAgainVisible true also gets
                                    // X2S.
                                    dueAmount == null && !isTryAgainVisible -> Design.Spacing.SM.dp + Design.Spacing.X2S.dp
                                    selectedPaymentMethod.isExpired && !isTryAgainVisible -> Design.Spacing.SM.dp + Design.Spacing.X2S.dp
                                    else -> Design.Spacing.X2S.dp
                                }
                            ),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // isExpired, binNumber and last4 are passed to CreditCardCoreView exactly
                        // as the model holds them.
                        CreditCardCoreView(
                            isExpired = selectedPaymentMethod.isExpired,
                            binNumber = selectedPaymentMethod.binNumber,
                            last4 = selectedPaymentMethod.last4,
                        )

                        // The retry button appears only when the caller sets isTryAgainVisible,
                        // and it calls onTryAgainClick.
                        if (isTryAgainVisible) {
                            BratevoTextButton(
                                onClick = onTryAgainClick,
                                title = stringResource(R.string.payment_method_try_again),
                                size = BratevoTextButton.Size.XSmall,
                            )
                        }
                    }

                    // The due-amount box appears only for a non-null dueAmount; when it is null,
                    // isDueAmountInfoVisible has no effect in this branch.
                    if (dueAmount != null) {
                        // Modifier order gives two paddings: the outer XS padding insets the box
                        // from the panel edges, clip and background draw the rounded surface, and
                        // the inner SM padding keeps the text off that surface's edge.
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .padding(Design.Spacing.XS.dp)
                                .clip(RoundedCornerShape(Design.Radius.Medium.dp))
                                .background(Design.Colors.Surface.Regular.color)
                                .padding(Design.Spacing.SM.dp)
                        ) {
                            Row {
                                // weight(1f) lets the label take all remaining width, which pushes
                                // the amount flush to the end of the row.
                                Text(
                                    text = stringResource(R.string.payment_method_amount_due),
                                    style = Design.StyleBuilder()
                                        .size14()
                                        .weightBold()
                                        .setColor(Design.Colors.Text.Tertiary)
                                        .build(),
                                    modifier = Modifier.weight(1f)
                                )

                                Text(
                                    text = dueAmount.toStringWithSign(),
                                    style = Design.StyleBuilder()
                                        .size14()
                                        .weightBold()
                                        .setColor(Design.Colors.Text.Primary)
                                        .build(),
                                )
                            }


                            // The explanatory line under the amount is shown only when the caller
                            // sets isDueAmountInfoVisible, with an X2S spacer above it.
                            if (isDueAmountInfoVisible) {
                                Spacer(Modifier.size(Design.Spacing.X2S.dp))

                                Text(
                                    text = stringResource(R.string.payment_method_amount_due_info),
                                    style = Design.StyleBuilder()
                                        .size12()
                                        .weightMedium()
                                        .setColor(Design.Colors.Text.Tertiary)
                                        .build()
                                )
                            }
                        }
                    }

                    // The benefit row is drawn only for a credit card with a non-null benefit
                    // code; the wallet and no-selection branches never read
                    // paymentMethodBenefitCode.
                    paymentMethodBenefitCode?.let {
                        // The -2dp offset moves the view up 2dp so it overlaps the content above
                        // it. offset changes only where the view is drawn, not its measured size,
                        // so the panel keeps its full height.
                        PaymentMethodBenefitView(
                            modifier = Modifier.offset(y = (-2).dp),
                            isApplied = it.isApplied,
                            onApplyClick = onPaymentMethodBenefitApplyClick,
                            binBenefitCode = it.benefitCode
                        )
                    }
                }

                // The error line comes after the panel and an XS spacer, and only when
                // errorMessage is non-empty.
                if (errorMessage.isNotEmpty()) {
                    Spacer(Modifier.size(Design.Spacing.XS.dp))

                    BratevoInlineMessage(
                        modifier = Modifier.padding(contentPadding),
                        type = BratevoInlineMessage.Type.Error,
                        message = BratevoInlineMessage.Message.Default(errorMessage)
                    )
                }
            }
        }

        // With no selection, an add-payment-method prompt is shown; isProvidersVisible decides
        // whether provider icons appear, and dueAmount is passed along as well.
        null -> {
            PaymentMethodNotExistView(
                onClick = onAddPaymentMethodClick,
                contentPadding = contentPadding,
                backgroundColor = backgroundColor,
                showPaymentMethodIcons = isProvidersVisible,
                dueAmount = dueAmount,
            )

            // As in the other branches, the error line appears only for a non-empty errorMessage.
            if (errorMessage.isNotEmpty()) {
                Spacer(Modifier.size(Design.Spacing.XS.dp))

                BratevoInlineMessage(
                    modifier = Modifier.padding(contentPadding),
                    type = BratevoInlineMessage.Type.Error,
                    message = BratevoInlineMessage.Message.Default(errorMessage)
                )
            }
        }
    }
}

/**
 * Preview of a selected, unexpired credit card with no due amount, rendered under a US locale
 * supplied through LocalLocale.
 */
@Preview
@Composable
private fun Preview() {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        BratevoPreview {
            PaymentMethodView(
                isLoading = false,
                selectedPaymentMethod = PaymentMethodModel.CreditCard(
                    binNumber = "402849",
                    last4 = "5678",
                    id = "",
                    isExpired = false,
                ),
                paymentMethodBenefitCode = null,
                onAddPaymentMethodClick = {},
                onEditPaymentMethodClick = {},
                onPaymentMethodBenefitApplyClick = {},
                backgroundColor = Design.Colors.Surface.Details,
            )
        }
    }
}

/**
 * Same arguments as Preview, but LocalLocale is not overridden, so the two previews differ only in
 * locale.
 */
@Preview
@Composable
private fun Default_Preview() {
    BratevoPreview {
        PaymentMethodView(
            isLoading = false,
            selectedPaymentMethod = PaymentMethodModel.CreditCard(
                binNumber = "402849",
                last4 = "5678",
                id = "",
                isExpired = false,
            ),
            paymentMethodBenefitCode = null,
            onAddPaymentMethodClick = {},
            onEditPaymentMethodClick = {},
            onPaymentMethodBenefitApplyClick = {},
            backgroundColor = Design.Colors.Surface.Details,
        )
    }
}

/**
 * Preview of the empty state: a null selection shows the add prompt, with provider icons on by
 * default and an empty edit label in the header.
 */
@Preview
@Composable
private fun NoPaymentMethod_Preview() {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        BratevoPreview {
            PaymentMethodView(
                isLoading = false,
                selectedPaymentMethod = null,
                paymentMethodBenefitCode = null,
                onAddPaymentMethodClick = {},
                onEditPaymentMethodClick = {},
                onPaymentMethodBenefitApplyClick = {},
                backgroundColor = Design.Colors.Surface.Details,
            )
        }
    }
}

/**
 * Preview of the loading state; only the header and the shimmer bar appear, whatever the other
 * arguments are.
 */
@Preview
@Composable
private fun Loading_Preview() {
    BratevoPreview {
        PaymentMethodView(
            isLoading = true,
            selectedPaymentMethod = null,
            paymentMethodBenefitCode = null,
            onAddPaymentMethodClick = {},
            onEditPaymentMethodClick = {},
            onPaymentMethodBenefitApplyClick = {},
            backgroundColor = Design.Colors.Surface.Details,
        )
    }
}

/**
 * Preview with a due amount and the info line hidden; because dueAmount is non-null and the card
 * is not expired, the card row gets X2S vertical padding.
 */
@Preview
@Composable
private fun AmountDue_Preview() {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        BratevoPreview {
            PaymentMethodView(
                isLoading = false,
                selectedPaymentMethod = PaymentMethodModel.CreditCard(
                    binNumber = "402849",
                    last4 = "5678",
                    id = "",
                    isExpired = false,
                ),
                paymentMethodBenefitCode = null,
                onAddPaymentMethodClick = {},
                onEditPaymentMethodClick = {},
                dueAmount = Dollar(12.98),
                onPaymentMethodBenefitApplyClick = {},
                backgroundColor = Design.Colors.Surface.Details,
            )
        }
    }
}

/**
 * Same as the amount-due preview, with isDueAmountInfoVisible true so the explanatory line appears
 * under the amount.
 */
@Preview
@Composable
private fun AmountDueWithInfo_Preview() {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        BratevoPreview {
            PaymentMethodView(
                isLoading = false,
                selectedPaymentMethod = PaymentMethodModel.CreditCard(
                    binNumber = "402849",
                    last4 = "5678",
                    id = "",
                    isExpired = false,
                ),
                paymentMethodBenefitCode = null,
                onAddPaymentMethodClick = {},
                onEditPaymentMethodClick = {},
                dueAmount = Dollar(12.98),
                isDueAmountInfoVisible = true,
                onPaymentMethodBenefitApplyClick = {},
                backgroundColor = Design.Colors.Surface.Details,
            )
        }
    }
}

/**
 * Preview of the Google wallet branch: isExpired false keeps the update option off, and the due
 * amount and info flag go to the wallet button.
 */
@Preview
@Composable
private fun GooglePay_Preview() {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        BratevoPreview {
            PaymentMethodView(
                isLoading = false,
                selectedPaymentMethod = PaymentMethodModel.Wallet.Google(last4 = "", isExpired = false),
                paymentMethodBenefitCode = null,
                onAddPaymentMethodClick = {},
                onEditPaymentMethodClick = {},
                dueAmount = Dollar(12.98),
                isDueAmountInfoVisible = true,
                onPaymentMethodBenefitApplyClick = {},
                backgroundColor = Design.Colors.Surface.Details,
            )
        }
    }
}

/**
 * Preview that combines a due amount with info, the retry button and an error line below the
 * panel; isProvidersVisible has no effect here because a card is selected.
 */
@Preview
@Composable
private fun ErrorState_Preview() {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        BratevoPreview {
            PaymentMethodView(
                isLoading = false,
                selectedPaymentMethod = PaymentMethodModel.CreditCard(
                    binNumber = "402849",
                    last4 = "5678",
                    id = "",
                    isExpired = false,
                ),
                paymentMethodBenefitCode = null,
                onAddPaymentMethodClick = {},
                onEditPaymentMethodClick = {},
                dueAmount = Dollar(12.98),
                isDueAmountInfoVisible = true,
                errorMessage = "Something went wrong",
                isTryAgainVisible = true,
                isProvidersVisible = true,
                onTryAgainClick = {},
                onPaymentMethodBenefitApplyClick = {},
                backgroundColor = Design.Colors.Surface.Details,
            )
        }
    }
}
