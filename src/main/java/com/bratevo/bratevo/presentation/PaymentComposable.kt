/*
 * Drives a Stripe payment sheet from PaymentStripeViewModel state and reports the outcome to the
 * caller. Sheet results go to the view model's onPaymentSheetResult and come back through
 * checkoutState. There they are mapped to the cancel, complete or fail callback. Separately, the
 * intent state picks one view, checked in this order: a present-once effect when a response
 * exists, an error dialog when the error is non-blank, or a spinner while loading.
 */
package com.bratevo.bratevo.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bratevo.bratevo.presentation.calling.CheckoutState
import com.bratevo.bratevo.presentation.common_views.ErrorDialogBox
import com.bratevo.bratevo.presentation.common_views.ReCaptchaBoxState
import com.bratevo.bratevo.presentation.forced_onboarding.add_funds.StripePaymentIntentState
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.stripe.android.paymentsheet.rememberPaymentSheet

@Composable
fun PaymentComposable(
    paymentStripeViewModel: PaymentStripeViewModel,
    recaptchaState: MutableState<ReCaptchaBoxState>,
    recaptchaError: MutableState<String>,
    recaptchaToken: MutableState<String>,
    onCanceled: () -> Unit,
    onCompleted: () -> Unit,
    onFailed: () -> Unit
) {

    val state = paymentStripeViewModel.checkoutState.collectAsStateWithLifecycle()

    val paymentSheet = rememberPaymentSheet(
        paymentResultCallback = paymentStripeViewModel::onPaymentSheetResult
    )

    // Keyed on the result, so the effect runs again only when the result changes to an unequal
    // value. If a result is already set at first composition, its callback fires at once.
    LaunchedEffect(state.value.paymentSheetResult) {
        when (state.value.paymentSheetResult) {
            is PaymentSheetResult.Canceled -> {
                onCanceled.invoke()
            }

            is PaymentSheetResult.Completed -> {
                onCompleted.invoke()
            }

            is PaymentSheetResult.Failed -> {
                onFailed.invoke()

            }

            // No result yet, so nothing is reported.
            null -> Unit
        }
    }

    //Stripe Payment Intent Api Call Completes, Presenting Stripe Sheet
    val stripePaymentIntentState: StripePaymentIntentState =
        paymentStripeViewModel.stripePaymentIntentState.value
    if (stripePaymentIntentState.stripePaymentIntentResponse != null) {
        // Keyed on Unit, so the sheet is presented once while this branch stays composed. If the
        // branch leaves and returns, the sheet is presented again.
        LaunchedEffect(Unit) {
            paymentStripeViewModel.presentStripe(
                paymentSheet,
                stripePaymentIntentState.stripePaymentIntentResponse
            )
        }
    } else if (stripePaymentIntentState.error.isNotBlank()) { // Add funds API Call Fails, Showing Error Dialog
        // Dismissing puts the caller's captcha box back to DEFAULT and empties its error and
        // token. Only then does it ask the view model to reset its intent state.
        ErrorDialogBox(title = "Error!", description = stripePaymentIntentState.error, onClick = {
            recaptchaState.value = ReCaptchaBoxState.DEFAULT
            recaptchaError.value = ""
            recaptchaToken.value = ""
            paymentStripeViewModel.resetStripePaymentIntentState()
        })
    } else if (stripePaymentIntentState.isLoading) { // Stripe Intent State, Showing Loading View
        // A transparent full-size box centers the spinner without hiding the content beneath it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = bratevoPrimaryColor,
                strokeWidth = 4.dp
            )
        }
    }


}
