package com.bratevo.bratevo.presentation.number.manage.cancel

import com.bratevo.bratevo.domain.model.phone_number.CancelBratevoNumberReason
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber

/**
 * Actions sent to the cancel screen. Init supplies the number being cancelled, and
 * CancelBratevoNumber carries the chosen reason.
 */
sealed interface CancelBratevoNumberIntent {
    data object OnRemoveNumberClick : CancelBratevoNumberIntent
    data object OnCloseClick : CancelBratevoNumberIntent
    data object OnFeedbackBottomSheetDismiss : CancelBratevoNumberIntent
    data class CancelBratevoNumber(val reason: CancelBratevoNumberReason) : CancelBratevoNumberIntent
    data class Init(val purchasedPhoneNumber: PurchasedPhoneNumber) : CancelBratevoNumberIntent
}
