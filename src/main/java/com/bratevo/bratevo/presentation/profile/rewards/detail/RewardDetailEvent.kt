/*
 * One-off outcomes of the reward detail screen: going up, or opening one of three bottom sheets,
 * each carrying the reward name plus the list that sheet shows.
 */
package com.bratevo.bratevo.presentation.profile.rewards.detail

import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.provider_capabilities.ProviderCapabilityItem

sealed interface RewardDetailEvent {

    data object NavigateUp : RewardDetailEvent

    data class ProviderCapabilitiesBottomSheet(
        val rewardName: String,
        val items: List<ProviderCapabilityItem>,
    ) : RewardDetailEvent

    /**
     * Only this sheet also receives the reward's Dollar amount next to its visible country names.
     */
    data class RewardCoverageBottomSheet(
        val rewardName: String,
        val rewardAmount: Dollar,
        val visibleCountries: List<String>,
    ) : RewardDetailEvent

    data class RegionDestinationsBottomSheet(
        val rewardName: String,
        val destinationsOfRegion: List<String>,
    ) : RewardDetailEvent
}
