package com.bratevo.bratevo.presentation.forgot_password

import androidx.compose.runtime.MutableState

/**
 * Resets the resend code state and sets the timer running state to false.
 */
class ResetResendCodeAndTimer(
    private val viewModel: ForgotPasswordViewModel,
    private val isTimerRunning: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Clears the ViewModel's resend state before stopping the timer flag, on every call.
        viewModel.resetResendCodeState()
        isTimerRunning.value = false
    }
}
