/*
 * Builds the resend-code state from the attempt count response, always with the Default
 * information type.
 */
package com.bratevo.bratevo.data.remote.mapper

import com.bratevo.bratevo.data.remote.response.AttemptCountResponse
import com.bratevo.bratevo.domain.model.RequestVerificationCodeModel
import com.bratevo.bratevo.presentation.verify_account.ResendCodeInformationType
import kotlin.math.min

fun AttemptCountResponse.toModel(): RequestVerificationCodeModel {
    return RequestVerificationCodeModel(
        type = ResendCodeInformationType.Default,
        resendCodeAttempt = min((this.payload?.attemptCount ?: 0), 3),
        resendCodeRemainingSeconds = this.payload?.remainingSeconds ?: 120,
    )
}
