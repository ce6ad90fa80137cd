/*
 * Supplies a fixed set of sample BenefitCode values for Compose previews, each paired with a
 * readable label so preview tools can name every variant.
 */
package com.bratevo.bratevo.domain.model.benefit

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class BenefitCodeProvider : PreviewParameterProvider<BenefitCode> {
    /**
     * Order matters: getDisplayName labels by position, so the sixteen entries here must stay
     * aligned with indices 0 to 15 below.
     */
    override val values: Sequence<BenefitCode> = sequenceOf(
        BENEFIT_SAMPLE_NUMBER_APPLIED,
        BENEFIT_SAMPLE_NUMBER_EXPIRED,
        BENEFIT_SAMPLE_NUMBER_SUBMITTED,
        BENEFIT_SAMPLE_CREDIT_FIXED,
        BENEFIT_SAMPLE_CREDIT_FIXED_APPLIED,
        BENEFIT_SAMPLE_CREDIT_PERCENTAGE,
        BENEFIT_SAMPLE_REWARD_FIXED,
        BENEFIT_SAMPLE_REWARD_PERCENTAGE,
        BENEFIT_SAMPLE_REWARD_CELLULAR_DATA,
        BENEFIT_SAMPLE_DISCOUNT_FIXED,
        BENEFIT_SAMPLE_DISCOUNT_PERCENTAGE,
        BENEFIT_SAMPLE_ACTIVATION_CREDIT,
        BENEFIT_SAMPLE_REWARD_ACTIVATION_CELLULAR_DATA,
        ONE_TIME_CODE_PLAN,
        ONE_TIME_CODE_CREDIT_FIXED,
        ONE_TIME_CODE_REWARD_FIXED
    )

    /**
     * Index 6 gives "REWARD_FIXED" because BENEFIT_SAMPLE_REWARD_FIXED is the seventh value; any
     * index outside 0 to 15 falls back to "Unknown".
     */
    override fun getDisplayName(index: Int): String {
        return when (index) {
            0 -> "NUMBER_APPLIED"
            1 -> "NUMBER_EXPIRED"
            2 -> "NUMBER_SUBMITTED"
            3 -> "CREDIT_FIXED"
            4 -> "CREDIT_FIXED_APPLIED"
            5 -> "CREDIT_PERCENTAGE"
            6 -> "REWARD_FIXED"
            7 -> "REWARD_PERCENTAGE"
            8 -> "REWARD_CELLULAR_DATA"
            9 -> "DISCOUNT_FIXED"
            10 -> "DISCOUNT_PERCENTAGE"
            11 -> "ACTIVATION_CREDIT"
            12 -> "REWARD_ACTIVATION_CELLULAR_DATA"
            13 -> "ONE_TIME_CODE_PLAN"
            14 -> "ONE_TIME_CODE_CREDIT_FIXED"
            15 -> "ONE_TIME_CODE_REWARD_FIXED"
            else -> "Unknown"
        }
    }
}
