package com.bratevo.bratevo.domain.model.benefit

import com.bratevo.bratevo.domain.model.NumberPromoSubscriptionPeriod
import kotlinx.serialization.Serializable

@Serializable // todo: this data class looks too big please split it on a few sub-objects
data class BenefitCode(
    val type: Type,
) {

    /**
     * Subtypes serialize under their fully qualified class names by default, so renaming or moving
     * one breaks previously encoded values.
     */
    @Serializable
    sealed interface ApplicableTo {

        @Serializable
        data object Credit : ApplicableTo

        @Serializable
        data object CreditAndPlan : ApplicableTo

        @Serializable
        data class Number(val subscriptionPeriod: NumberPromoSubscriptionPeriod) : ApplicableTo

        @Serializable
        data object Plan : ApplicableTo

    }

}
