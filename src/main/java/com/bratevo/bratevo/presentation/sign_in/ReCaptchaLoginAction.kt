/*
 * Runs a reCAPTCHA LOGIN check when tapped and reports the outcome through three shared Compose
 * states that the UI observes: the box state, an error message and the token. The box is set to
 * LOADING first. It then ends in SUCCESS with a stored token, or in ERROR with a fixed message.
 * The keyboard is hidden both before and inside the launched coroutine.
 */
package com.bratevo.bratevo.presentation.sign_in

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.google.android.recaptcha.RecaptchaAction
import com.bratevo.bratevo.presentation.common_views.ReCaptchaBoxState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Action to execute reCAPTCHA login.
 *
 * @property keyboardController The keyboard controller.
 * @property coroutineScope The coroutine scope.
 * @property recaptchaState The state of the reCAPTCHA box.
 * @property viewModel The view model.
 * @property recaptchaError The reCAPTCHA error.
 * @property recaptchaToken The reCAPTCHA token.
 */
class ReCaptchaLoginAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val coroutineScope: CoroutineScope,
    private val recaptchaState: MutableState<ReCaptchaBoxState>,
    private val viewModel: SignInViewModel,
    private val recaptchaError: MutableState<String>,
    private val recaptchaToken: MutableState<String>,
) : () -> Unit {

    /**
     * Executes the reCAPTCHA login action.
     */
    override fun invoke() {
        keyboardController?.hide()
        coroutineScope.launch {
            keyboardController?.hide()

            recaptchaState.value = ReCaptchaBoxState.LOADING
            try {
                // The client returns a Result, so a failure arrives either through onFailure or,
                // if execute itself throws, through the catch below. Both paths end in the same
                // ERROR state and message.
                val result = viewModel.reCaptchaManager.recaptchaClient.execute(
                    RecaptchaAction.LOGIN
                )
                // A blank token counts as a failure, so SUCCESS is only set together with a
                // non-blank token.
                result.onSuccess { token ->
                    if (token.isNotBlank()) {
                        recaptchaToken.value = token
                        recaptchaState.value = ReCaptchaBoxState.SUCCESS
                    } else {
                        recaptchaError.value = "reCAPTCHA verification failed. Please sign in again."
                        recaptchaState.value = ReCaptchaBoxState.ERROR
                    }
                }

                result.onFailure {
                    recaptchaError.value = "reCAPTCHA verification failed. Please sign in again."
                    recaptchaState.value = ReCaptchaBoxState.ERROR
                }
            } catch (e: Exception) {
                recaptchaError.value = "reCAPTCHA verification failed. Please sign in again."
                recaptchaState.value = ReCaptchaBoxState.ERROR
            }
        }
    }
}
