/*
 * One-shot navigation outcomes of the rewards screen: go back, or open one purchased reward's
 * details.
 */
package com.bratevo.bratevo.presentation.profile.rewards

import com.bratevo.bratevo.domain.model.PurchasedUserRewardModel

sealed interface UserRewardsEvent {
    data object NavigateUp : UserRewardsEvent
    data class RewardDetail(val model: PurchasedUserRewardModel) : UserRewardsEvent
}
