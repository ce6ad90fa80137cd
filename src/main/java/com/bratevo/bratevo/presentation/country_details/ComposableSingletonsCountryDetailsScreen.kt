package com.bratevo.bratevo.presentation.country_details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.domain.model.Country
import com.bratevo.bratevo.domain.model.CustomerType
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.preview.PreviewSamples

/**
 * Preview for "tr" with the plans tab unselected and two matching regions listed.
 */
@Preview
@Composable
private fun CountryDetailsUITurkeyPreview() {
    val workzType = CustomerType.WORKZ_REGULAR
    val country = Country("tr", "")
    // Fixed sample data: the cellular balance is zero and the minimum top-up is five dollars.
    val state = CountryDetailsState.Success(
        countryCredit = Dollar(0.01),
        bratevoCredit = Dollar(2.45),
        goBundledDataPlans = PreviewSamples.cellularDataPlanList,
        shouldNavigateToPickPlan = null,
        purchasedPlans = emptyList(),
        isDataAvailable = true,
        isNavigatingToPickPlan = false,
        coverageRegions = listOf(
            PreviewSamples.europeRegion,
            PreviewSamples.globalRegion,
        ),
        cellularDataPlans = CellularData(0.0),
        minTopUpAmount = Dollar(5)
    )

    CountryDetailsUI2CoreScreen(
        type = workzType,
        country = country,
        state = CountryDetailsState(
            successState = state,
            plansIndex = 0,
            isPlanTabSelected = false,
            isSwipingEnabled = true,
            selectedPlanIndex = 0
        ),
        onIntent = remember {
            // remember keeps one no-op handler across recompositions, so preview interactions are
            // ignored and onIntent stays the same instance.
            fun(_: CountryDetailsIntent) {}
        }
    )
}

/**
 * Preview for "gb" with the plans tab selected, the second plan (index 1) chosen and no matching
 * regions, covering the empty-regions case.
 */
@Preview
@Composable
private fun CountryDetailsUIUnitedKingdomPreview() {
    val workzType = CustomerType.WORKZ_REGULAR
    val country = Country("gb", "")
    val state = CountryDetailsState.Success(
        countryCredit = Dollar(0.01),
        bratevoCredit = Dollar(2.45),
        goBundledDataPlans = PreviewSamples.cellularDataPlanList,
        shouldNavigateToPickPlan = null,
        purchasedPlans = emptyList(),
        isDataAvailable = true,
        isNavigatingToPickPlan = false,
        coverageRegions = emptyList(),
        cellularDataPlans = CellularData(0.0),
        minTopUpAmount = Dollar(5)
    )

    CountryDetailsUI2CoreScreen(
        type = workzType,
        country = country,
        state = CountryDetailsState(
            successState = state,
            plansIndex = 0,
            isPlanTabSelected = true,
            isSwipingEnabled = true,
            selectedPlanIndex = 1
        ),
        onIntent = remember {
            fun(_: CountryDetailsIntent) {}
        }
    )
}
