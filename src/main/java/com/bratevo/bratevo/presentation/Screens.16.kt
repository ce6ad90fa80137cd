package com.bratevo.bratevo.presentation

import com.bratevo.bratevo.domain.model.PurchaseSummarySource
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import kotlinx.serialization.Serializable

/**
 * Serializable screen types, including the purchase success referral screen
 * and the purchase summary screen.
 */
interface Screens {

    /**
     * BenefitCode must be serializable for this screen to encode.
     */
    @Serializable
    data class PurchaseSuccessActivationReferral(
        val benefitCode: BenefitCode,
        val isReferral: Boolean
    ) : Screens

    /**
     * benefitCodeToBeApplied is null unless a code is passed; PurchaseSummarySource and
     * PaymentType must be serializable too.
     */
    @Serializable
    data class PurchaseSummary(
        val source: PurchaseSummarySource,
        val paymentType: PaymentType,
        val benefitCodeToBeApplied: String? = null
    ) : Screens
}
