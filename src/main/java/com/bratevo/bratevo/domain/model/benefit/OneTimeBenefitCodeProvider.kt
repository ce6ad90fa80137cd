/*
 * Supplies only the three one-time-code samples for Compose previews, labelled by position.
 */
package com.bratevo.bratevo.domain.model.benefit

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class OneTimeBenefitCodeProvider : PreviewParameterProvider<BenefitCode> {
    override val values: Sequence<BenefitCode> = sequenceOf(
        ONE_TIME_CODE_PLAN,
        ONE_TIME_CODE_CREDIT_FIXED,
        ONE_TIME_CODE_REWARD_FIXED
    )
    /**
     * Indices must match the value order above; anything past 2 reads "Unknown".
     */
    override fun getDisplayName(index: Int): String {
        return when (index) {
            0 -> "ONE_TIME_CODE_PLAN"
            1 -> "ONE_TIME_CODE_CREDIT_FIXED"
            2 -> "ONE_TIME_CODE_REWARD_FIXED"
            else -> "Unknown"
        }
    }
}
