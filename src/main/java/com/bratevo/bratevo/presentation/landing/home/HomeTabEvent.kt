/*
 * Defines the closed set of actions the home tab can request, each carrying only the data its
 * destination needs, such as a country code, an amount or a card model. Because the interface is
 * sealed, every exhaustive when over it must be extended whenever a case is added.
 */
package com.bratevo.bratevo.presentation.landing.home

import com.bratevo.bratevo.domain.model.content_engine.CTAModel
import com.bratevo.bratevo.domain.model.content_engine.ContentEngineLandingSource
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesPageOptions
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel

sealed interface HomeTabEvent {
    object OpenAddFunds : HomeTabEvent
    data object RequestLocationPermission : HomeTabEvent
    data class OpenLocationSettings(val isLocationOff: Boolean) : HomeTabEvent
    data class OpenWelcome(val countryCode: String) : HomeTabEvent
    data class OpenCountryDetail(val countryCode: String, val isUserLogin: Boolean) : HomeTabEvent
    data class OpenCTAModel(val ctaModel: CTAModel, val source: ContentEngineLandingSource) : HomeTabEvent
    /**
     * Pairs the chosen NonOriginRatesPageOptions tab with a country code, so both are fixed when
     * the event is created.
     */
    data class NonOriginRates(val selectedTab: NonOriginRatesPageOptions.Tab, val countryCode: String) : HomeTabEvent

    data class OpenPurchaseSummary(val amount: Dollar) : HomeTabEvent
    data class OpenAddFundsWithCountry(val countryCode: String, val rate: Dollar) :
        HomeTabEvent
    data object OpenUpgradeEsim : HomeTabEvent
    data object OpenInstallEsim : HomeTabEvent
    data object OpenVerifyNumber : HomeTabEvent
    data object OpenNumber : HomeTabEvent
    data object OpenPromo : HomeTabEvent
    data object OpenDestinationsList: HomeTabEvent
    data object OpenDataPlan: HomeTabEvent
    /**
     * Plan and reward cards get separate cases, each typed to its own HomeCardUiModel.Source
     * subtype, so a reward model cannot be passed where a plan is expected.
     */
    data class OpenPlanDetail(val model: HomeCardUiModel.Source.Plan): HomeTabEvent
    data class OpenRewardDetail(val model: HomeCardUiModel.Source.Reward): HomeTabEvent
}
