/*
 * Immutable UI state for the purchased-number detail screen, changed by copying with new field
 * values, with a nested Success wrapping the number detail model.
 */
package com.bratevo.bratevo.presentation.number.manage.detail

import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.error.ErrorModel
import com.bratevo.bratevo.domain.model.phone_number.BratevoNumberDetailModel
import com.bratevo.bratevo.presentation.number.manage.detail.views.PaymentBottomSheetType

/**
 * Defaults show no dialog, sheet, error or event, and mark the payment methods as still loading.
 */
data class PurchasedNumberDetailState(
    val isLoading: Boolean = false,
    val event: PurchasedNumberDetailEvent? = null,
    val errorModel: ErrorModel? = null,
    val successModel: Success? = null,
    val isChangeSubscriptionBottomSheetVisible: Boolean = false,
    val selectedPaymentMethodId: String? = null,
    val googlePayChecked: Boolean = false,
    val paymentMethodsLoading: Boolean = true,

    val paymentBottomSheet: PaymentBottomSheetType? = null,

    val isPaymentChangeBlockedDialogVisible: Boolean = false,
    val pendingChangePaymentMethodId: String? = null,
    val chargedAmount: Dollar? = null,
    val isNumberLimitDialogVisible: Boolean = false,
) {
    /**
     * The update-payment-method step reads payableAmount from this model for the success sheet,
     * and uses zero when it is absent.
     */
    data class Success(
        val numberDetailModel: BratevoNumberDetailModel,
    )
}
