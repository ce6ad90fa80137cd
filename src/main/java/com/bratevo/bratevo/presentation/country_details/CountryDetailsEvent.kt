/*
 * Defines a closed set of events, mostly navigation requests, for the country details code; each
 * case carries only the arguments its target needs, and data objects stand for targets that need
 * none.
 */
package com.bratevo.bratevo.presentation.country_details

import com.bratevo.bratevo.domain.model.content_engine.CTAModel
import com.bratevo.bratevo.domain.model.content_engine.ContentEngineLandingSource
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesPageOptions

/**
 * Because the interface is sealed, a when over these events can be exhaustive, so adding a case
 * makes every such when handle it.
 */
sealed interface CountryDetailsEvent {
    data class NavigateToPayGPlanDetail(val countryCode: String, val isPayG: Boolean) : CountryDetailsEvent
    data class NavigateToCountryDetails(val countryCode: String, val isUserLogin : Boolean) : CountryDetailsEvent
    data object NavigateUp : CountryDetailsEvent
    data object NavigateToLogin : CountryDetailsEvent
    data object NavigateToCreateAccount : CountryDetailsEvent
    data object NavigateRegionDestinationsBottomSheet : CountryDetailsEvent
    data class NavigateToAddFunds(val countryCode: String, val dataPriceInCountry: Dollar) : CountryDetailsEvent
    data object NavigateToUpgradeESIM : CountryDetailsEvent
    /**
     * Only a Plan fits here, since the parameter is typed PaymentType.Plan rather than the wider
     * PaymentType.
     */
    data class NavigateToPurchaseSummary(val paymentType: PaymentType.Plan) : CountryDetailsEvent
    data class NavigateToSeeAllRates(val selectedTab: NonOriginRatesPageOptions.Tab, val countryCode: String) : CountryDetailsEvent
    /**
     * Bundles the tapped CTA with its country and landing source in one event.
     */
    data class OpenBannerCta(
        val ctaModel: CTAModel,
        val countryCode: String,
        val landingSource: ContentEngineLandingSource,
    ) : CountryDetailsEvent
}
