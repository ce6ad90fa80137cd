/*
 * Lists the navigation requests the welcome screen can raise, each carrying only the data its
 * target needs. Because the interface is sealed, a when over it can cover every case without an
 * else branch.
 */
package com.bratevo.bratevo.presentation.welcome

import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesPageOptions
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel

sealed interface WelcomeEvent {
    /**
     * As a data object, every NavigateUp reference is the same instance, and equal to itself.
     */
    data object NavigateUp : WelcomeEvent

    data class NavigateToPlanDetail(val plan: HomeCardUiModel.Source.Plan) : WelcomeEvent

    data class NavigateToRewardDetail(val reward: HomeCardUiModel.Source.Reward) : WelcomeEvent

    data class NavigateToCountryDetail(val countryCode: String, val isUserLogin: Boolean) :
        WelcomeEvent

    data class NavigateToAddFunds(val countryCode: String, val dataPrice: Dollar) : WelcomeEvent

    data class NavigateToRates(val selectedTab: NonOriginRatesPageOptions.Tab) : WelcomeEvent
}
