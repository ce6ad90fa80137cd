/*
 * Bundles the user balance and fee settings with two optional inputs, a benefit code and a preset
 * amount.
 */
package com.bratevo.bratevo.domain.model

import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.dollar.Dollar

data class AddFundsModel(
    val benefitCode: BenefitCode?,
    val userBalance: Dollar,
    val serviceFee: ServiceFee,
    val preSelectedAmount: Dollar?
) {
    /**
     * Keeps the fee and its threshold together as one value.
     */
    data class ServiceFee(
        val serviceFee: Dollar,
        val serviceFeeThreshold: Dollar
    )
}
