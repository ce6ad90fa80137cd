/*
 * Runs a reCAPTCHA check before a quick top-up of the chosen amount. It records the amount, sets
 * the shared box state to LOADING, and asks the view model's reCAPTCHA client for a token under
 * the payment_add action. It ends in SUCCESS with the token stored, or in ERROR with a message
 * set. Callers must run it in a coroutine and should read recaptchaToken only once the state is
 * SUCCESS.
 */
package com.bratevo.bratevo.presentation.landing.calls

import androidx.compose.runtime.MutableState

import com.google.android.recaptcha.RecaptchaAction
import com.bratevo.bratevo.presentation.calling.CallsViewModel
import com.bratevo.bratevo.presentation.common_views.ReCaptchaBoxState

class QuickFundRecaptchaVerifier(
    private val clickedQuickFund: MutableState<String>,
    private val fund: String,
    private val recaptchaState: MutableState<ReCaptchaBoxState>,
    private val viewModel: CallsViewModel,
    private val recaptchaError: MutableState<String?>,
    private val recaptchaToken: MutableState<String>,
    private val showTopUpDialog: MutableState<Boolean>,
) {
    suspend fun execute() {
        // The amount is stored before the check, so it is kept whatever the outcome.
        clickedQuickFund.value = fund
        recaptchaState.value = ReCaptchaBoxState.LOADING
        try {
            val result = viewModel.reCaptchaManager.recaptchaClient.execute(
                RecaptchaAction.custom("payment_add"),
            )

            result.onSuccess { token ->
                if (token.isBlank()) {
                    recaptchaError.value = "reCAPTCHA verification failed. Please try again."
                    recaptchaState.value = ReCaptchaBoxState.ERROR
                } else {
                    recaptchaToken.value = token
                    recaptchaState.value = ReCaptchaBoxState.SUCCESS
                }
            }
            result.onFailure {
                recaptchaError.value = "reCAPTCHA verification failed. Please try again."
                recaptchaState.value = ReCaptchaBoxState.ERROR
            }
        } catch (_: Exception) {
            recaptchaError.value = "reCAPTCHA verification failed. Please try again."
            recaptchaState.value = ReCaptchaBoxState.ERROR
        }
        // This runs on every path, so the top-up dialog closes whether or not verification passed.
        showTopUpDialog.value = false
    }
}
