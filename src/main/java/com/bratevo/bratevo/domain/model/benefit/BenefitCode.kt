package com.bratevo.bratevo.domain.model.benefit

import kotlinx.serialization.Serializable

/**
 * When decoding, usedPage and isLastSubmitted may be absent and then take their defaults.
 */
@Serializable
data class BenefitCode(
    val name: String,
    val type: Type,
    val mainCondition: MainCondition,
    val lifeCycleStatus: LifeCycleStatus,
    val applicableTo: ApplicableTo,
    val isReferral: Boolean,
    val isOneTimeCode: Boolean,
    val isESIMActivated: Boolean,
    val paymentMethodBenefitParams: PaymentMethodBenefitParams?,
    val usedPage: UsedPage = UsedPage.PromoAndReferralCodeScreen(false),
    val isLastSubmitted: Boolean = false
) {
    /**
     * Lets extension functions be declared on BenefitCode.Companion.
     */
    companion object
}
