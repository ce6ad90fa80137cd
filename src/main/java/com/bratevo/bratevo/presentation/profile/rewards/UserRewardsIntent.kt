/*
 * Actions sent to the rewards screen's logic: initial load, tab switch by index, opening a
 * reward's details, and closing.
 */
package com.bratevo.bratevo.presentation.profile.rewards

import com.bratevo.bratevo.domain.model.PurchasedUserRewardModel

sealed interface UserRewardsIntent {
    data object Init : UserRewardsIntent
    data class OnTabChanged(val index: Int) : UserRewardsIntent
    data class OnDetailClick(val model: PurchasedUserRewardModel) : UserRewardsIntent
    data object OnCloseClick : UserRewardsIntent
}
