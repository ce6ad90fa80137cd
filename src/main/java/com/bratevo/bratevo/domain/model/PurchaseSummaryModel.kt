/*
 * Holds a read-only snapshot of a purchase's pricing: the product's payment type, a summary with
 * the total amount, a benefit code count and an optional service fee and bonus, plus optional
 * promo and payment-method benefit codes. Every type here is a data class without logic, so
 * equality and copy come from Kotlin.
 */
package com.bratevo.bratevo.domain.model

import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.payment_type.PaymentType

/**
 * A null promoCode or paymentMethodBenefitCode means that code is absent; when present, its
 * isApplied flag separately records whether it was applied.
 */
data class PurchaseSummaryModel(
    val product: Product,
    val summary: Summary,
    val promoCode: PromoCode?,
    val paymentMethodBenefitCode: PaymentMethodBenefitCode?
) {

    // Summary - 제품 구매 시 자세한 합산 내역 필드
    data class Summary(
        val serviceFee: ServiceFee?,
        val bonus: Bonus?,
        val totalAmount: Dollar,
        val totalBenefitCodeSize: Int
    ) {

        // 서비스 수수료
        data class ServiceFee(
            val amount: Dollar,
            val isApplied: Boolean,
            val threshold: Dollar
        )

        // 보너스
        data class Bonus(
            val discountAmount: Dollar,
            val rewardAmount: Dollar,
            val benefitCode: BenefitCode
        )
    }

    // Promo Code
    data class PromoCode(
        val benefitCode: BenefitCode,
        val isApplied: Boolean
    )

    // Payment Method BenefitCode(결제 수단에 따른 혜택)
    data class PaymentMethodBenefitCode(
        val benefitCode: BenefitCode,
        val isApplied: Boolean
    )

    // Product 정보
    data class Product(
        val paymentType: PaymentType
    )
}
