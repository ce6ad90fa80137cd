/*
 * User actions and events for the country details screen, passed to whatever handles this
 * interface. Actions with no data are singleton objects; the rest are data classes carrying what
 * the handler needs, such as a plan or tab index, a country code or a banner. Because the
 * interface is sealed, a `when` over it can be exhaustive.
 */
package com.bratevo.bratevo.presentation.country_details

import com.bratevo.bratevo.domain.model.content_engine.DestinationSpecificBannerModel

sealed interface CountryDetailsIntent {
    data object OnBackClick : CountryDetailsIntent
    data class OnPlanSelected(val index: Int) : CountryDetailsIntent
    data object OnChoosePlanClick : CountryDetailsIntent
    data object OnAddFundsClick : CountryDetailsIntent
    data object OnSeeValidDestinationsClick : CountryDetailsIntent
    data object OnSeeAllRatesClick : CountryDetailsIntent
    data object OnComparePayGClick : CountryDetailsIntent
    data class OnTabChanged(val index: Int) : CountryDetailsIntent
    data object OnCreateAccountClick : CountryDetailsIntent
    data object OnLoginClick : CountryDetailsIntent
    data class SendAnalyticsEvents(val countryName: String) : CountryDetailsIntent
    /**
     * True marks the PayG detail; false marks the other detail.
     */
    data class OnDetailClick(val isPayG: Boolean) : CountryDetailsIntent
    data object OnDismissPlanPayGComparison : CountryDetailsIntent
    data object OnUpgradeESIMClick : CountryDetailsIntent
    data class OnParentRegionClick(val countryCode: String) : CountryDetailsIntent
    data class OnBannerClick(val banner: DestinationSpecificBannerModel) : CountryDetailsIntent
}
