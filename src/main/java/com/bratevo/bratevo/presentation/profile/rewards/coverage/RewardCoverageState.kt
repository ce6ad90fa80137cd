/*
 * Immutable state for the reward coverage screen, holding a loading flag, an optional error, an
 * optional event, the row items and an optional Success payload.
 */
package com.bratevo.bratevo.presentation.profile.rewards.coverage

import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.error.ErrorModel
import com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesUIModel

data class RewardCoverageState(
    val isLoading: Boolean = false,
    val errorModel: ErrorModel? = null,
    val success: Success? = null,
    val event: RewardCoverageEvent? = null,
    val items: List<NonOriginRatesUIModel> = listOf()
) {
    /**
     * The loaded result: visibleCountries is nullable as in Init, so null stays distinct from an
     * empty list, alongside the reward amount and the rate rows.
     */
    data class Success(
        val rewardAmount: Dollar,
        val visibleCountries: List<String>?,
        val cellularDataItems: List<NonOriginRatesUIModel>
    )
}
