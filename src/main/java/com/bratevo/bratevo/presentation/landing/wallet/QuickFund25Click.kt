/*
 * Handles the 25.00 quick-fund button by recording the amount and then requesting a reCAPTCHA
 * token for the custom payment_add action inside the given coroutine scope. The outcome is
 * reported through caller-owned Compose states: status, error text and token.
 */
package com.bratevo.bratevo.presentation.landing.wallet

import androidx.compose.runtime.MutableState
import com.google.android.recaptcha.RecaptchaAction
import com.bratevo.bratevo.presentation.common_views.ReCaptchaBoxState
import com.bratevo.bratevo.presentation.landing.LandingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class QuickFund25Click(
    private val coroutineScope: CoroutineScope,
    private val clickedQuickFund: MutableState<String?>,
    private val recaptchaState: MutableState<ReCaptchaBoxState>,
    private val viewModel: LandingViewModel,
    private val recaptchaError: MutableState<String?>,
    private val recaptchaToken: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            // The amount is stored as a two-decimal string before verification starts, so it stays
            // set even when verification fails.
            clickedQuickFund.value = "25.00"
            recaptchaState.value = ReCaptchaBoxState.LOADING
            try {
                val result =
                    viewModel.reCaptchaManager.recaptchaClient.execute(RecaptchaAction.custom("payment_add"))
                // execute returns a Result, so only one of onSuccess or onFailure runs. A blank
                // token is treated like a failure.
                result.onSuccess { token ->
                    if (!token.isBlank()) {
                        recaptchaToken.value = token
                        recaptchaState.value = ReCaptchaBoxState.SUCCESS
                    } else {
                        recaptchaError.value =
                            "reCAPTCHA verification failed. Please try again."
                        recaptchaState.value = ReCaptchaBoxState.ERROR
                    }
                }
                result.onFailure {
                    recaptchaError.value = "reCAPTCHA verification failed. Please try again."
                    recaptchaState.value = ReCaptchaBoxState.ERROR
                }
            } catch (e: Exception) {
                recaptchaError.value = "reCAPTCHA verification failed. Please try again."
                recaptchaState.value = ReCaptchaBoxState.ERROR
            }
        }
    }
}
