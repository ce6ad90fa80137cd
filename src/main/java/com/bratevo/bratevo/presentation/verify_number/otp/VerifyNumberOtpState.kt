/*
 * Holds the whole OTP screen as one immutable snapshot that is changed by copying with new values.
 * The defaults describe an idle, blank screen with the continue button disabled, no block running
 * and no error.
 */
package com.bratevo.bratevo.presentation.verify_number.otp

import com.bratevo.bratevo.domain.model.RequestVerificationCodeModel
import com.bratevo.bratevo.domain.model.error.ErrorModel
import com.bratevo.bratevo.ui.component.BratevoOTPView

data class VerifyNumberOtpState(
    val isLoading: Boolean = false,
    val event: VerifyNumberOtpEvent? = null,
    val phoneNumber: String = "",
    val formattedPhoneNumber: String = "",
    val dialCode: String = "",
    val verificationCode: String = "",
    val isContinueButtonEnabled: Boolean = false,
    val resendCodeInformation: RequestVerificationCodeModel? = null,
    val otpViewType: BratevoOTPView.Type = BratevoOTPView.Type.Default,
    val isTemporaryBlockedRunning: Boolean = false,
    val isTemporaryBlockedDialogVisible: Boolean = false,
    val errorModel: ErrorModel? = null,
)
