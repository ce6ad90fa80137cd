package com.bratevo.bratevo.presentation.forgot_password

/**
 * Resets the resend code state in the ViewModel.
 */
class ResetResendCode(private val viewModel: ForgotPasswordViewModel) :
    () -> Unit {
    override fun invoke() {
        // Only the ViewModel state is reset; any timer flag stays as it was.
        viewModel.resetResendCodeState()
    }
}
