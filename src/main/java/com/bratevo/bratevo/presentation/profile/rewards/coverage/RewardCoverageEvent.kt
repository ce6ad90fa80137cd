/*
 * Events the coverage state can hold in its event field; NavigateUp is the only one defined.
 */
package com.bratevo.bratevo.presentation.profile.rewards.coverage

sealed interface RewardCoverageEvent {
    data object NavigateUp : RewardCoverageEvent
}
