/*
 * A sealed hierarchy of events. Payload-free cases are singleton objects, and the others are data
 * classes that carry a purchased number, a dollar amount, a payment method or an id, so a `when`
 * over them can be exhaustive.
 */
package com.bratevo.bratevo.presentation.number.manage.detail

import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.payment.PaymentMethodModel
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber

sealed interface PurchasedNumberDetailEvent {
    /**
     * Carries the due amount together with the number, so the handler needs no second lookup.
     */
    data class ReactivateNumber(val purchasedPhoneNumber: PurchasedPhoneNumber, val dueAmount: Dollar) :
        PurchasedNumberDetailEvent

    data class CancelNumber(val purchasedPhoneNumber: PurchasedPhoneNumber) :
        PurchasedNumberDetailEvent
    data object NavigateUp : PurchasedNumberDetailEvent
    data object ManageNumbers : PurchasedNumberDetailEvent
    data object GetHelp : PurchasedNumberDetailEvent
    data object ShowSubscriptionToast : PurchasedNumberDetailEvent
    /**
     * A null old payment method is allowed.
     */
    data class SendChangePaymentMethodEvent(val oldPaymentMethod: PaymentMethodModel?) : PurchasedNumberDetailEvent
    /**
     * A null amount is allowed.
     */
    data class LaunchGooglePay(val amount: Dollar?) : PurchasedNumberDetailEvent
    /**
     * The isForPayment flag separates the two uses of a 3DS challenge under one event type.
     */
    data class Handle3ds(val clientSecret: String, val isForPayment: Boolean) : PurchasedNumberDetailEvent
    data class LoadCards(val paymentMethodId: String) : PurchasedNumberDetailEvent
    object SendAddNewCardEvent : PurchasedNumberDetailEvent
    data object SendAddPaymentMethodClickEvent : PurchasedNumberDetailEvent
    /**
     * Both fields have defaults, so it can be sent with no arguments.
     */
    data class ShowPaymentMethodToast(val isGooglePay: Boolean = false, val last4: String? = null) : PurchasedNumberDetailEvent
    data class RevertPaymentMethodChange(val paymentMethodId: String) : PurchasedNumberDetailEvent
}
