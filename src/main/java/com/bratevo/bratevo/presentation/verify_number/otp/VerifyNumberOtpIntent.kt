/*
 * Lists every action the one-time-code screen can receive: the setup data in Init, entered codes,
 * button clicks, and updates or ends of the code and temporary-block timers. Because the interface
 * is sealed, a when over it can cover every case without an else branch.
 */
package com.bratevo.bratevo.presentation.verify_number.otp

import com.bratevo.bratevo.domain.model.RequestVerificationCodeModel

sealed interface VerifyNumberOtpIntent {
    /**
     * Carries the phone number both raw and formatted, with its dial code, so later steps need not
     * rebuild either form.
     */
    data class Init(
        val phoneNumber: String,
        val formattedPhoneNumber: String,
        val dialCode: String,
        val verificationModel: RequestVerificationCodeModel
    ) : VerifyNumberOtpIntent

    data class OnVerificationCodeEntered(val code: String) : VerifyNumberOtpIntent
    data object OnContinueClick : VerifyNumberOtpIntent
    data object OnResendClick : VerifyNumberOtpIntent
    data object OnBackClick : VerifyNumberOtpIntent
    data object OnTimerFinish : VerifyNumberOtpIntent
    data class UpdateTemporaryBlockedTimer(val timeLeft: String) : VerifyNumberOtpIntent
    data object TemporaryBlockedTimerFinished : VerifyNumberOtpIntent
    data object TemporaryBlockedDialogDismissClick : VerifyNumberOtpIntent
}
