package com.bratevo.bratevo.domain.model.benefit

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding still succeeds when a field is missing; usedPage then
 * falls back to a non-clickable promo screen.
 */
@Serializable
data class BenefitCode(
    val id: String = "",
    val benefitCode: String = "",
    val type: String = "",
    val applicableTypes: List<String>? = null,
    val usedPage: UsedPage = UsedPage.PromoAndReferralCodeScreen(isClickable = false),
    val createdAt: String = "",
    val expiryAt: String = "",
    val limit: Int = 0,
    val limitPerUser: Int = 0,
) {
    // Screen on which the benefit code is shown or applied.
    @Serializable
    sealed interface UsedPage {
        @Serializable
        data class BottomSheet(val isApplied: Boolean) : UsedPage

        @Serializable
        data class PromoAndReferralCodeScreen(val isClickable: Boolean) : UsedPage
    }
}
