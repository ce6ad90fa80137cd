/*
 * Defines three one-off events; two carry the same RequestVerificationCodeModel, told apart by
 * success or error.
 */
package com.bratevo.bratevo.presentation.verify_number.verify

import com.bratevo.bratevo.domain.model.RequestVerificationCodeModel

/**
 * Events emitted as one-off actions.
 */
sealed interface VerifyNumberEvent {
    /**
     * Navigation to previous screen
     */
    data object NavigateUp : VerifyNumberEvent
    data class Success(val verificationCodeModel: RequestVerificationCodeModel) : VerifyNumberEvent
    /**
     * Same payload as Success, distinguished only by its type.
     */
    data class NavigateWithError(val verificationCodeModel: RequestVerificationCodeModel) : VerifyNumberEvent
}
