/*
 * Inputs to the reward coverage screen: Init supplies the reward name, the reward amount and an
 * optional list of visible countries, and OnNavigateUp asks to leave the screen.
 */
package com.bratevo.bratevo.presentation.profile.rewards.coverage

import com.bratevo.bratevo.domain.model.dollar.Dollar

sealed interface RewardCoverageIntent {
    data class Init(
        val rewardName: String,
        val rewardAmount: Dollar,
        val visibleCountries: List<String>?
    ) : RewardCoverageIntent

    data object OnNavigateUp : RewardCoverageIntent
}
