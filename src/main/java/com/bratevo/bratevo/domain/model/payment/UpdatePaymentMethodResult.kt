/*
 * Represents the three outcomes of a payment method update; callers match on the sealed type, and
 * the two security cases each carry a client secret.
 */
package com.bratevo.bratevo.domain.model.payment

import com.bratevo.bratevo.domain.model.dollar.Dollar

sealed class UpdatePaymentMethodResult {
    /**
     * Both fields are nullable, so a success may report no charged amount or no last4.
     */
    data class Success(val chargedAmount: Dollar?, val last4: String?) : UpdatePaymentMethodResult()
    data class PaymentSecurityRequired(val clientSecret: String, val chargedAmount: Dollar?) : UpdatePaymentMethodResult()
    data class MethodSecurityRequired(val clientSecret: String, val chargedAmount: Dollar?) : UpdatePaymentMethodResult()
}
