package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.bratevo.bratevo.domain.model.Country
import com.bratevo.bratevo.domain.model.CustomerType
import com.bratevo.bratevo.domain.model.DestinationModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.preview.PreviewSamples

/**
 * Preview with a named country, no destinations, two sample regions, no pager state and loading
 * off.
 */
private val countryDetailContentPreview1: @Composable ColumnScope.() -> Unit = {
    CountryDetailContent(
        viewPagerState = null,
        customerType = CustomerType.WORKZ_REGULAR,
        selectedTabIndex = true,
        currentCountry = Country("gb", "United Kingdom"),
        destinationsOfRegion = emptyList<String>(),
        isPayGSelected = true,
        responseError = false,
        cellularDataPlans = PreviewSamples.cellularDataPlanList,
        event = listOf(
            PreviewSamples.europeRegion,
            PreviewSamples.globalRegion
        ),
        exchangeRate = 1,
        selectedPlanIndex = 1,
        isVirtual = true,
        isDataAvailable = Dollar(2.45),
        isPayGView = Dollar(2.45),
        isLoading = false,
        onSelectTab = {}
    )
}

/**
 * Loading state with a blank country name, two destination codes and no region entries, so
 * empty-list handling shows beside a populated destination list.
 */
private val countryDetailContentPreview2: @Composable ColumnScope.() -> Unit = {
    CountryDetailContent(
        viewPagerState = null,
        customerType = CustomerType.WORKZ_REGULAR,
        selectedTabIndex = true,
        currentCountry = Country("RGER", ""),
        destinationsOfRegion = listOf("tr", "de"),
        isPayGSelected = true,
        responseError = false,
        cellularDataPlans = PreviewSamples.cellularDataPlanList,
        event = emptyList<DestinationModel.Detail>(),
        exchangeRate = 1,
        selectedPlanIndex = 1,
        isVirtual = false,
        isDataAvailable = Dollar(2.45),
        isPayGView = Dollar(2.45),
        isLoading = true,
        onSelectTab = {}
    )
}
