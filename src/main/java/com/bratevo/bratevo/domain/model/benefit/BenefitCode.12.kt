package com.bratevo.bratevo.domain.model.benefit

import com.bratevo.bratevo.domain.model.dollar.Dollar
import kotlinx.serialization.Serializable

@Serializable
data class BenefitCode(
    val code: String,
    val description: String,
    val type: Type,
) {
    // The terms a benefit code grants: either a discount or a reward.
    @Serializable
    sealed interface Type {
        /**
         * Declared on the sealed interface so callers can read the minimum top-up without first
         * matching Discount or Reward.
         */
        val minTopUpAmount: Dollar?

        @Serializable
        data class Discount(
            val discountType: DiscountType,
            val destination: Destination,
            override val minTopUpAmount: Dollar?,
        ) : Type

        @Serializable
        data class Reward(
            val rewardType: RewardType,
            val isActivationReward: Boolean,
            val validityDays: Int,
            override val minTopUpAmount: Dollar?,
        ) : Type
    }
}
