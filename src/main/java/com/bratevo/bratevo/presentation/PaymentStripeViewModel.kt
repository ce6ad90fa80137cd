/*
 * Drives a Stripe card checkout: it requests a payment intent from the backend, exposes the
 * loading, success or error outcome as Compose state, passes the returned intent to a use case
 * that presents a PaymentSheet, and records the sheet's result. The expected order is
 * postStripePaymentIntent, then presentStripe once the intent state holds a response, then
 * onPaymentSheetResult from the sheet's callback. The two reset methods restore each state's
 * defaults so a later checkout does not see the previous outcome.
 */
package com.bratevo.bratevo.presentation

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.data.remote.dto.stripe_payment_intent.StripePaymentIntentRequestBodyModel
import com.bratevo.bratevo.domain.model.StripePaymentIntentResponse
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.payment_stripe.PaymentStripeUseCase
import com.bratevo.bratevo.domain.usecase.stripe_payment_intent.PostStripePaymentPriceUseCase
import com.bratevo.bratevo.presentation.calling.CheckoutState
import com.bratevo.bratevo.presentation.common.TokenManager
import com.bratevo.bratevo.presentation.forced_onboarding.add_funds.StripePaymentIntentState
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentStripeViewModel @Inject constructor(
    tokenManager: TokenManager,
    private val postStripePaymentPriceUseCase: PostStripePaymentPriceUseCase,
    private val paymentStripeUseCase: PaymentStripeUseCase,
    appEventTracker: AppEventTracker,
) : AnalyticsBaseViewModel(
    tokenManager = tokenManager,
    appEventTracker = appEventTracker,
) {

    /**
     * Held as Compose State rather than a flow, so composables reading it recompose on each
     * replacement, and only this class can write it.
     */
    private val _stripePaymentIntentState =
        mutableStateOf(StripePaymentIntentState())
    val stripePaymentIntentState: State<StripePaymentIntentState> = _stripePaymentIntentState

    /**
     * Returns the launched Job, which is cancelled when the ViewModel is cleared. A null sheet is
     * passed on unchanged, so the use case decides what that means.
     */
    fun presentStripe(
        paymentSheet: PaymentSheet?,
        stripePaymentIntentResponse: StripePaymentIntentResponse,
    ) = viewModelScope.launch {
        paymentStripeUseCase(
            paymentSheet = paymentSheet,
            stripePaymentIntentResponse = stripePaymentIntentResponse
        )
    }

    // ** Stripe payment intent
    fun postStripePaymentIntent(
        amount: Int,
        currency: String,
        deviceType: String,
        captchaToken: String,
        captchaAction: String,
    ) {
        // Each call starts a new collection in viewModelScope. Each emitted Resource replaces the
        // whole state rather than copying it, so Loading clears an earlier response or error, and
        // Success clears the loading flag.
        postStripePaymentPriceUseCase.invokePostStripePaymentIntent(
            authHeader = "Bearer ${getApiToken()}",
            body = StripePaymentIntentRequestBodyModel(
                deviceType = deviceType,
                captchaToken = captchaToken,
                captchaAction = captchaAction,
                currency = currency,
                amount = amount,
            )
        ).onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    _stripePaymentIntentState.value =
                        StripePaymentIntentState(isLoading = true)
                }

                is Resource.Success -> {
                    _stripePaymentIntentState.value =
                        StripePaymentIntentState(stripePaymentIntentResponse = result.data)
                }

                is Resource.Error -> {
                    _stripePaymentIntentState.value =
                        StripePaymentIntentState(
                            error = result.message ?: "An unexpected error occurred",
                            statusCode = result.statusCode ?: -1
                        )
                }
            }
        }.launchIn(viewModelScope)
    }

    fun resetStripePaymentIntentState() {
        _stripePaymentIntentState.value = StripePaymentIntentState()
    }

    // ** Checkout state
    private val _checkoutState = MutableStateFlow(CheckoutState())
    val checkoutState: StateFlow<CheckoutState> = _checkoutState

    fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        // copy keeps every other CheckoutState field, and update applies the change to the flow's
        // current value atomically.
        _checkoutState.update { oldState ->
            oldState.copy(paymentSheetResult = paymentSheetResult)
        }
    }

    fun resetCheckoutState() {
        _checkoutState.update { CheckoutState() }
    }
}
