/*
 * Renders the add-card step of a payment flow in Jetpack Compose: a toolbar, an optional error
 * banner, a card entry form and a bottom action button. The public entry point collects the view
 * model's UI state and passes it, with all of its caller's callbacks and flags, to a private
 * stateless layout, which the preview can also drive with a default state. Card parameters and
 * field-change events leave through callbacks, while the button's look comes only from the loading
 * and enabled flags the caller supplies.
 */
package com.bratevo.bratevo.presentation.payment.add_card

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.payment.PaymentFlowViewModel
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.paymentflow.AddCreditCardView
import com.bratevo.bratevo.ui.component.paymentflow.PaymentToolbar
import com.bratevo.bratevo.ui.theme.Design
import com.stripe.android.model.PaymentMethodCreateParams

@Composable
fun AddCreditCardCoreScreen(
    isLoading: Boolean,
    onBackClick: (() -> Unit)?,
    onCloseClick: () -> Unit,
    onCardInfoAdded: (PaymentMethodCreateParams?) -> Unit,
    onContinueClick: () -> Unit,
    onAddCreditCardAnyFieldChanged: () -> Unit,
    isContinueButtonEnabled: Boolean,
    viewModel: PaymentFlowViewModel,
) {
    // Collection follows the lifecycle, so state updates stop while the screen is below STARTED,
    // and each new emission recomposes the layout.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    AddCreditCardCore(
        onCloseClick = onCloseClick,
        onBackClick = onBackClick,
        state = uiState,
        onCardInfoAdded = onCardInfoAdded,
        onAddCreditCardAnyFieldChanged = onAddCreditCardAnyFieldChanged,
        isLoading = isLoading,
        isContinueButtonEnabled = isContinueButtonEnabled,
        onContinueClick = onContinueClick,
    )
}

@Composable
private fun AddCreditCardCore(
    onCloseClick: () -> Unit,
    onBackClick: (() -> Unit)?,
    state: PaymentFlowViewModel.PaymentFlowUIState,
    onCardInfoAdded: (PaymentMethodCreateParams?) -> Unit,
    onAddCreditCardAnyFieldChanged: () -> Unit,
    isLoading: Boolean,
    isContinueButtonEnabled: Boolean,
    onContinueClick: () -> Unit,
) {
    // The scroll modifier covers the whole column, so the divider and button scroll with the form
    // instead of staying pinned.
    Column(
        modifier = Modifier
            .background(Design.Colors.Naturals.White.color)
            .verticalScroll(rememberScrollState()),
    ) {
        PaymentToolbar(
            title = stringResource(R.string.payment_flow_credit_debit_card_title),
            onBackClick = onBackClick,
            onCloseClick = onCloseClick)
        // With an error, the banner sits between two small spacers; without one, a single large
        // spacer takes its place so the form still clears the toolbar.
        if (state.addCardErrorModel != null) {
            Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
            // If the error model yields a null message, the banner still shows, with empty text.
            ErrorView(state.addCardErrorModel?.getMessage() ?: "")
            Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
        } else {
            Spacer(modifier = Modifier.size(Design.Spacing.L.dp))
        }
        // The card-params callback's argument is nullable, so the caller must accept null params
        // as well as filled ones.
        AddCreditCardView(modifier = Modifier.padding(horizontal = Design.Spacing.L.dp),
            onCardParamsChanged = onCardInfoAdded,
            onAnyFieldChanged = onAddCreditCardAnyFieldChanged)
        Spacer(modifier = Modifier.size(Design.Spacing.L.dp))
        Column {
            HorizontalDivider(color = Design.Colors.Stroke.Gray.Light.color)
            BratevoButton(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Design.Spacing.L.dp,
                    vertical = Design.Spacing.S.dp),
                type = BratevoButton.Type.Primary,
                title = stringResource(R.string.payment_flow_add_card_button),
                state = if (isLoading) {
                    // Loading takes precedence over the enabled flag. For example, isLoading true
                    // with isContinueButtonEnabled true gives Loading, false with true gives
                    // Default, and false with false gives Passive.
                    BratevoButton.State.Loading
                } else if (isContinueButtonEnabled) {
                    BratevoButton.State.Default
                } else {
                    BratevoButton.State.Passive
                },
                onClick = onContinueClick)
        }
    }
}

/**
 * The border and the fill use the same rounded shape, so the red outline follows the clipped
 * corners.
 */
@Composable
private fun ErrorView(errorMessage: String) {
    Row(verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.L.dp)
            .clip(shape = RoundedCornerShape(Design.Radius.Regular.dp))
            .border(Design.Stroke.Default.dp,
                Design.Colors.Stroke.Semantics.Error.Regular.color,
                shape = RoundedCornerShape(Design.Radius.Regular.dp))
            .background(Design.Colors.Fill.Semantics.Error.Regular.color)) {
        // A null content description marks the icon as decorative, so accessibility services read
        // only the message text.
        Icon(modifier = Modifier
            .padding(start = Design.Spacing.SM.dp)
            .size(Design.IconSize.Medium.dp),
            painter = painterResource(R.drawable.x_circle),
            contentDescription = null,
            tint = Design.Colors.Icon.Semantics.Sensitive.color)

        Text(text = errorMessage, modifier = Modifier.padding(start = Design.Spacing.SM.dp,
            top = Design.Spacing.SM.dp,
            bottom = Design.Spacing.SM.dp),
            style = Design.StyleBuilder()
                .size12()
                .weightRegular()
                .setColor(Design.Colors.Text.Secondary)
                .build())
    }
}


@Preview
@Composable
private fun Preview() {
    // The arguments are positional, in AddCreditCardCore's parameter order. The back callback is
    // non-null, and isLoading and isContinueButtonEnabled are both false, so the button renders as
    // Passive.
    val state = PaymentFlowViewModel.PaymentFlowUIState()
    AddCreditCardCore(
        {},
        {},
        state,
        {},
        {},
        false,
        false,
        {},
    )
}
