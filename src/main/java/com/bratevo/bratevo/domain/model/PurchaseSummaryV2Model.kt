/*
 * Immutable snapshot of a purchase's money figures, with an optional promo code and payment method
 * that each pair a BenefitCode with an applied flag; the nested data classes give value equality
 * and copy().
 */
package com.bratevo.bratevo.domain.model

import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.dollar.Dollar

data class PurchaseSummaryV2Model(
    val summary: Summary,
    val promoCode: PromoCode?,
    val paymentMethod: PaymentMethod?
) {
    data class Summary(
        val discountAmount: Dollar,
        val rewardAmount: Dollar,
        val totalAmount: Dollar,
        val serviceFee: ServiceFee?,
        val benefitCode: BenefitCode?
    ) {
        /**
         * The fee amount is held even when isApplied is false.
         */
        data class ServiceFee(
            val amount: Dollar,
            val isApplied: Boolean
        )
    }

    data class PromoCode(
        val benefitCode: BenefitCode,
        val isApplied: Boolean
    )

    data class PaymentMethod(
        val benefitCode: BenefitCode,
        val isApplied: Boolean
    )
}
