/*
 * Renders the details page for a country or region and turns the page's user actions into
 * navigation. CountryDetailsUI2Screen connects to the view model. It collects the UI state, sends
 * the analytics intent once, and maps each one-shot event to a NavController call or a banner
 * action. It then hands drawing to CountryDetailsUI2CoreScreen, which is stateless: it picks a
 * loading, error or content view from the state and forwards every user action back as an intent.
 * The plan comparison sheet is drawn over the page while the state flag for it is set, and it is
 * closed only through an intent.
 */
package com.bratevo.bratevo.presentation.country_details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.ObserveAsEvents
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.domain.model.AddFundsSource
import com.bratevo.bratevo.domain.model.Country
import com.bratevo.bratevo.domain.model.CustomerType
import com.bratevo.bratevo.domain.model.PurchaseSummarySource
import com.bratevo.bratevo.domain.model.content_engine.open
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.common_views.country_details.RegionDestinationsBottomSheetTitle
import com.bratevo.bratevo.presentation.country_details.views.CountryDetailContent
import com.bratevo.bratevo.presentation.country_details.views.CountryDetailsBottomBar
import com.bratevo.bratevo.presentation.country_details.views.CountryDetailsTopBar
import com.bratevo.bratevo.presentation.data_plan.PlanPayGComparisonBottomSheet
import com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesPageOptions
import com.bratevo.bratevo.ui.component.DefaultErrorView
import com.bratevo.bratevo.ui.component.DefaultLoadingView
import com.bratevo.bratevo.ui.theme.Design
import com.bratevo.bratevo.presentation.country_details.views.previewCoverageRegion
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.ui.preview.BratevoPreview
import androidx.compose.ui.tooling.preview.Preview
import java.math.BigDecimal
import java.util.Locale

@Composable
fun CountryDetailsUI2Screen(
    navController: NavController,
    countryCode: String,
    viewModel: CountryDetailsViewModel = hiltViewModel()
) {
    // Collection stops while the lifecycle is below STARTED. The event lambdas below read this
    // delegated `state` when each event arrives, so they see the latest collected value.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The name is left empty. Only isoAlpha2Code is read from this object, for the top bar and the
    // region sheet title. The object is rebuilt on every recomposition.
    val country = Country(countryCode, "")

    // Saved across recreation so the analytics event is sent only once per screen
    var isAnalyticsEventSent by rememberSaveable { mutableStateOf(false) }
    // The Unit key runs this once per entry into composition. After recreation it runs again, and
    // the saved flag is what keeps the intent from being sent twice.
    LaunchedEffect(Unit) {
        if (!isAnalyticsEventSent) {
            isAnalyticsEventSent = true

            // The name is requested with Locale.US, not with LocalLocale or the device locale.
            val countryName = countryCode.getCountryName(context, Locale.US)
            viewModel.onIntent(CountryDetailsIntent.SendAnalyticsEvents(countryName))
        }
    }

    ObserveAsEvents(viewModel.event) { event ->
        when (event) {
            CountryDetailsEvent.NavigateUp -> navController.navigateUp()
            is CountryDetailsEvent.NavigateToCountryDetails -> navController.navigate(
                Screens.CountryDetails(
                    countryCode = event.countryCode,
                    isUserLogin = event.isUserLogin
                )
            )

            is CountryDetailsEvent.NavigateToSeeAllRates -> {
                // Opens the rates sheet for the event's country with the event's tab preselected.
                // Only the Data and Call tabs are visible, and the balance is shown as Multiple.
                navController.navigate(
                    Screens.NonOriginRatesBottomSheet(
                        NonOriginRatesPageOptions(
                            displayedBaseCountryCode = event.countryCode,
                            preSelectedTab = event.selectedTab,
                            visibleTabs = listOf(
                                NonOriginRatesPageOptions.Tab.Data(),
                                NonOriginRatesPageOptions.Tab.Call()
                            ),
                            visibleBalanceType = NonOriginRatesPageOptions.BalanceType.Multiple
                        )
                    )
                )
            }

            is CountryDetailsEvent.NavigateToAddFunds -> {
                // The source is fixed to DestinationFlex. The event supplies both the country and
                // its data price.
                navController.navigate(
                    Screens.AddFunds(
                        source = AddFundsSource.DestinationFlex,
                        countryCode = event.countryCode,
                        dataPriceInCountry = event.dataPriceInCountry
                    )
                )
            }

            CountryDetailsEvent.NavigateToUpgradeESIM -> navController.navigate(Screens.UpgradeESIM)
            is CountryDetailsEvent.NavigateToPurchaseSummary -> {
                navController.navigate(
                    Screens.PurchaseSummary(
                        source = PurchaseSummarySource.Destination,
                        paymentType = event.paymentType
                    )
                )
            }

            is CountryDetailsEvent.NavigateToPayGPlanDetail -> {
                // The `== true` comparison turns a null successModel into false. Data therefore
                // counts as unavailable when no content has loaded.
                navController.navigate(
                    Screens.PayGPlanDetail(
                        countryCode = event.countryCode,
                        isPayG = event.isPayG,
                        isDataAvailable = state.successModel?.isDataAvailable == true
                    )
                )
            }

            CountryDetailsEvent.NavigateToLogin -> {
                // popUpTo(0) removes every entry, so Launcher becomes the only screen and
                // launchSingleTop stops it from being added twice. Login is then pushed on top, so
                // Back from Login returns to Launcher and not to this page. Reversing the two
                // calls would pop Login off again.
                navController.navigate(Screens.Launcher) {
                    popUpTo(0)
                    launchSingleTop = true
                }
                navController.navigate(Screens.Login)
            }

            CountryDetailsEvent.NavigateToCreateAccount -> {
                // Follows the same pattern as the login branch: the stack is reset to Launcher
                // first, then CreateAccount is pushed above it.
                navController.navigate(Screens.Launcher) {
                    popUpTo(0)
                    launchSingleTop = true
                }
                navController.navigate(Screens.CreateAccount)
            }

            is CountryDetailsEvent.OpenBannerCta -> event.ctaModel.open(
                context,
                event.countryCode,
                event.landingSource
            )

            CountryDetailsEvent.NavigateRegionDestinationsBottomSheet -> {
                // The title suffix comes from the country code. With no loaded content, the sheet
                // gets an empty destination list.
                navController.navigate(
                    Screens.RegionDestinationsBottomSheet(
                        title = RegionDestinationsBottomSheetTitle.SuffixRegionDestinations(country.isoAlpha2Code),
                        visibleDestinations = state.successModel?.destinationsOfRegion ?: emptyList()
                    )
                )
            }
        }
    }

    // The customer type is read directly from the view model, not from the collected state.
    CountryDetailsUI2CoreScreen(
        type = viewModel.customerType,
        country = country,
        state = state,
        onIntent = viewModel::onIntent
    )

    // This is drawn after the page and outside its Scaffold. It stays open until the view model
    // clears isPLanPayGComparisonBottomSheetOpen in response to the dismiss intent.
    if (state.isPLanPayGComparisonBottomSheetOpen) {
        PlanPayGComparisonBottomSheet(
            onDismiss = {
                viewModel.onIntent(CountryDetailsIntent.OnDismissPlanPayGComparison)
            }
        )
    }
}

@Composable
internal fun CountryDetailsUI2CoreScreen(
    type: CustomerType,
    country: Country,
    state: CountryDetailsState,
    onIntent: (CountryDetailsIntent) -> Unit
) {
    // Branch order decides the view. The loading view appears only when no content exists yet, so
    // a reload with isLoading=true and a successModel keeps showing content. An errorModel wins
    // over a successModel when both are set. With isLoading=false and both models null, the else
    // branch draws nothing.
    return when {
        state.isLoading && state.successModel == null -> DefaultLoadingView()
        state.errorModel != null -> DefaultErrorView()
        state.successModel != null -> {
            // The top bar gets only the country code and the bottom bar gets only the login flag.
            // Every action from either bar comes back through onIntent.
            Scaffold(
                containerColor = Design.Colors.Surface.Contrast.Light.color,
                topBar = {
                    CountryDetailsTopBar(
                        countryCode = country.isoAlpha2Code,
                        onIntent = onIntent
                    )
                },
                bottomBar = {
                    CountryDetailsBottomBar(
                        isUserLogin = state.isLoggedIn,
                        onIntent = onIntent
                    )
                }
            ) { paddingValues ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues = paddingValues)
                        .verticalScroll(rememberScrollState())
                ) {
                    // isFixAvailable is derived rather than stored. It is true when at least one
                    // cellular plan exists, so the one-plan previews below pass true.
                    CountryDetailContent(
                        bannerModel = state.successModel.banner,
                        customerType = type,
                        isDataAvailable = state.successModel.isDataAvailable,
                        currentCountry = country,
                        destinationsOfRegion = state.successModel.destinationsOfRegion,
                        isFixAvailable = state.successModel.cellularDataPlans.isNotEmpty(),
                        isBannedDestination = state.successModel.isBannedDestination,
                        cellularDataPlans = state.successModel.cellularDataPlans,
                        coverageRegions = state.successModel.coverageRegions,
                        selectedPlanIndex = state.selectedPlanIndex,
                        popularPlanIndex = state.popularPlanIndex,
                        isUserLogin = state.isLoggedIn,
                        isRegion = state.isRegion,
                        cellularPrice = state.successModel.cellularPrice,
                        callPrice = state.successModel.callPrice,
                        onIntent = onIntent
                    )
                }
            }
        }

        else -> {}
    }
}

/**
 * Shows a logged-out country page for "US" with one plan, no banner and no region destinations.
 * Plan 0 is both the selected and the popular plan.
 */
@Preview
@Composable
private fun Country_Preview() {
    // LocalLocale is pinned to Locale.US, so locale-dependent text in the preview is the same on
    // every machine.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        BratevoPreview {
            CountryDetailsUI2CoreScreen(
                type = CustomerType.WORKZ_REGULAR,
                country = Country("US", ""),
                state = CountryDetailsState(
                    isLoading = false,
                    errorModel = null,
                    successModel = CountryDetailsState.Success(
                        banner = null,
                        isDataAvailable = true,
                        destinationsOfRegion = listOf(),
                        cellularDataPlans = listOf(CountryDetailsPlanModel("1 GB", Dollar(5), Dollar(5), "US", CustomerType.WORKZ_REGULAR.serverId)),
                        coverageRegions = listOf(),
                        isBannedDestination = false,
                        cellularPrice = Dollar(1),
                        callPrice = Dollar(5),
                        possibleData = CellularData(1.0),
                        userBalance = Dollar(10),
                    ),
                    selectedPlanIndex = 0,
                    popularPlanIndex = 0,
                    isLoggedIn = false,
                    isRegion = false
                ),
                onIntent = {}
            )
        }
    }
}

/**
 * Shows the region layout for "ES". isRegion and isBannedDestination are true, and there is one
 * coverage region. popularPlanIndex is 1, while index 0 is selected.
 */
@Preview
@Composable
private fun Region_Preview() {
    // The locale is pinned here as in the country preview, so the two previews differ only in the
    // state they pass.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        BratevoPreview {
            CountryDetailsUI2CoreScreen(
                type = CustomerType.WORKZ_REGULAR,
                country = Country("ES", ""),
                state = CountryDetailsState(
                    isLoading = false,
                    errorModel = null,
                    successModel = CountryDetailsState.Success(
                        banner = null,
                        isDataAvailable = true,
                        destinationsOfRegion = listOf(),
                        cellularDataPlans = listOf(CountryDetailsPlanModel("1 GB", Dollar(5), Dollar(5), "US", CustomerType.WORKZ_REGULAR.serverId)),
                        coverageRegions = listOf(previewCoverageRegion("Region")),
                        isBannedDestination = true,
                        cellularPrice = Dollar(1),
                        callPrice = Dollar(5),
                        possibleData = CellularData(1.0),
                        userBalance = Dollar(10),
                    ),
                    selectedPlanIndex = 0,
                    popularPlanIndex = 1,
                    isLoggedIn = false,
                    isRegion = true
                ),
                onIntent = {}
            )
        }
    }
}
