/*
 * Enumerates the four sub-screens a payment flow can show.
 */
package com.bratevo.bratevo.presentation.payment

enum class PaymentFlowSubScreen {
    AddPaymentMethod,
    EditPaymentMethod,
    AddCard,
    ManageCards
}
