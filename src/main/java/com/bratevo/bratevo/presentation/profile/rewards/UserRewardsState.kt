/*
 * Snapshot of the rewards screen: loading, initialization and error status, current and expired
 * purchased rewards, the list shown, a pending event (null when none) and the selected tab,
 * starting at 0.
 */
package com.bratevo.bratevo.presentation.profile.rewards

import com.bratevo.bratevo.domain.model.PurchasedUserRewardModel
import com.bratevo.bratevo.domain.model.error.ErrorModel

data class UserRewardsState(
    val isLoading: Boolean = false,
    val isInitialized: Boolean = false,
    val errorModel: ErrorModel? = null,
    val rawCurrentRewards: List<PurchasedUserRewardModel> = emptyList(),
    val rawExpiredRewards: List<PurchasedUserRewardModel> = emptyList(),
    val items: List<PurchasedUserRewardModel> = emptyList(),
    val event: UserRewardsEvent? = null,
    val selectedTabIndex: Int = 0
)
