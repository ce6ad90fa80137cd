/*
 * Packs the inputs for submitting a reset code so a button can call it as a no-argument callback.
 */
package com.bratevo.bratevo.presentation.forgot_password

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Hides the keyboard and verifies the forgot password code
 * entered by the user.
 */
class VerifyForgotPasswordCode(
    private val keyboardController: SoftwareKeyboardController?,
    private val emailAddress: String?,
    private val viewModel: ForgotPasswordViewModel,
    private val codeTextState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        // Without an email nothing is sent, though the keyboard is already hidden; the code is
        // read when invoked.
        emailAddress?.let { email ->
            viewModel.postVerifyForgotPassword(
                email,
                codeTextState.value
            )
        }
    }
}
