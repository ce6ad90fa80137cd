/*
 * Builds the scrollable body of a destination detail screen in Jetpack Compose: a header, then a
 * pay-as-you-go section and a plan section whose order depends on whether the destination is a
 * region, an optional coverage list, and a more-info section. No state is held here; every value
 * comes in as a parameter and every user action leaves through the single onIntent callback as a
 * CountryDetailsIntent. The two private section wrappers turn child click lambdas into intents,
 * and two previews feed sample data, using previewCoverageRegion to build coverage rows.
 */
package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.domain.model.Country
import com.bratevo.bratevo.domain.model.CustomerType
import com.bratevo.bratevo.domain.model.DestinationModel
import com.bratevo.bratevo.domain.model.content_engine.DestinationSpecificBannerModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.country_details.CountryDetailsIntent
import com.bratevo.bratevo.presentation.country_details.CountryDetailsPlanModel
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design

/**
 * Lays out the full detail body from already-resolved screen values and forwards all interactions
 * to onIntent unchanged; selectedPlanIndex and popularPlanIndex are passed through without any
 * range check at this level.
 */
@Composable
fun CountryDetailContent(
    bannerModel: DestinationSpecificBannerModel?,
    customerType: CustomerType,
    isDataAvailable: Boolean?,
    currentCountry: Country,
    destinationsOfRegion: List<String>,
    isFixAvailable: Boolean,
    isBannedDestination: Boolean,
    cellularDataPlans: List<CountryDetailsPlanModel>,
    coverageRegions: List<DestinationModel.Detail>,
    selectedPlanIndex: Int,
    popularPlanIndex: Int,
    isUserLogin: Boolean,
    isRegion: Boolean,
    cellularPrice: Dollar,
    callPrice: Dollar,
    onIntent: (CountryDetailsIntent) -> Unit,
) {
    // The header is emitted before and outside the Column below, so it becomes a sibling in
    // whatever layout the caller places this in and does not get the Column's spacing or
    // alignment.
    CountryDetailTabHeader(
        bannerModel,
        customerType,
        isDataAvailable,
        onIntent
    )

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

        // The region flag decides the order of the two pricing sections: a region shows plans
        // first and pay-as-you-go second, a single country shows pay-as-you-go first and plans
        // second.
        if (isRegion) {
            // PlanSection can emit nothing, for example when isFixAvailable is false; in that case
            // this branch renders Spacer, nothing, Spacer, PayG, so two medium gaps end up stacked
            // above the pay-as-you-go view.
            PlanSection(
                isFixAvailable,
                isBannedDestination,
                currentCountry,
                isUserLogin,
                isRegion = true,
                cellularDataPlans,
                selectedPlanIndex,
                popularPlanIndex,
                destinationsOfRegion,
                onIntent
            )
            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
            // The literal true matches the branch condition, so this call is equivalent to passing
            // isRegion.
            PayGSection(
                true,
                isUserLogin,
                isDataAvailable,
                cellularPrice,
                callPrice,
                currentCountry,
                onIntent
            )
        } else {
            // The literal false mirrors the region branch, and here the spacer below can likewise
            // sit over an empty PlanSection.
            PayGSection(
                false,
                isUserLogin,
                isDataAvailable,
                cellularPrice,
                callPrice,
                currentCountry,
                onIntent
            )
            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
            PlanSection(
                isFixAvailable,
                isBannedDestination,
                currentCountry,
                isUserLogin,
                isRegion = false,
                cellularDataPlans,
                selectedPlanIndex,
                popularPlanIndex,
                destinationsOfRegion,
                onIntent
            )
        }

        // The coverage block is skipped entirely for an empty list, so neither its spacer nor its
        // padding takes any room.
        if (coverageRegions.isNotEmpty()) {
            // This inner Column exists to apply horizontal padding to the coverage section and its
            // leading spacer as one unit.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.M.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
                // Only the ISO alpha-2 code of the current country is passed, together with the
                // full coverage list.
                CountryDetailCoverageSection(
                    currentCountry.isoAlpha2Code,
                    coverageRegions,
                    onIntent
                )
            }
        }

        Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
        // The more-info section is always rendered, whatever the region, plan or coverage state.
        MoreInfoSection(
            modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
            onIntent = onIntent
        )
        Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
    }
}

/**
 * Adapts the pay-as-you-go view's three click callbacks to intents; OnDetailClick is sent with
 * true here and with false from PlanSection, which is how the receiver can tell the two detail
 * taps apart.
 */
@Composable
private fun PayGSection(
    isRegion: Boolean,
    isUserLogin: Boolean,
    isDataAvailable: Boolean?,
    cellularPrice: Dollar,
    callPrice: Dollar,
    currentCountry: Country,
    onIntent: (CountryDetailsIntent) -> Unit
) {
    // Arguments are positional, so their order must follow PayGView's parameter list; swapping two
    // lambdas of the same type would compile and silently swap the intents they send.
    PayGView(
        isRegion,
        isUserLogin,
        isDataAvailable,
        {
            onIntent(CountryDetailsIntent.OnSeeAllRatesClick)
        },
        cellularPrice,
        callPrice,
        currentCountry,
        {
            onIntent(CountryDetailsIntent.OnAddFundsClick)
        },
        {
            onIntent(CountryDetailsIntent.OnDetailClick(true))
        },
    )
}

/**
 * Wraps PlanView and turns its callbacks into intents: a plan tap carries its index, and the other
 * three send fixed intents.
 */
@Composable
private fun PlanSection(
    isFixAvailable: Boolean,
    isBannedDestination: Boolean,
    currentCountry: Country,
    isUserLogin: Boolean,
    isRegion: Boolean,
    cellularDataPlans: List<CountryDetailsPlanModel>,
    selectedPlanIndex: Int,
    popularPlanIndex: Int,
    destinationsOfRegion: List<String>,
    onIntent: (CountryDetailsIntent) -> Unit
) {
    // Plans are shown only when both conditions hold: isFixAvailable true and isBannedDestination
    // false renders the view, while a banned destination hides it even when plans exist.
    if (isFixAvailable && !isBannedDestination) {
        // The plan list, selected index and popular index go to PlanView as received; choosing a
        // plan reports the index through OnPlanSelected, and the new selection only appears once
        // the caller passes back an updated selectedPlanIndex.
        PlanView(
            currentCountry.isoAlpha2Code,
            isRegion,
            isUserLogin,
            cellularDataPlans,
            selectedPlanIndex,
            popularPlanIndex,
            { index ->
                onIntent(CountryDetailsIntent.OnPlanSelected(index))
            },
            destinationsOfRegion,
            {
                onIntent(CountryDetailsIntent.OnSeeValidDestinationsClick)
            },
            {
                onIntent(CountryDetailsIntent.OnChoosePlanClick)
            },
            {
                onIntent(CountryDetailsIntent.OnDetailClick(false))
            },
        )
    }
}


/**
 * Country-mode preview: isRegion is false, so the pay-as-you-go view is drawn above the three
 * plans, and the four coverage rows make the coverage block visible.
 */
@Preview(showBackground = true)
@Composable
private fun Country_Preview() {
    BratevoPreview {
        // With selectedPlanIndex 0 and popularPlanIndex 1, the first plan is drawn as selected and
        // the second as popular.
        CountryDetailContent(
            bannerModel = null,
            customerType = CustomerType.WORKZ_REGULAR,
            isDataAvailable = true,
            currentCountry = Country(
                isoAlpha2Code = "TR",
                name = "Turkey"
            ),
            isFixAvailable = true,
            isBannedDestination = false,
            cellularDataPlans = listOf(
                CountryDetailsPlanModel(
                    planSize = "1 GB",
                    pricePerGB = Dollar(5489),
                    totalPrice = Dollar(5489),
                    countryCode = "TR",
                    customerType = CustomerType.WORKZ_REGULAR.serverId
                ),
                CountryDetailsPlanModel(
                    planSize = "5 GB",
                    pricePerGB = Dollar(999),
                    totalPrice = Dollar(999),
                    countryCode = "TR",
                    customerType = CustomerType.WORKZ_REGULAR.serverId
                ),
                CountryDetailsPlanModel(
                    planSize = "10 GB",
                    pricePerGB = Dollar(5999),
                    totalPrice = Dollar(5999),
                    countryCode = "TR",
                    customerType = CustomerType.WORKZ_REGULAR.serverId
                ),
            ),
            destinationsOfRegion = emptyList(),
            coverageRegions = listOf(
                previewCoverageRegion("Türkiye"),
                previewCoverageRegion("France"),
                previewCoverageRegion("Spain"),
                previewCoverageRegion("Italy"),
            ),
            selectedPlanIndex = 0,
            popularPlanIndex = 1,
            isUserLogin = false,
            isRegion = false,
            cellularPrice = Dollar(0),
            callPrice = Dollar(0),
            onIntent = { },
        )
    }
}

/**
 * Region-mode preview: isRegion is true, so plans come before pay-as-you-go, and the empty
 * coverage list leaves the coverage block out.
 */
@Preview(showBackground = true)
@Composable
private fun Region_Preview() {
    BratevoPreview {
        // Named arguments let callPrice and cellularPrice appear in a different order than in the
        // signature without changing which parameter each value binds to.
        CountryDetailContent(
            bannerModel = null,
            customerType = CustomerType.WORKZ_REGULAR,
            isDataAvailable = true,
            currentCountry = Country(
                isoAlpha2Code = "ZN",
                name = "Greece"
            ),
            isFixAvailable = true,
            isBannedDestination = false,
            cellularDataPlans = listOf(
                CountryDetailsPlanModel(
                    planSize = "1 GB",
                    pricePerGB = Dollar(5489),
                    totalPrice = Dollar(5489),
                    countryCode = "TR",
                    customerType = CustomerType.WORKZ_REGULAR.serverId
                ),
                CountryDetailsPlanModel(
                    planSize = "5 GB",
                    pricePerGB = Dollar(999),
                    totalPrice = Dollar(999),
                    countryCode = "TR",
                    customerType = CustomerType.WORKZ_REGULAR.serverId
                ),
                CountryDetailsPlanModel(
                    planSize = "10 GB",
                    pricePerGB = Dollar(5999),
                    totalPrice = Dollar(5999),
                    countryCode = "TR",
                    customerType = CustomerType.WORKZ_REGULAR.serverId
                ),
            ),
            destinationsOfRegion = emptyList(),
            coverageRegions = emptyList(),
            selectedPlanIndex = 0,
            popularPlanIndex = 1,
            isUserLogin = false,
            isRegion = true,
            callPrice = Dollar(0),
            cellularPrice = Dollar(0),
            onIntent = { },
        )
    }
}

/** A coverage row for the previews: only the country name is shown. */
internal fun previewCoverageRegion(name: String) = DestinationModel.Detail(
    country = Country(isoAlpha2Code = "", name = name),
    isRegion = false,
    categoryIds = emptyList(),
    calls = emptyList(),
    smsList = emptyList(),
    cellularData = DestinationModel.Detail.CellularData(
        rate = Dollar(0),
        networkModel = DestinationModel.Detail.NetworkModel(emptyList(), tether = false, throttleAfter = 0),
        plans = emptyList()
    ),
    availableDestinations = null,
    isDataAvailable = true,
    bannedLocations = emptyList(),
    bannedLanguages = emptyList()
)
