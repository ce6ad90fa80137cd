/*
 * Immutable snapshot of the remove-verified-number screen, whose defaults describe an idle screen
 * with no loading, error, pending event, feedback sheet or number.
 */
package com.bratevo.bratevo.presentation.verify_number.remove

import com.bratevo.bratevo.domain.model.error.ErrorModel
import com.bratevo.bratevo.domain.model.phone_number.VerifiedPhoneNumber

data class RemoveVerifiedNumberState(
    val isLoading: Boolean = false,
    val event: RemoveVerifiedNumberEvent? = null,
    val errorModel: ErrorModel? = null,
    val isFeedbackBottomSheetVisible: Boolean = false,
    val verifiedPhoneNumber: VerifiedPhoneNumber? = null,
)
