/*
 * Events sent to the number OTP screen; the blocked-timer event carries its duration.
 */
package com.bratevo.bratevo.presentation.verify_number.otp

sealed interface VerifyNumberOtpEvent {
    data class StartTemporaryBlockedTimer(val duration: Long) : VerifyNumberOtpEvent
    data object ValidationSuccess: VerifyNumberOtpEvent
    data object NavigateUp : VerifyNumberOtpEvent
}
