package com.bratevo.bratevo.domain.model.payment

/**
 * The user's saved cards, the wallet methods the backend reports and the method to preselect
 * (null when there is nothing to choose).
 */
data class PaymentMethodsModel(
    val creditCards: List<PaymentMethodModel.CreditCard>,
    val googlePay: PaymentMethodModel.Wallet.Google?,
    val applePay: PaymentMethodModel.Wallet.Apple?,
    val selectedPaymentMethod: PaymentMethodModel?,
)
