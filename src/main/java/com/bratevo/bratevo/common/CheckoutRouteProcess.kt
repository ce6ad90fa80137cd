/*
 * Holds checkout state as a loading flag, an optional payment type and a benefit code name, with
 * DEFAULT as the idle start.
 */
package com.bratevo.bratevo.common

import com.bratevo.bratevo.domain.model.payment_type.PaymentType

data class CheckoutRouteProcess(
    val isLoading: Boolean,
    val paymentType: PaymentType?,
    val benefitCodeName: String
) {
    companion object {
        val DEFAULT = CheckoutRouteProcess(
            isLoading = false,
            paymentType = null,
            benefitCodeName = ""
        )
    }
}
