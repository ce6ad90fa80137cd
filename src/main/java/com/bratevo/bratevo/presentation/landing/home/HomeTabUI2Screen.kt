/*
 * Builds the home tab in two layers: an entry composable that connects a HomeTabViewModel to
 * navigation, and a layout composable that draws the tab only from plain parameters. State moves
 * from the view model's homeState into the layout. Every tap goes back as a HomeTabIntent through
 * onIntent. The view model answers with a one-shot HomeTabEvent inside the state, which the entry
 * composable turns into a navigation call or a settings launch. Init is held back while a
 * permission screen is still owed, and returning from a settings screen sends Init again.
 */
package com.bratevo.bratevo.presentation.landing.home

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.getSafeStringResource
import com.bratevo.bratevo.common.openDeviceLocationSettings
import com.bratevo.bratevo.common.openGeneralAppSettings
import com.bratevo.bratevo.data.remote.request.SubmitBenefitCodeRequest
import com.bratevo.bratevo.domain.model.CustomerType
import com.bratevo.bratevo.domain.model.PurchaseSummarySource
import com.bratevo.bratevo.domain.model.PurchasedUserPlanModel
import com.bratevo.bratevo.domain.model.PurchasedUserRewardModel
import com.bratevo.bratevo.domain.model.UserCurrentLocation
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.domain.model.content_engine.HomeBannerModel
import com.bratevo.bratevo.domain.model.content_engine.open
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.error.ErrorModel
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.common.PermissionState
import com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesPageOptions
import com.bratevo.bratevo.presentation.landing.home.views.AddCreditsView
import com.bratevo.bratevo.presentation.landing.home.views.DataNumberTabs
import com.bratevo.bratevo.presentation.landing.home.views.DiscoverPagerView
import com.bratevo.bratevo.presentation.landing.home.views.InstallEsimView
import com.bratevo.bratevo.presentation.landing.home.views.SubTitle
import com.bratevo.bratevo.presentation.landing.home.views.SuggestionsView
import com.bratevo.bratevo.presentation.landing.home.views.UpgradeYourESIMView
import com.bratevo.bratevo.presentation.landing.home.views.WhereAreYouTravellingView
import com.bratevo.bratevo.ui.component.DefaultErrorView
import com.bratevo.bratevo.ui.component.BratevoSVGDialog
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel
import com.bratevo.bratevo.ui.theme.Design
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList

/**
 * The view model is requested with the hosting activity as its owner, so every caller that scopes
 * it to that activity gets the same instance, and it outlives this destination. The host must be a
 * ComponentActivity, or the cast fails.
 */
@Composable
fun HomeTabUI2Screen(
    navController: NavController,
    viewModel: HomeTabViewModel = hiltViewModel<HomeTabViewModel>(LocalActivity.current as ComponentActivity),
) {
    val context = LocalContext.current
    val uiState by viewModel.homeState.collectAsStateWithLifecycle()
    val locationPermissionState by viewModel.navigateToLocationPermissionScreen.collectAsStateWithLifecycle()
    val notificationPermissionState by viewModel.navigateToNotificationPermissionState.collectAsStateWithLifecycle()
    // No data is read from settings screens launched through this launcher. Any return, whatever
    // the result code, sends Init, so the tab reloads with whatever permission or location state
    // now holds.
    val contract = ActivityResultContracts.StartActivityForResult()
    val launcher = rememberLauncherForActivityResult(
        contract = contract,
        onResult = { viewModel.onIntent(HomeTabIntent.Init) }
    )
    // Ask for pending permissions (notifications only on API 33+) before loading the tab
    LaunchedEffect(
        key1 = notificationPermissionState,
        key2 = locationPermissionState,
    ) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so only there is the
        // notification screen considered, and it comes before location. For example, with both
        // states NOT_REQUESTED the notification screen opens first. Once it leaves NOT_REQUESTED,
        // the effect reruns and opens the location screen. When neither is NOT_REQUESTED, Init is
        // sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (notificationPermissionState == PermissionState.NOT_REQUESTED) {
                navController.navigate(Screens.NotificationPermission)
            } else if (locationPermissionState == PermissionState.NOT_REQUESTED) {
                navController.navigate(Screens.LocationPermission)
            } else viewModel.onIntent(HomeTabIntent.Init)
        } else {
            // Below API 33 the notification state is ignored, and only a NOT_REQUESTED location
            // state holds back Init.
            if (locationPermissionState == PermissionState.NOT_REQUESTED) {
                navController.navigate(Screens.LocationPermission)
            } else viewModel.onIntent(HomeTabIntent.Init)
        }
    }
    // Keyed on the event value, so the effect runs once per change. Clearing puts the key back to
    // null. That way a second equal event, such as a second OpenAddFunds, still changes the key
    // and runs again. Without clearing, the repeated tap would be ignored.
    LaunchedEffect(uiState.event) {
        viewModel.clearEvent()

        // The event is copied into a local because a delegated property cannot be smart-cast. The
        // when needs the smart cast to read fields such as countryCode and rate.
        val event = uiState.event
        when (event) {
            // Each branch maps one event to one destination. Events that carry data pass their
            // fields straight into the route arguments, as in the quick top-up summary, which is
            // paid with a Credit of the event's amount.
            HomeTabEvent.OpenAddFunds ->
                navController.navigate(Screens.AddFunds())

            is HomeTabEvent.OpenAddFundsWithCountry ->
                navController.navigate(Screens.AddFunds(countryCode = event.countryCode, dataPriceInCountry = event.rate))

            is HomeTabEvent.OpenPurchaseSummary ->
                navController.navigate(
                    Screens.PurchaseSummary(
                        source = PurchaseSummarySource.QuickTopUp,
                        paymentType = PaymentType.Credit(event.amount),
                    )
                )

            // The same Destinations route is used again under OpenNumber with an extra argument of
            // 1. That second argument is the only difference between the two navigations.
            HomeTabEvent.OpenDestinationsList ->
                navController.navigate(Screens.Destinations(true))

            HomeTabEvent.OpenUpgradeEsim ->
                navController.navigate(Screens.UpgradeESIM)

            is HomeTabEvent.OpenCTAModel ->
                event.ctaModel.open(context = context, source = event.source)

            HomeTabEvent.OpenDataPlan ->
                navController.navigate(Screens.DataPlan)

            HomeTabEvent.OpenInstallEsim ->
                navController.navigate(Screens.ActivateESIMMain)

            is HomeTabEvent.OpenLocationSettings -> {
                // When location is off, the device location settings open. Otherwise the app's own
                // settings page opens. Both go through the launcher, so coming back sends Init.
                if (event.isLocationOff) openDeviceLocationSettings(launcher)
                else openGeneralAppSettings(launcher)
            }

            // This navigation is asked for by the tab itself, so it happens without checking the
            // stored permission state that the startup effect uses.
            HomeTabEvent.RequestLocationPermission ->
                navController.navigate(Screens.LocationPermission)

            // Same screen as OpenDestinationsList, with the extra argument 1 added.
            HomeTabEvent.OpenNumber ->
                navController.navigate(Screens.Destinations(true, 1))

            is HomeTabEvent.NonOriginRates ->
                navController.navigate(
                    Screens.NonOriginRatesBottomSheet(
                        parameters = NonOriginRatesPageOptions(
                            displayedBaseCountryCode = event.countryCode,
                            visibleTabs = listOf(
                                NonOriginRatesPageOptions.Tab.Data(),
                                NonOriginRatesPageOptions.Tab.Call(),
                                NonOriginRatesPageOptions.Tab.SMS(),
                            ),
                            visibleBalanceType = NonOriginRatesPageOptions.BalanceType.Single,
                            preSelectedTab = event.selectedTab,
                        )
                    )
                )

            is HomeTabEvent.OpenWelcome ->
                navController.navigate(Screens.Welcome(event.countryCode))

            HomeTabEvent.OpenVerifyNumber ->
                navController.navigate(Screens.VerifyNumberWelcome)

            // The promo sheet is tagged with the HOME channel and told to show its button to the
            // detail page.
            HomeTabEvent.OpenPromo ->
                navController.navigate(
                    Screens.SubmitBenefitCodeBottomSheet(
                        shouldShowDetailPageButton = true,
                        channel = SubmitBenefitCodeRequest.Channel.HOME,
                    )
                )

            is HomeTabEvent.OpenCountryDetail ->
                navController.navigate(Screens.CountryDetails(event.countryCode, event.isUserLogin))

            is HomeTabEvent.OpenRewardDetail ->
                navController.navigate(Screens.RewardDetail(PurchasedUserRewardModel(event.model, true)))

            is HomeTabEvent.OpenPlanDetail ->
                navController.navigate(Screens.PlanDetail(PurchasedUserPlanModel(event.model)))

            // A null event, including the one left after clearEvent, needs no action.
            null -> Unit
        }
    }

    // When homeTabModel is null, each value falls back: an empty discover list, a balance of
    // Dollar(0), a hidden install card and tab index 0. The remaining values stay null and reach
    // the child views as null.
    val discoverItems = uiState.homeTabModel?.discoverItems ?: emptyList()
    val customerType = uiState.homeTabModel?.eSIMCustomerType
    val userBalance = uiState.homeTabModel?.userBalance ?: Dollar(0)
    val homeCardDataModel = uiState.homeTabModel?.cardDataModel
    val userNumbers = uiState.homeTabModel?.userNumbers
    val isInstallEsimVisible = uiState.homeTabModel?.isInstallEsimVisible ?: false
    val esimFirstInstallRewardAmount = uiState.homeTabModel?.esimFirstInstallRewardAmount
    val userCurrentLocation = uiState.homeTabModel?.userCurrentLocation
    val selectedTabIndex = uiState.homeTabModel?.selectedTabIndex ?: 0

    // Only plain values and the onIntent reference cross into the layout. It holds no view model,
    // which is what lets the preview render it.
    HomeTabUI2CoreScreen(
        isLoading = uiState.isLoading,
        errorModel = uiState.errorModel,
        userCredits = userBalance,
        userCurrentLocation = userCurrentLocation,
        customerType = customerType,
        isRefreshing = uiState.isRefreshing,
        discoverItems = discoverItems,
        homeCardDataModel = homeCardDataModel,
        userNumbers = userNumbers,
        isInstallEsimVisible = isInstallEsimVisible,
        esimFirstInstallRewardAmount = esimFirstInstallRewardAmount,
        selectedTabIndex = selectedTabIndex,
        onIntent = viewModel::onIntent,
    )

    // The content-engine dialog is drawn over the tab for as long as the model carries one. The
    // positive button exists only when the dialog has a CTA model, and its label is looked up from
    // that CTA's string id.
    uiState.homeTabModel?.contentEngineDialog?.let { dialogModel ->
        BratevoSVGDialog(
            imageConfiguration = BratevoSVGDialog.ImageConfiguration.SVG(dialogModel.url),
            positiveButton = dialogModel.ctaModel?.let { ctaModel ->
                BratevoSVGDialog.ButtonConfiguration(getSafeStringResource(ctaModel.buttonNameId)) {
                    // The positive intent carries both the dialog id and the CTA, so the handler
                    // knows which dialog was accepted and what to open.
                    viewModel.onIntent(
                        HomeTabIntent.OnContentEngineGlobalCTAPositiveClick(
                            id = dialogModel.id,
                            ctaModel = ctaModel
                        )
                    )
                }
            },
            negativeButton = BratevoSVGDialog.ButtonConfiguration(
                title = stringResource(R.string.content_engine_global_cta_close_button)
            ) {
                // Closing and dismissing send the same negative intent with the dialog's id, so
                // both ways out are handled alike.
                viewModel.onIntent(HomeTabIntent.OnContentEngineGlobalCTANegativeClick(dialogModel.id))
            },
            onDismissRequest = {
                viewModel.onIntent(HomeTabIntent.OnContentEngineGlobalCTANegativeClick(dialogModel.id))
            }
        )
    }
}

/**
 * Draws the tab from its parameters alone and reports every interaction as an intent. The entry
 * composable and the preview are its only callers here.
 */
@Composable
private fun HomeTabUI2CoreScreen(
    isLoading: Boolean,
    errorModel: ErrorModel?,
    userCredits: Dollar?,
    userCurrentLocation: UserCurrentLocation?,
    customerType: CustomerType?,
    isRefreshing: Boolean,
    discoverItems: List<HomeBannerModel>,
    homeCardDataModel: HomeCardUiModel?,
    userNumbers: ImmutableList<UserNumbersModel.HasNumber>?,
    isInstallEsimVisible: Boolean,
    esimFirstInstallRewardAmount: Dollar?,
    selectedTabIndex: Int,
    onIntent: (HomeTabIntent) -> Unit,
) {
    // The top bar is a blank toolbar, and only the top inset is applied below. The bottom inset is
    // left to the content.
    Scaffold(
        topBar = { BratevoToolbar() },
        containerColor = Design.Colors.Surface.Regular.color,
    ) { padding ->
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            modifier = Modifier.padding(top = padding.calculateTopPadding()),
            onRefresh = { onIntent(HomeTabIntent.OnPullToRefresh) }
        ) {
            // An error replaces the whole column. The error view is still given vertical scroll
            // because PullToRefreshBox reacts to nested scrolling. Without scrollable content,
            // pulling down on the error could not trigger a refresh.
            if (errorModel != null) {
                DefaultErrorView(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                )
            } else {
                // Sections stack top to bottom in one scrolling column. Most of them take the same
                // isLoading flag, so they switch into and out of their loading form together.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    UpgradeYourESIMView(
                        customerType = customerType,
                        onUpgradeClick = { onIntent(HomeTabIntent.OnUpgradeEsimClick) }
                    )
                    // The travel prompt's title comes from resources here rather than from the
                    // view itself. A tap sends a fixed intent with no data.
                    WhereAreYouTravellingView(
                        isLoading = isLoading,
                        title = stringResource(R.string.ui2_home_tab_where_are_you_travelling),
                        onClick = { onIntent(HomeTabIntent.OnWhereAreYouTravellingClick) },
                    )
                    // The caller already defaults the balance, but the parameter is nullable, so
                    // Dollar(0) is applied again here. A tapped preset amount is forwarded in
                    // OnSelectAmountClick with that value.
                    AddCreditsView(
                        isLoading = isLoading,
                        creditAmount = userCredits ?: Dollar(0),
                        onAddClick = { onIntent(HomeTabIntent.OnAddFundsClick) },
                        onSelectedAmountClick = {
                            onIntent(HomeTabIntent.OnSelectAmountClick(it))
                        }
                    )
                    // The install card and the spacer after it appear together, and only when the
                    // model marks the card visible. The reward passed to it may be null.
                    if (isInstallEsimVisible) {
                        InstallEsimView(
                            modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                            isLoading = isLoading,
                            reward = esimFirstInstallRewardAmount,
                            onInstallClick = { onIntent(HomeTabIntent.InstallEsimPositiveClick) },
                            onDismissClick = { onIntent(HomeTabIntent.InstallEsimNegativeClick) },
                        )
                        // Keeps the gap below the card. Because it sits inside the condition, the
                        // gap disappears along with the card.
                        Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
                    }
                    // The selected index comes from state and changes only through OnTabChanged.
                    // The view model therefore owns the selection, and the tabs show whatever
                    // index it holds. The see-all-rates link always asks for the Call tab. Plan
                    // and reward taps forward the tapped item for the detail routes.
                    DataNumberTabs(
                        currentSelection = selectedTabIndex,
                        isLoading = isLoading,
                        userCurrentLocation = userCurrentLocation,
                        homeCardDataModel = homeCardDataModel,
                        userNumbers = userNumbers,
                        onTabChanged = { onIntent(HomeTabIntent.OnTabChanged(it))},
                        onRequestLocationPermission = { onIntent(HomeTabIntent.OnRequestLocationPermissionClick) },
                        onOpenSettings = { onIntent(HomeTabIntent.OnOpenLocationPermissionSettingsClick(it)) },
                        onTotalClick = { onIntent(HomeTabIntent.OnTotalClick) },
                        onVerifyNumberClick = { onIntent(HomeTabIntent.OnVerifyNumberClick) },
                        onGetANumberClick = { onIntent(HomeTabIntent.OnGetANumberClick) },
                        onSeeAllRatesClick = { onIntent(HomeTabIntent.OnSeeAllRatesClick(NonOriginRatesPageOptions.Tab.Call())) },
                        onAddCreditClick = { onIntent(HomeTabIntent.OnAddCreditClick) },
                        onGetAPlanClick = { onIntent(HomeTabIntent.OnGetAPlanClick) },
                        onPlanClick = { plan -> onIntent(HomeTabIntent.OnPlanDetailClick(plan)) },
                        onRewardClick = { reward -> onIntent(HomeTabIntent.OnRewardClick(reward)) },
                    )
                    // Both section headings share the same start and top padding and follow the
                    // shared loading flag.
                    SubTitle(
                        modifier = Modifier.padding(
                            start = Design.Spacing.M.dp,
                            top = Design.Spacing.M.dp,
                        ),
                        isLoading = isLoading,
                        title = stringResource(R.string.ui3_home_suggestions_title),
                    )
                    // Each suggestion tile sends its own fixed intent with no data attached.
                    SuggestionsView(
                        isLoading = isLoading,
                        onPayGClick = { onIntent(HomeTabIntent.OnPayGClick) },
                        onDataPlanClick = { onIntent(HomeTabIntent.OnDataPlanClick) },
                        onNumberClick = { onIntent(HomeTabIntent.OnNumberClick) },
                        onPromoClick = { onIntent(HomeTabIntent.OnPromoClick) },
                    )
                    SubTitle(
                        modifier = Modifier.padding(
                            start = Design.Spacing.M.dp,
                            top = Design.Spacing.M.dp,
                        ),
                        isLoading = isLoading,
                        title = stringResource(R.string.ui3_home_discover_title),
                    )
                    // A tapped banner goes back as OnBannerClick carrying that item. With no
                    // model, the list is empty.
                    DiscoverPagerView(
                        modifier = Modifier.padding(top = Design.Spacing.S.dp),
                        isLoading = isLoading,
                        items = discoverItems,
                        onClick = { onIntent(HomeTabIntent.OnBannerClick(it)) },
                    )
                }
            }
        }
    }
}

/**
 * Renders the layout with fixed sample values and an onIntent that does nothing, so taps have no
 * effect.
 */
@Preview
@Composable
private fun HomeTabUI2ScreenPreview() {
    // Sets LocalLocale to US for this preview, so views that read it get a fixed locale.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        // Only the install card is switched on, and everything else is empty, null or zero. The
        // preview therefore shows the optional card without any loaded data or error.
        HomeTabUI2CoreScreen(
            isLoading = false,
            errorModel = null,
            userCredits = Dollar(0),
            userCurrentLocation = null,
            customerType = null,
            isRefreshing = false,
            discoverItems = emptyList(),
            homeCardDataModel = null,
            userNumbers = null,
            isInstallEsimVisible = true,
            esimFirstInstallRewardAmount = null,
            selectedTabIndex = 0,
            onIntent = { },
        )
    }
}
