package com.bratevo.bratevo.domain.model.benefit

import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.dollar.DollarSerializer
import kotlinx.serialization.Serializable

@Serializable
data class BenefitCode(
    val rewardType: RewardType,
    val mainCondition: MainCondition,
) {

    /**
     * Not sealed, so kotlinx.serialization needs each implementation registered in a
     * SerializersModule.
     */
    @Serializable
    interface MainCondition {

        @Serializable
        data class PaymentMethodBenefit(
            val cardGroupName: String,
        ) : MainCondition
    }

    @Serializable
    data class PaymentMethodBenefitParams(
        val cardGroupName: String,
    )

    /**
     * Sealed, so new reward types are picked up for serialization without registration.
     */
    @Serializable
    sealed interface RewardType {

        @Serializable
        data class CreditFixed(
            @Serializable(with = DollarSerializer::class)
            val reward: Dollar,
        ) : RewardType
    }
}
