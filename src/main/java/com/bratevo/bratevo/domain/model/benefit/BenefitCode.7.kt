package com.bratevo.bratevo.domain.model.benefit

import kotlinx.serialization.Serializable

@Serializable
class BenefitCode {

    /**
     * "all 3 plan purchases" 같은 메인 조건
     */
    @Serializable
    sealed interface MainCondition {
        /**
         * Serialized type names default to fully qualified class names, so renaming or moving
         * changes the encoded form.
         */
        @Serializable
        data class AllXCreditPurchases(val number: Int) : MainCondition
        @Serializable
        data class AllXPlanPurchases(val number: Int) : MainCondition
        @Serializable
        data object CreditAndPlan : MainCondition
    }

}
