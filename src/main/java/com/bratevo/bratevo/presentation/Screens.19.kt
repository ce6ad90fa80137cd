package com.bratevo.bratevo.presentation

import com.bratevo.bratevo.domain.model.PurchasedUserRewardModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.dollar.DollarSerializer
import com.bratevo.bratevo.domain.model.phone_number.VerifiedPhoneNumber
import kotlinx.serialization.Serializable

// Serializable screen destinations.
sealed interface Screens {
    @Serializable
    data class RemoveVerifiedNumber(
        val verifiedPhoneNumber: VerifiedPhoneNumber
    ) : Screens

    /**
     * rewardAmount is encoded through DollarSerializer, so this route's stored form follows that
     * serializer's format.
     */
    @Serializable
    data class RewardCoverageBottomSheet(
        val rewardName: String,
        @Serializable(with = DollarSerializer::class)
        val rewardAmount: Dollar,
        val visibleCountries: List<String>?
    ) : Screens

    /**
     * The whole model is encoded into the route, so every type it holds must stay serializable.
     */
    @Serializable
    data class RewardDetail(
        val model: PurchasedUserRewardModel
    ) : Screens
}
