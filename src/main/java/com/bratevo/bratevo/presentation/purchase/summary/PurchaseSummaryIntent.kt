/*
 * Defines the closed set of events the purchase summary screen can raise: payment, 3DS results,
 * benefit codes, phone number choice, dialogs, toasts and analytics. Events that carry input are
 * data classes, so they get value equality and a generated toString. Events with no input are data
 * objects, each a single shared instance with a readable toString.
 */
package com.bratevo.bratevo.presentation.purchase.summary

import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.payment.PaymentMethodModel
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber
import com.bratevo.bratevo.ui.component.BratevoToast

/**
 * Because the interface is sealed, every implementation is declared here, so a `when` expression
 * over an intent with no else branch must name each case and stops compiling when a new one is
 * added.
 */
sealed interface PurchaseSummaryIntent {
    /**
     * Here the benefit code is a raw String, whereas UpdateBenefitCode carries a BenefitCode model
     * that may be null.
     */
    data class Init(val paymentType: PaymentType, val benefitCodeToBeApplied: String) : PurchaseSummaryIntent
    data class Pay(val paymentMethodId: String, val benefitCodeName: String) : PurchaseSummaryIntent
    data class SetGooglePayStatus(val isGooglePayExist: Boolean) : PurchaseSummaryIntent
    data object On3dsCompleted : PurchaseSummaryIntent
    data object On3dsCanceled : PurchaseSummaryIntent
    data object On3dsFailed : PurchaseSummaryIntent
    data object OnNavigateUp : PurchaseSummaryIntent
    data object HideBenefitBottomSheet : PurchaseSummaryIntent
    data object OnPaymentMethodBenefitApplyClick : PurchaseSummaryIntent
    data object OpenBenefitBottomSheet : PurchaseSummaryIntent
    /**
     * The parameter is nullable, so this intent can also carry the absence of a selected payment
     * method.
     */
    data class UpdatePaymentMethod(val selectedPaymentMethod: PaymentMethodModel?) : PurchaseSummaryIntent
    data class UpdateBenefitCode(val new: BenefitCode?) : PurchaseSummaryIntent
    data object OnEditPaymentMethodClick : PurchaseSummaryIntent
    data object OnAddPaymentMethodClick : PurchaseSummaryIntent
    data object ResetApplyToBeAppliedBenefitCode : PurchaseSummaryIntent
    data object GooglePayFailed : PurchaseSummaryIntent
    data object ResetUpdatePurchaseAmountDialog : PurchaseSummaryIntent
    data object OnErrorViewed : PurchaseSummaryIntent
    data object ESIMNotSupportedDialogViewed : PurchaseSummaryIntent
    data object SendBeginCheckoutEvent : PurchaseSummaryIntent
    data object SendAddNewCardEvent : PurchaseSummaryIntent
    /**
     * The flag defaults to true, so callers must pass false explicitly to get a different value.
     */
    data class GetSummary(val shouldShowLoading: Boolean = true) : PurchaseSummaryIntent
    data class UpdatePaymentTypeValue(val newValue: Dollar) : PurchaseSummaryIntent
    data object OnPickNewNumberClick : PurchaseSummaryIntent
    data object SelectNewNumberBottomSheetDismiss : PurchaseSummaryIntent
    data class OnNewNumberPicked(val newNumber: PhoneNumber) : PurchaseSummaryIntent
    data object ResetNumberTemporaryUnavailableDialog : PurchaseSummaryIntent
    data class OnCheckCompatibleDevicesClick(val pageTitle: String) : PurchaseSummaryIntent
    /**
     * Carries the method that was selected before this change, which may be null.
     */
    data class OnPaymentMethodSelected(val oldMethod: PaymentMethodModel?) : PurchaseSummaryIntent
    /**
     * The payload is a type nested in PurchaseSummaryState, so this intent depends on the state's
     * dialog model.
     */
    data class ShowUpdatePurchaseAmountDialog(val updatePurchaseAmountDialog: PurchaseSummaryState.UpdatePurchaseAmountDialog) : PurchaseSummaryIntent
    data class OnShowToast(val message: BratevoToast.Message, val type: BratevoToast.Type) : PurchaseSummaryIntent
    data object ClearPayError : PurchaseSummaryIntent
}
