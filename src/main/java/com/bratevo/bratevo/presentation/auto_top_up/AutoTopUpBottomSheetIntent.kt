/*
 * Defines the closed set of events the auto top-up bottom sheet can send, as one sealed interface
 * so a `when` over it can be exhaustive. Events that carry a value are data classes; events
 * without a value are data objects, which compare equal by type alone.
 */
package com.bratevo.bratevo.presentation.auto_top_up

import com.bratevo.bratevo.domain.model.dollar.Dollar

sealed interface AutoTopUpBottomSheetIntent {
    data class Init(val isGooglePayExist: Boolean) : AutoTopUpBottomSheetIntent
    data class UpdatePaymentMethodId(val id: String) : AutoTopUpBottomSheetIntent
    data class OnAmountSelected(val value: Dollar) : AutoTopUpBottomSheetIntent
    data class OnEnabledChange(val enabled: Boolean) : AutoTopUpBottomSheetIntent
    data object OnSaveClick : AutoTopUpBottomSheetIntent
    data object OnDismiss : AutoTopUpBottomSheetIntent
    data class OnPaymentMethodsLoaded(val displayedPaymentMethodId: String) : AutoTopUpBottomSheetIntent
    data object OnAddPaymentMethodClick : AutoTopUpBottomSheetIntent
    data object OnEditPaymentMethodClick : AutoTopUpBottomSheetIntent
    /**
     * The 3DS outcomes are three separate objects, so an exhaustive `when` must handle completion,
     * cancellation and failure each on its own.
     */
    data object On3dsCompleted : AutoTopUpBottomSheetIntent
    data object On3dsCanceled : AutoTopUpBottomSheetIntent
    data object On3dsFailed : AutoTopUpBottomSheetIntent
    data class OnSaveWithGooglePay(val paymentMethodId: String) : AutoTopUpBottomSheetIntent
}
