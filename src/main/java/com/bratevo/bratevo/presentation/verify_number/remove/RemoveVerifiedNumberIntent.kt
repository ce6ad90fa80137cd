/*
 * User and setup actions for the remove-verified-number screen, kept as a sealed set so a `when`
 * over them must cover every case.
 */
package com.bratevo.bratevo.presentation.verify_number.remove

import com.bratevo.bratevo.domain.model.VerifyNumberRemoveReason
import com.bratevo.bratevo.domain.model.phone_number.VerifiedPhoneNumber

sealed interface RemoveVerifiedNumberIntent {
    data object OnCloseClick : RemoveVerifiedNumberIntent
    data object OnRemoveNumberClick : RemoveVerifiedNumberIntent
    data object OnFeedbackBottomSheetDismiss : RemoveVerifiedNumberIntent
    data class RemoveVerifiedNumber(val reason: VerifyNumberRemoveReason) : RemoveVerifiedNumberIntent
    /**
     * Supplies the number the screen acts on, which fills the state's verifiedPhoneNumber, null
     * until then.
     */
    data class Init(val verifiedPhoneNumber: VerifiedPhoneNumber) : RemoveVerifiedNumberIntent
}
