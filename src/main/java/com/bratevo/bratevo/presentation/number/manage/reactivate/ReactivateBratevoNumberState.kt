/*
 * Holds one immutable snapshot of the reactivate screen, replaced with copy rather than mutated.
 */
package com.bratevo.bratevo.presentation.number.manage.reactivate

import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.error.ErrorModel
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber

/**
 * Every field has a default, so the no-argument constructor gives an idle, empty state; event
 * holds at most one pending event.
 */
data class ReactivateBratevoNumberState(
    val isLoading: Boolean = false,
    val event: ReactivateBratevoNumberEvent? = null,
    val errorModel: ErrorModel? = null,
    val isFeedbackBottomSheetVisible: Boolean = false,
    val purchasedPhoneNumber: PurchasedPhoneNumber? = null,
    val dueAmount: Dollar? = null,
)
