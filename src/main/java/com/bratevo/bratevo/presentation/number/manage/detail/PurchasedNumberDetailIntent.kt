/*
 * Defines a closed set of events as one sealed interface; most are data objects with no arguments,
 * while a few data classes carry a subscription id, a subscription period or a payment method.
 */
package com.bratevo.bratevo.presentation.number.manage.detail

import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.payment.PaymentMethodModel

/**
 * Because it is sealed, every implementation sits in this file, so a when over it can be
 * exhaustive without an else branch, and adding a member forces each such when to handle it.
 */
sealed interface PurchasedNumberDetailIntent {
    data class Init(val subscriptionId: String) : PurchasedNumberDetailIntent
    data object OnManageNumbersClick : PurchasedNumberDetailIntent
    data object OnSupportTeamClick : PurchasedNumberDetailIntent
    data object OnCloseClick : PurchasedNumberDetailIntent
    /**
     * Carries both the id and the chosen period, unlike the argument-free
     * OnChangeSubscriptionClick.
     */
    data class OnChangeSubscription(
        val subscriptionId: String,
        val subscriptionPeriod: SubscriptionPeriod
    ) : PurchasedNumberDetailIntent

    data object OnChangeSubscriptionClick : PurchasedNumberDetailIntent
    data object OnDismissSubscriptionBottomSheet : PurchasedNumberDetailIntent
    data object On3dsCompleted : PurchasedNumberDetailIntent
    data object On3dsFailed : PurchasedNumberDetailIntent
    data object On3dsCanceled : PurchasedNumberDetailIntent
    /**
     * selectedPaymentMethod may be null, so handlers must accept a missing method.
     */
    data class UpdatePaymentMethod(
        val subscriptionId: String,
        val selectedPaymentMethod: PaymentMethodModel?
    ) : PurchasedNumberDetailIntent

    data object OnPaymentMethodSet : PurchasedNumberDetailIntent
    data class TryAgain(
        val subscriptionId: String,
        val selectedPaymentMethod: PaymentMethodModel?
    ) : PurchasedNumberDetailIntent

    data object OnNumberLimitDialogDismiss : PurchasedNumberDetailIntent
    data object OnReactivateSubscriptionClick : PurchasedNumberDetailIntent
    data object GooglePayReady : PurchasedNumberDetailIntent
    data object OnCancelSubscriptionClick : PurchasedNumberDetailIntent
    data object OnDismissPaymentBlockedDialog : PurchasedNumberDetailIntent
    data object SendAddNewCardEvent : PurchasedNumberDetailIntent
    data class OnPaymentMethodSelected(val oldMethod: PaymentMethodModel?) : PurchasedNumberDetailIntent
}
