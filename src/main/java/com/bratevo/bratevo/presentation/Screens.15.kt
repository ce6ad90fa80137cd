package com.bratevo.bratevo.presentation

import com.bratevo.bratevo.domain.model.PurchaseSuccessModel
import com.bratevo.bratevo.domain.model.PurchasedUserPlanModel
import com.bratevo.bratevo.presentation.provider_capabilities.ProviderCapabilitiesBottomSheetTitle
import com.bratevo.bratevo.presentation.provider_capabilities.ProviderCapabilityItem
import kotlinx.serialization.Serializable

interface Screens {

    @Serializable
    data class PlanDetail(val model: PurchasedUserPlanModel): Screens

    /**
     * Carries no arguments, so one shared instance serves every visit.
     */
    @Serializable
    data object PromoReferralCodes: Screens

    @Serializable
    data class ProviderCapabilitiesBottomSheet(
        val title: ProviderCapabilitiesBottomSheetTitle,
        val visibleItems: List<ProviderCapabilityItem>,
    ) : Screens

    @Serializable
    data class PurchaseSuccess(
        val purchaseSuccessModel: PurchaseSuccessModel,
    ) : Screens

}
