/*
 * Defines the closed set of events the purchase summary screen can emit. Objects are signals with
 * no data, while data classes carry a toast, a payment result, a 3DS client secret, a web view
 * domain and title, an optional error or previous payment method, or a benefit code name.
 */
package com.bratevo.bratevo.presentation.purchase.summary

import com.bratevo.bratevo.domain.model.error.ErrorModel
import com.bratevo.bratevo.domain.model.payment.PayModel
import com.bratevo.bratevo.domain.model.payment.PaymentMethodModel
import com.bratevo.bratevo.ui.component.BratevoToast

/**
 * Because the interface is sealed, a when over these events can be exhaustive without an else
 * branch, so a new case must be handled wherever one is matched.
 */
sealed interface PurchaseSummaryEvent {
    object SendBeginCheckoutEvent : PurchaseSummaryEvent
    object SendAddPaymentMethodClickEvent : PurchaseSummaryEvent
    object SendAddToCartEvent : PurchaseSummaryEvent
    object SendPaymentErrorEvent : PurchaseSummaryEvent
    object SendAddNewCardEvent : PurchaseSummaryEvent
    data class ShowToast(val message: BratevoToast.Message, val type: BratevoToast.Type) : PurchaseSummaryEvent
    data class PaymentSuccessful(val payModel: PayModel) : PurchaseSummaryEvent
    data class Handle3ds(val clientSecret: String) : PurchaseSummaryEvent
    object NavigateUp : PurchaseSummaryEvent
    data class CheckCompatibleDevices(val webViewDomain: String, val pageTitle: String) : PurchaseSummaryEvent
    data class SendEditPaymentMethodClickEvent(val errorModel: ErrorModel?) : PurchaseSummaryEvent
    data class SendChangePaymentMethodEvent(val oldPaymentMethod: PaymentMethodModel?) : PurchaseSummaryEvent
    data class SendPaymentMethodBenefitApplyEvent(val benefitCodeName: String) : PurchaseSummaryEvent
}
