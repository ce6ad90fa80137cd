/*
 * Holds an immutable snapshot of the purchase summary screen: loading and error status, results, a
 * one-off event, dialog and bottom-sheet visibility flags, a pay model awaiting 3DS, and the
 * chosen benefit code and payment method. As a data class, it is changed through copy(), which
 * yields a new value-compared instance.
 */
package com.bratevo.bratevo.presentation.purchase.summary

import com.bratevo.bratevo.domain.model.PurchaseSummaryModel
import com.bratevo.bratevo.domain.model.PurchaseSummaryUserSelectedBenefitCode
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.error.ErrorModel
import com.bratevo.bratevo.domain.model.payment.PayModel
import com.bratevo.bratevo.domain.model.payment.PaymentMethodModel
import com.bratevo.bratevo.domain.model.payment_type.PaymentType

/**
 * Only isESimSupported, paymentType and userBenefitCode lack defaults, so every construction must
 * supply them; all other fields start null, false or empty.
 */
data class PurchaseSummaryState(
    val isESimSupported: Boolean,
    val isLoading: Boolean = false,
    val errorModel: ErrorModel? = null,
    val paymentType: PaymentType,
    val successModel: PurchaseSummaryModel? = null,
    val payment: PurchaseSummaryModel? = null,
    val event: PurchaseSummaryEvent? = null,
    val isDeviceNotSupportESIMDialogVisible: Boolean = false,
    val isNumberTemporaryUnavailableDialogVisible: Boolean = false,
    val isNumberNotAvailableDialogVisible: Boolean = false,
    val isBenefitBottomSheetVisible: Boolean = false,
    val isSelectNewNumberBottomSheetVisible: Boolean = false,
    val isGooglePlayExist: Boolean = false,
    val applyToBeAppliedBenefitCode: String = "",
    val updatePurchaseAmountDialog: UpdatePurchaseAmountDialog? = null,
    val waiting3dsPayModel: PayModel? = null,

    val userBenefitCode: PurchaseSummaryUserSelectedBenefitCode,
    val selectedPaymentMethod: PaymentMethodModel? = null,
) {
    /**
     * Pairs a candidate purchase amount with an optional benefit code; the outer state holds it as
     * nullable, defaulting to null.
     */
    data class UpdatePurchaseAmountDialog(
        val possiblePurchaseAmount: Dollar,
        val possibleBenefitCode: BenefitCode?
    )
}
