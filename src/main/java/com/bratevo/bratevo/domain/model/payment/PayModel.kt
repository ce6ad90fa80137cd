package com.bratevo.bratevo.domain.model.payment

import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.dollar.Dollar

/**
 * Result of a payment. stripeClientSecret is empty unless the payment still needs 3-D Secure
 * authentication; makeATestCallReward is set only when a free-trial reward came with a number.
 */
data class PayModel(
    val chargedAmount: Dollar,
    val discountAmount: Dollar,
    val paymentIntentId: String,
    val benefitCode: BenefitCode?,
    val stripeClientSecret: String,
    val makeATestCallReward: Dollar?,
)
