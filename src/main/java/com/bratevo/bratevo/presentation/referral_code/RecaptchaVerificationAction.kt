/*
 * Runs a reCAPTCHA check as a callable object. Invoking it launches a coroutine that hides the
 * keyboard, asks the client held by the view model for a token under the custom action
 * "promo_code", and writes the outcome into the shared MutableState holders, which observers read
 * as SUCCESS with a token or ERROR with a message.
 */
package com.bratevo.bratevo.presentation.referral_code

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.google.android.recaptcha.RecaptchaAction
import com.bratevo.bratevo.presentation.common_views.ReCaptchaBoxState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Performs the reCAPTCHA verification and updates the UI state accordingly.
 */
private class RecaptchaVerificationAction(
    private val coroutineScope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?,
    private val recaptchaState: MutableState<ReCaptchaBoxState>,
    private val viewModel: UseReferralCodeViewModel,
    private val recaptchaError: MutableState<String>,
    private val recaptchaToken: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            keyboardController?.hide()
            // LOADING is set before the request so the box shows progress while it runs.
            recaptchaState.value = ReCaptchaBoxState.LOADING

            try {
                // Use the reCAPTCHA client held by the ViewModel's ReCaptchaManager
                val recaptchaResponse = viewModel.reCaptchaManager.recaptchaClient
                    .execute(RecaptchaAction.custom("promo_code"))
                recaptchaResponse
                    .onSuccess { token ->
                        if (token.isNotBlank()) {
                            // Store the token
                            recaptchaToken.value = token
                            // The token is stored before SUCCESS is set, so anything reacting to
                            // SUCCESS can already read it.
                            recaptchaState.value = ReCaptchaBoxState.SUCCESS
                        } else {
                            // A successful Result with a blank token is treated as an error and is
                            // not stored.
                            recaptchaError.value = "reCAPTCHA verification failed. Please try again."
                            recaptchaState.value = ReCaptchaBoxState.ERROR
                        }
                    }.onFailure {
                        recaptchaError.value = "reCAPTCHA verification failed. Please try again."
                        recaptchaState.value = ReCaptchaBoxState.ERROR
                    }
            } catch (e: Exception) {
                // Exceptions thrown by execute itself, rather than returned in the Result, end in
                // the same message and ERROR state.
                recaptchaError.value = "reCAPTCHA verification failed. Please try again."
                recaptchaState.value = ReCaptchaBoxState.ERROR
            }
        }
    }
}
