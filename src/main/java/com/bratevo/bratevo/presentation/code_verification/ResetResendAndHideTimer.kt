/*
 * Clears the view model's resend-code state, then marks the shared timer state as stopped, which
 * recomposes its readers.
 */
package com.bratevo.bratevo.presentation.code_verification

private class ResetResendAndHideTimer(
    private val viewModel: CodeVerificationViewModel,
    private val isTimerRunning: androidx.compose.runtime.MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        viewModel.resetResendCodeState()
        isTimerRunning.value = false
    }
}
