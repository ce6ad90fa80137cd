/*
 * Shows two fixed previews of the core country details screen. Each one builds a Success model by
 * hand and wraps it in a CountryDetailsState with chosen tab, plan and login values. Each also
 * passes an intent handler that does nothing, so the preview never reacts to input.
 */
package com.bratevo.bratevo.presentation.country_details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.domain.model.Country
import com.bratevo.bratevo.domain.model.CustomerType
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.preview.PreviewSamples

@Preview
@Composable
private fun CountryDetailsUITurkeyPreview() {
    // Both previews pass WORKZ_REGULAR, so no other customer type is previewed here.
    val workzType = CustomerType.WORKZ_REGULAR
    val country = Country("tr", "")
    // Fixed sample data: the possible data is zero and the user balance is five dollars.
    val state = CountryDetailsState.Success(
        callPrice = Dollar(0.01),
        cellularPrice = Dollar(2.45),
        cellularDataPlans = PreviewSamples.cellularDataPlanList,
        banner = null,
        destinationsOfRegion = emptyList(),
        isDataAvailable = true,
        isBannedDestination = false,
        coverageRegions = listOf(
            PreviewSamples.europeRegion,
            PreviewSamples.globalRegion,
        ),
        possibleData = CellularData(0.0),
        userBalance = Dollar(5)
    )

    // Index 0 is both the popular and the selected plan, so one entry carries both roles while the
    // first tab is open.
    CountryDetailsUI2CoreScreen(
        type = workzType,
        country = country,
        state = CountryDetailsState(
            successModel = state,
            popularPlanIndex = 0,
            selectedTabIndex = 0,
            isLoggedIn = true,
            selectedPlanIndex = 0,
            isRegion = false
        ),
        onIntent = remember {
            // remember keeps one function instance across recompositions, so the screen gets a
            // stable callback that drops every intent.
            fun(_: CountryDetailsIntent) {}
        }
    )
}

@Preview
@Composable
private fun CountryDetailsUIUnitedKingdomPreview() {
    val workzType = CustomerType.WORKZ_REGULAR
    val country = Country("gb", "")
    // Same prices and plans as the Turkey preview but with no coverage regions, so the two
    // previews differ in regions and in the tab and plan chosen below.
    val state = CountryDetailsState.Success(
        callPrice = Dollar(0.01),
        cellularPrice = Dollar(2.45),
        cellularDataPlans = PreviewSamples.cellularDataPlanList,
        banner = null,
        destinationsOfRegion = emptyList(),
        isDataAvailable = true,
        isBannedDestination = false,
        coverageRegions = emptyList(),
        possibleData = CellularData(0.0),
        userBalance = Dollar(5)
    )

    // Tab 1 is open and plan 1 is selected while plan 0 stays popular, so the selected and popular
    // plans differ.
    CountryDetailsUI2CoreScreen(
        type = workzType,
        country = country,
        state = CountryDetailsState(
            successModel = state,
            popularPlanIndex = 0,
            selectedTabIndex = 1,
            isLoggedIn = true,
            selectedPlanIndex = 1,
            isRegion = false
        ),
        onIntent = remember {
            fun(_: CountryDetailsIntent) {}
        }
    )
}
