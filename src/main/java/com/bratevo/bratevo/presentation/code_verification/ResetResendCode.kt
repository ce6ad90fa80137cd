/*
 * Clears only the view model's resend-code state and leaves any timer untouched.
 */
package com.bratevo.bratevo.presentation.code_verification

private class ResetResendCode(
    private val viewModel: CodeVerificationViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.resetResendCodeState()
    }
}
