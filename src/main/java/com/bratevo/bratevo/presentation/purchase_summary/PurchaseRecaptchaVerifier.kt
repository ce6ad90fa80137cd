/*
 * Runs a reCAPTCHA check for the "payment_add" action when invoked, and reports the outcome
 * through three Compose states the caller supplies. Each call launches a coroutine on the given
 * scope, sets the box state to LOADING, then asks the view model's reCAPTCHA client for a token. A
 * non-blank token is stored and the state moves to SUCCESS. A blank token, a failed result or a
 * thrown exception each write the same error message and move the state to ERROR.
 */
package com.bratevo.bratevo.presentation.purchase_summary

import androidx.compose.runtime.MutableState
import com.google.android.recaptcha.RecaptchaAction
import com.bratevo.bratevo.presentation.common_views.ReCaptchaBoxState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implementing () -> Unit lets an instance be passed wherever a no-argument callback is expected.
 */
class PurchaseRecaptchaVerifier(
    private val coroutineScope: CoroutineScope,
    private val recaptchaState: MutableState<ReCaptchaBoxState>,
    private val viewModel: PurchaseSummaryViewModel,
    private val recaptchaError: MutableState<String>,
    private val recaptchaToken: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        coroutineScope.launch {
            // Set loading state
            recaptchaState.value = ReCaptchaBoxState.LOADING
            // Catches anything thrown outside the returned Result, so it ends in the same ERROR
            // state as a failed result.
            try {
                val client = viewModel.reCaptchaManager.recaptchaClient
                val action = RecaptchaAction.custom("payment_add")

                client.execute(action)
                    .onSuccess { token ->
                        if (token.isNotBlank()) {
                            recaptchaToken.value = token
                            recaptchaState.value = ReCaptchaBoxState.SUCCESS
                        } else {
                            recaptchaError.value = "reCAPTCHA verification failed. Please try again."
                            recaptchaState.value = ReCaptchaBoxState.ERROR
                        }
                    }
                    .onFailure { exception ->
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
