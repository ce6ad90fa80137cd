package com.bratevo.bratevo.domain.model.benefit

import com.bratevo.bratevo.domain.model.NumberPromoSubscriptionPeriod
import kotlinx.serialization.Serializable

@Serializable
data class BenefitCode(
    val applicableTo: ApplicableTo,
) {

    /**
     * kotlinx records each subtype's serial name as the type discriminator, so renaming or moving
     * a subtype changes the encoded form.
     */
    @Serializable
    sealed interface MainCondition {
        @Serializable
        data class FirstPurchase(
            val applicableTo: ApplicableTo,
        ): MainCondition

        @Serializable
        data object NextPurchase : MainCondition

        /**
         * number is nullable; callers must handle a period with no count.
         */
        @Serializable
        data class NumberBillingCycles(
            val subscriptionPeriod: NumberPromoSubscriptionPeriod,
            val number: Int?,
        ) : MainCondition

        @Serializable
        data object OnlyPlan : MainCondition

        @Serializable
        data object OnlyCredit : MainCondition

        @Serializable
        data object InstantReward : MainCondition
    }

    enum class PercentageSubOption{
        ONLY_PERCENTAGE, PERCENT_BUYING_CREDIT_2, PERCENT_BUYING_CREDIT_3
    }
}
