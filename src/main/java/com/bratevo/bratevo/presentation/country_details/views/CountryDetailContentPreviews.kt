/*
 * Holds two private composable lambdas with a ColumnScope receiver, so each can only be invoked
 * inside a column's content. Each one calls CountryDetailContent with fixed sample arguments and a
 * no-op onIntent. Both share the same PreviewSamples plan list, the same Dollar(2.45) prices and
 * plan indexes of 1. They differ in the country, the region destinations, the coverage regions,
 * the login state and whether data is available.
 */
package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.bratevo.bratevo.domain.model.Country
import com.bratevo.bratevo.domain.model.CustomerType
import com.bratevo.bratevo.domain.model.DestinationModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.preview.PreviewSamples

/**
 * First sample: a logged-in user with a named country, no region destinations, the europe and
 * global coverage regions, and isDataAvailable set to false.
 */
private val countryDetailContentPreview1: @Composable ColumnScope.() -> Unit = {
    CountryDetailContent(
        bannerModel = null,
        customerType = CustomerType.WORKZ_REGULAR,
        isFixAvailable = true,
        currentCountry = Country("gb", "United Kingdom"),
        destinationsOfRegion = emptyList<String>(),
        isBannedDestination = true,
        isRegion = false,
        cellularDataPlans = PreviewSamples.cellularDataPlanList,
        coverageRegions = listOf(
            PreviewSamples.europeRegion,
            PreviewSamples.globalRegion
        ),
        popularPlanIndex = 1,
        selectedPlanIndex = 1,
        isUserLogin = true,
        cellularPrice = Dollar(2.45),
        callPrice = Dollar(2.45),
        isDataAvailable = false,
        onIntent = {}
    )
}

/**
 * Second sample: login and data availability are the reverse of the first, two region destination
 * codes are passed, and the coverage list is empty.
 */
private val countryDetailContentPreview2: @Composable ColumnScope.() -> Unit = {
    CountryDetailContent(
        bannerModel = null,
        customerType = CustomerType.WORKZ_REGULAR,
        isFixAvailable = true,
        currentCountry = Country("RGER", ""),
        destinationsOfRegion = listOf("tr", "de"),
        isBannedDestination = true,
        isRegion = false,
        cellularDataPlans = PreviewSamples.cellularDataPlanList,
        coverageRegions = emptyList<DestinationModel.Detail>(),
        popularPlanIndex = 1,
        selectedPlanIndex = 1,
        isUserLogin = false,
        cellularPrice = Dollar(2.45),
        callPrice = Dollar(2.45),
        isDataAvailable = true,
        onIntent = {}
    )
}
