/*
 * Resends the code through the view model, and skips the request entirely when the email is null.
 */
package com.bratevo.bratevo.presentation.code_verification

private class ResendCodeAction(
    private val emailAddress: String?,
    private val viewModel: CodeVerificationViewModel,
) : () -> Unit {
    override fun invoke() {
        emailAddress?.let { viewModel.resendCode(it) }
    }
}
