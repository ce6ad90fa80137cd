/*
 * Wraps a purchased reward in one of three display shapes, each exposing it through the abstract
 * rewardModel property.
 */
package com.bratevo.bratevo.presentation.profile.rewards.detail

import com.bratevo.bratevo.domain.model.DestinationModel
import com.bratevo.bratevo.domain.model.PurchasedUserRewardModel

sealed class RewardDetailUIModel {

    abstract val rewardModel: PurchasedUserRewardModel

    data class Global(
        override val rewardModel: PurchasedUserRewardModel,
    ) : RewardDetailUIModel()

    data class Multiple(
        override val rewardModel: PurchasedUserRewardModel,
    ) : RewardDetailUIModel()

    /**
     * Only Single adds a country code and a network, which may be null.
     */
    data class Single(
        override val rewardModel: PurchasedUserRewardModel,
        val network: DestinationModel.Detail.NetworkModel?,
        val countryCode: String,
    ) : RewardDetailUIModel()
}
