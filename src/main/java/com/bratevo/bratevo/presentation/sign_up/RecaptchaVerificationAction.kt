/*
 * Runs a reCAPTCHA check for the SIGNUP action and mirrors its progress into the caller's states:
 * LOADING while it runs, then SUCCESS with the token stored, or ERROR with a fixed message. The
 * work runs in a coroutine in the supplied scope and calls the client held by the view model's
 * reCaptchaManager.
 */
package com.bratevo.bratevo.presentation.sign_up

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.google.android.recaptcha.RecaptchaAction
import com.bratevo.bratevo.presentation.common_views.ReCaptchaBoxState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RecaptchaVerificationAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val coroutineScope: CoroutineScope,
    private val recaptchaState: MutableState<ReCaptchaBoxState>,
    private val viewModel: SignUpViewModel,
    private val recaptchaError: MutableState<String>,
    private val recaptchaToken: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // The keyboard is hidden both before and inside the coroutine. A null controller skips
        // hiding.
        keyboardController?.hide()
        coroutineScope.launch {
            keyboardController?.hide()
            recaptchaState.value = ReCaptchaBoxState.LOADING
            try {
                val result: Result<String> = viewModel.reCaptchaManager.recaptchaClient
                    .execute(RecaptchaAction.SIGNUP)

                if (result.isSuccess) {
                    val token = result.getOrThrow()
                    // A successful result with a blank token counts as a failure and leaves
                    // recaptchaToken unchanged.
                    if (token.isNotBlank()) {
                        recaptchaToken.value = token
                        recaptchaState.value = ReCaptchaBoxState.SUCCESS
                    } else {
                        recaptchaError.value =
                            "reCAPTCHA verification failed. Please sign up again."
                        recaptchaState.value = ReCaptchaBoxState.ERROR
                    }
                }

                // onFailure handles a failed Result, while the catch below handles exceptions
                // thrown by execute itself. Both set the same message and the ERROR state, and the
                // earlier token is kept.
                result.onFailure {
                    recaptchaError.value =
                        "reCAPTCHA verification failed. Please sign up again."
                    recaptchaState.value = ReCaptchaBoxState.ERROR
                }

            } catch (exception: Exception) {
                recaptchaError.value = "reCAPTCHA verification failed. Please sign up again."
                recaptchaState.value = ReCaptchaBoxState.ERROR
            }
        }
    }
}
