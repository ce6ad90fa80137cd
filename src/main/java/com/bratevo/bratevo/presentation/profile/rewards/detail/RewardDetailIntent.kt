/*
 * Actions fed to the reward detail logic; Init brings the purchased reward, while the clicks carry
 * no data.
 */
package com.bratevo.bratevo.presentation.profile.rewards.detail

import com.bratevo.bratevo.domain.model.PurchasedUserRewardModel

sealed interface RewardDetailIntent {

    data class Init(val model: PurchasedUserRewardModel) : RewardDetailIntent

    data object OnCoverageClick : RewardDetailIntent

    data object OnSeeAllNetworksClick : RewardDetailIntent

    data object OnCloseClick : RewardDetailIntent
}
