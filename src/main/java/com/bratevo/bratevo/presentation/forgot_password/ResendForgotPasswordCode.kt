package com.bratevo.bratevo.presentation.forgot_password

/**
 * Resends the forgot password code to the specified email address,
 * if there is one.
 */
class ResendForgotPasswordCode(
    private val emailAddress: String?,
    private val viewModel: ForgotPasswordViewModel,
) : () -> Unit {
    override fun invoke() {
        // A null address sends nothing, but an empty string is still sent.
        emailAddress?.let { viewModel.getResendForgotPasswordCode(it) }
    }
}
