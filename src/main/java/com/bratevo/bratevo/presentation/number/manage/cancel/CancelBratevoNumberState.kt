/*
 * Holds the cancel screen's UI state: a loading flag, a pending one-off event, an error, feedback
 * sheet visibility and the number being cancelled.
 */
package com.bratevo.bratevo.presentation.number.manage.cancel

import com.bratevo.bratevo.domain.model.error.ErrorModel
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber

data class CancelBratevoNumberState(
    val isLoading: Boolean = false,
    val event: CancelBratevoNumberEvent? = null,
    val errorModel: ErrorModel? = null,
    val isFeedbackBottomSheetVisible: Boolean = false,
    val purchasedPhoneNumber: PurchasedPhoneNumber? = null
)
