/*
 * Lists every action a payment screen can be sent as cases of one sealed interface, so a when over
 * it can be checked for completeness without an else branch. Cases carrying data are data classes
 * compared by value; those without data are singleton objects.
 */
package com.bratevo.bratevo.presentation.payment

import com.bratevo.bratevo.domain.model.payment.PaymentMethodModel
import com.stripe.android.model.PaymentMethodCreateParams

sealed interface PaymentFlowIntent {
    data class SetPaymentMethod(val paymentMethodId: String, val isSilent: Boolean = false, val isGooglePay: Boolean = false, val last4: String = "") : PaymentFlowIntent
    data class LoadCards(val paymentMethodId: String? = null) : PaymentFlowIntent
    data class SetUpdateChangesImmediately(val shouldUpdate: Boolean) : PaymentFlowIntent
    data class DeleteCard(val cardId: String) : PaymentFlowIntent
    data class OnSelectCard(val card: PaymentMethodModel.CreditCard) : PaymentFlowIntent
    data object OnSelectGooglePay : PaymentFlowIntent
    data class SetGooglePayStatus(val isExist: Boolean) : PaymentFlowIntent
    data class OnDeleteClick(val cardId: String) : PaymentFlowIntent
    object OnAddNewCardClick : PaymentFlowIntent
    /**
     * Carries nullable Stripe card parameters, so whatever handles it must cope with null.
     */
    data class CreditCardParamsEntered(val params: PaymentMethodCreateParams?) : PaymentFlowIntent
    object DismissError : PaymentFlowIntent
    /**
     * Its parameters are nullable too.
     */
    data class AddCard(val params: PaymentMethodCreateParams?) : PaymentFlowIntent
    object OnDeleteCanceled : PaymentFlowIntent
    data object ClearAddCardError : PaymentFlowIntent
}
