/*
 * Turns the reply to a verification-code request into the model the resend-code screen uses.
 */
package com.bratevo.bratevo.data.remote.mapper

import com.bratevo.bratevo.data.remote.response.RequestVerificationCodeResponse
import com.bratevo.bratevo.domain.model.RequestVerificationCodeModel
import com.bratevo.bratevo.presentation.verify_account.ResendCodeInformationType

/**
 * The type is always CodeSent; a missing payload gives zero attempts and a 120-second wait before
 * a resend.
 */
fun RequestVerificationCodeResponse.toModel(): RequestVerificationCodeModel {
    return RequestVerificationCodeModel(
        type = ResendCodeInformationType.CodeSent,
        resendCodeAttempt = this.payload?.attemptCount ?: 0,
        resendCodeRemainingSeconds = this.payload?.remainingSeconds ?: 120L
    )
}
