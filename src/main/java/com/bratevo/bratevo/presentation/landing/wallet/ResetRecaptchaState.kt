/*
 * A callable object that returns the shared ReCaptchaBoxState to DEFAULT and empties the error
 * text. Both are Compose mutable state held by the caller.
 */
package com.bratevo.bratevo.presentation.landing.wallet

import androidx.compose.runtime.MutableState

import com.bratevo.bratevo.presentation.common_views.ReCaptchaBoxState

class ResetRecaptchaState(private val recaptchaState: MutableState<ReCaptchaBoxState>,private val recaptchaError : MutableState<String>):
    () -> Unit {
    override fun invoke() {
        recaptchaState.value = ReCaptchaBoxState.DEFAULT
        recaptchaError.value = ""
    }

}
