/*
 * Defines the closed set of home tab events, from initial load and pull-to-refresh to taps on
 * cards, banners and permission prompts. Events without input are singleton data objects, and
 * events that need input are data classes that carry it. Because the interface is sealed, a `when`
 * over it can cover every case without an else branch.
 */
package com.bratevo.bratevo.presentation.landing.home

import com.bratevo.bratevo.domain.model.content_engine.CTAModel
import com.bratevo.bratevo.domain.model.content_engine.HomeBannerModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesPageOptions
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel

sealed interface HomeTabIntent {
    data object Init : HomeTabIntent
    data object OnUpgradeEsimClick : HomeTabIntent
    data object InstallEsimNegativeClick : HomeTabIntent
    data object InstallEsimPositiveClick : HomeTabIntent
    data object OnGetAPlanClick : HomeTabIntent
    data object OnVerifyNumberClick : HomeTabIntent
    data object OnAddFundsClick : HomeTabIntent
    data object OnPayGClick : HomeTabIntent
    data object OnPromoClick : HomeTabIntent
    data object OnPullToRefresh : HomeTabIntent
    data object OnRequestLocationPermissionClick : HomeTabIntent
    /**
     * The flag is captured when the intent is built, so the handler gets the device state as it
     * was at the click.
     */
    data class OnOpenLocationPermissionSettingsClick(
        val isDeviceLocationOff: Boolean,
    ) : HomeTabIntent
    /**
     * The index is passed on as given, with no range check here.
     */
    data class OnTabChanged(val index: Int) : HomeTabIntent
    data class OnBannerClick(val bannerModel: HomeBannerModel) : HomeTabIntent
    /**
     * Positive clicks carry the CTA model along with the id, while the negative variant below
     * carries only the id.
     */
    data class OnContentEngineGlobalCTAPositiveClick(
        val id: String,
        val ctaModel: CTAModel,
    ) : HomeTabIntent
    data class OnContentEngineGlobalCTANegativeClick(val id: String) : HomeTabIntent
    data class OnRewardClick(val reward: HomeCardUiModel.Source.Reward) : HomeTabIntent
    data class OnPlanDetailClick(val plan: HomeCardUiModel.Source.Plan) : HomeTabIntent

    data object OnGetANumberClick : HomeTabIntent
    data object OnNumberClick : HomeTabIntent
    data object OnWhereAreYouTravellingClick : HomeTabIntent
    data object OnDataPlanClick : HomeTabIntent
    data object OnTotalClick : HomeTabIntent
    data object OnAddCreditClick : HomeTabIntent
    data class OnSelectAmountClick(val amount: Dollar) : HomeTabIntent
    data class OnSeeAllRatesClick(val selectedTab: NonOriginRatesPageOptions.Tab) : HomeTabIntent
}
