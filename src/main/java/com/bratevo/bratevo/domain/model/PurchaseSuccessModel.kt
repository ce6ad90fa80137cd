/*
 * Carries the outcome of a finished purchase as a serializable value: the payment type, the
 * charged and discounted amounts, and an optional benefit code and reward.
 */
package com.bratevo.bratevo.domain.model

import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.dollar.DollarSerializer
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import kotlinx.serialization.Serializable

/**
 * Every Dollar field, including the nullable reward, is encoded through DollarSerializer.
 */
@Serializable
data class PurchaseSuccessModel(
    val paymentType: PaymentType,
    @Serializable(with = DollarSerializer::class)
    val chargedAmount: Dollar,
    @Serializable(with = DollarSerializer::class)
    val discountAmount: Dollar,
    val benefitCode: BenefitCode?,
    @Serializable(with = DollarSerializer::class)
    val makeATestCallReward: Dollar?,
)
