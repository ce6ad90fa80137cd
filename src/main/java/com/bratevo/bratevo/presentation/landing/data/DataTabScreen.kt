/*
 * Renders the Data tab and routes its actions. DataTabScreen collects the view model's state,
 * sends TabInit when it enters composition and again whenever a system settings screen returns,
 * and turns each one-shot event in that state into navigation or a settings launch. User actions
 * go back to the view model only as DataTabIntent values, so the view model decides which event,
 * if any, follows a click. DataTabCoreScreen is stateless: from the error flag and the
 * DataTabUiModel contents it picks one of four layouts, always under the same toolbar and title.
 * The previews feed it sample models built by createDataTabUiModel.
 */
package com.bratevo.bratevo.presentation.landing.data

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.common.openDeviceLocationSettings
import com.bratevo.bratevo.common.openGeneralAppSettings
import com.bratevo.bratevo.domain.model.PurchasedUserPlanModel
import com.bratevo.bratevo.domain.model.PurchasedUserRewardModel
import com.bratevo.bratevo.domain.model.UserCurrentLocation
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesPageOptions
import com.bratevo.bratevo.ui.component.DefaultErrorView
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.component.LoadingView
import com.bratevo.bratevo.ui.component.home_card.HomeCardLocationPermissionView
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design
import kotlinx.collections.immutable.ImmutableList

/**
 * The view model is obtained with the hosting activity as its store owner, not the navigation back
 * stack entry, so its state survives leaving and re-entering this destination and is shared with
 * any other caller that scopes it the same way.
 */
@Composable
fun DataTabScreen(
    navController: NavController,
    dataViewModel: DataViewModel = hiltViewModel(LocalActivity.current as ComponentActivity)
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // changes made in the background show up on return.
    val uiState by dataViewModel.uiState.collectAsStateWithLifecycle()

    // Reloads the tab when returning from the system settings screen
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ ->
        dataViewModel.onIntent(DataTabIntent.TabInit)
    }
    // Keyed on Unit, this runs once each time the screen enters composition. Because the view
    // model outlives the destination, coming back to the tab sends TabInit again and reloads the
    // data.
    LaunchedEffect(Unit) { dataViewModel.onIntent(DataTabIntent.TabInit) }

    // The effect restarts whenever the event value changes. clearEvent is called before handling,
    // so the view model drops the event before it is acted on. An event is then consumed once
    // rather than replayed on a later restart, and the cleared value, whatever it is, reaches the
    // else branch and does nothing.
    LaunchedEffect(uiState.event) {
        dataViewModel.clearEvent()

        // The subject is bound to e so that event payloads can be read after smart casts. For a
        // detail event, a Plan card opens plan detail and a Reward card opens reward detail. The
        // reward flag is false only when the card's value is a Credit.
        when (val e = uiState.event) {
            DataTabEvent.OpenAllUsage -> {
                navController.navigate(Screens.DataUsage)
            }

            DataTabEvent.OpenDataESimSettings -> {
                navController.navigate(Screens.DataESimSettingsScreen)
            }

            is DataTabEvent.OpenDataDetail -> when (val card = e.card) {
                is DataPackageCardUiModel.Plan -> navController.navigate(Screens.PlanDetail(PurchasedUserPlanModel(card.source)))
                is DataPackageCardUiModel.Reward -> navController.navigate(
                    Screens.RewardDetail(
                        PurchasedUserRewardModel(card.source, card.value !is DataPackageCardUiModel.Reward.Value.Credit)
                    )
                )
            }

            // Destinations is opened with true as its only argument.
            DataTabEvent.OpenDestinations -> {
                navController.navigate(Screens.Destinations(true))
            }

            is DataTabEvent.OpenNonOriginRatesBottomSheet -> {
                // The rates sheet opens on the Data tab, shows the Data, Call and SMS tabs, uses
                // the single balance type and shows the call info text. Its base country is the
                // code carried by the event.
                navController.navigate(
                    Screens.NonOriginRatesBottomSheet(
                        parameters = NonOriginRatesPageOptions(
                            displayedBaseCountryCode = e.countryCode,
                            preSelectedTab = NonOriginRatesPageOptions.Tab.Data(),
                            visibleTabs = listOf(
                                NonOriginRatesPageOptions.Tab.Data(),
                                NonOriginRatesPageOptions.Tab.Call(),
                                NonOriginRatesPageOptions.Tab.SMS(),
                            ),
                            visibleBalanceType = NonOriginRatesPageOptions.BalanceType.Single,
                            isCallInfoTextVisible = true,
                        )
                    )
                )
            }

            // The permission request is delegated to a separate destination rather than a runtime
            // permission launcher here.
            DataTabEvent.RequestLocationPermission -> {
                navController.navigate(Screens.LocationPermission)
            }

            is DataTabEvent.OpenLocationSettings -> {
                // When location is off, the device location settings open; otherwise the app's own
                // settings open. Both go through permissionLauncher, so returning from either
                // screen sends TabInit and the tab picks up the changed permission or location
                // state.
                if (e.isLocationOff) {
                    openDeviceLocationSettings(permissionLauncher)
                } else {
                    openGeneralAppSettings(permissionLauncher)
                }
            }

            DataTabEvent.OpenESimInstallation -> {
                navController.navigate(Screens.ActivateESIMMain)
            }

            else -> Unit
        }
    }

    // While loading, only the title and a spinner are shown and no callbacks are wired.
    if (uiState.tabState.isLoading) {
        // While loading, nothing from tabState other than isLoading is read.
        DataTabLoadingScreen()
    } else {
        val tabState = uiState.tabState

        // isESimInstalled is compared with true, so a null value counts as not installed. A null
        // networkOperator becomes an empty string, and any non-null errorModel selects the error
        // layout. Only this call passes the user location and the permission callbacks; the
        // previews fall back to the defaults, which hide the location card and ignore those
        // clicks.
        DataTabCoreScreen(
            isESimInstalled = tabState.isESimInstalled == true,
            lastConnectedNetwork = tabState.networkOperator.orEmpty(),
            hasError = tabState.errorModel != null,
            dataTab = tabState.dataTab,
            onSeeAllUsageClick = { dataViewModel.onIntent(DataTabIntent.OnSeeAllUsageClick) },
            onInstallESimClick = { dataViewModel.onIntent(DataTabIntent.OnInstallESimCardClick) },
            onESimContainerClick = { dataViewModel.onIntent(DataTabIntent.OnESimContainerClick) },
            onDataClick = { dataViewModel.onIntent(DataTabIntent.OnDataCardClick(it)) },
            onExploreDataOptionsClick = { dataViewModel.onIntent(DataTabIntent.OnExploreDataOptionsClick) },
            onSeeAllRatesClick = { countryCode ->
                dataViewModel.onIntent(DataTabIntent.OnSeeAllRatesClick(countryCode))
            },
            userCurrentLocation = tabState.userCurrentLocation,
            onRequestLocationPermission = { dataViewModel.onIntent(DataTabIntent.OnRequestLocationPermissionClick) },
            onOpenSettings = { isLocationOff ->
                dataViewModel.onIntent(DataTabIntent.OnOpenLocationPermissionSettingsClick(isLocationOff))
            },
        )
    }
}

/**
 * Uses the same Scaffold, background and top and bottom padding as DataTabCoreScreen, so the title
 * stays in the same place when the loaded layout replaces this one.
 */
@Composable
private fun DataTabLoadingScreen() {
    // The tab's title over a loading view, used while the tab loads.
    Scaffold(
        topBar = { BratevoToolbar() }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Design.Colors.Surface.Regular.color)
                .padding(
                    top = innerPadding.calculateTopPadding(),
                    bottom = Design.Spacing.M.dp
                )
        ) {
            DataTabTitle()
            // weight(1f) gives the loading view all the height left below the title.
            Box(modifier = Modifier.weight(1f)) {
                LoadingView()
            }
        }
    }
}

/**
 * Previews the default sample: empty usage and zero cost for both days. Which layout appears then
 * depends on whether DataTabUiModel's own defaults provide payg or packages.
 */
@Composable
private fun DataTabScreenNoUsage_Preview() {
    BratevoPreview(backgroundColor = Design.Colors.Surface.Regular.color) {
        val data = createDataTabUiModel()
        DataTabCoreScreen(
            hasError = false,
            isESimInstalled = true,
            lastConnectedNetwork = "T Mobile",
            dataTab = data,
            onSeeAllUsageClick = {},
            onInstallESimClick = {},
            onESimContainerClick = {},
            onDataClick = {},
            onExploreDataOptionsClick = {},
            onSeeAllRatesClick = {},
        )
    }
}

/**
 * With hasError true, the first branch of DataTabCoreScreen wins, so a null dataTab is never read
 * here.
 */
@Composable
private fun DataTabScreenError_Preview() {
    BratevoPreview(backgroundColor = Design.Colors.Surface.Regular.color) {
        DataTabCoreScreen(
            hasError = true,
            isESimInstalled = true,
            lastConnectedNetwork = "T Mobile",
            dataTab = null,
            onSeeAllUsageClick = {},
            onInstallESimClick = {},
            onESimContainerClick = {},
            onDataClick = {},
            onExploreDataOptionsClick = {},
            onSeeAllRatesClick = {},
        )
    }
}

/**
 * The demo sample has non-empty usage for today and yesterday. Without payg or packages it lands
 * in the usage-only layout, and with them in the full layout.
 */
@Composable
private fun DataTabScreenWithUsage_Preview() {
    BratevoPreview(backgroundColor = Design.Colors.Surface.Regular.color) {
        val data = createDataTabUiModel(isDemo = true)
        DataTabCoreScreen(
            isESimInstalled = true,
            lastConnectedNetwork = "T Mobile",
            hasError = false,
            dataTab = data,
            onSeeAllUsageClick = {},
            onInstallESimClick = {},
            onESimContainerClick = {},
            onDataClick = {},
            onExploreDataOptionsClick = {},
            onSeeAllRatesClick = {},
        )
    }
}

/**
 * The branches are tested in order, so an error hides any data that is present. Example: hasError
 * false, a dataTab with no payg, an empty package list and 0.4 of usage today skips the second
 * branch and shows the third, with usage and the no-available-data view. A null dataTab without an
 * error falls through to the last branch.
 */
@Composable
internal fun DataTabCoreScreen(
    isESimInstalled: Boolean,
    lastConnectedNetwork: String,
    hasError: Boolean,
    dataTab: DataTabUiModel?,
    onSeeAllUsageClick: () -> Unit,
    onInstallESimClick: () -> Unit,
    onESimContainerClick: () -> Unit,
    onDataClick: (DataPackageCardUiModel) -> Unit,
    onExploreDataOptionsClick: () -> Unit,
    onSeeAllRatesClick: (String) -> Unit,
    userCurrentLocation: UserCurrentLocation? = null,
    onRequestLocationPermission: () -> Unit = {},
    onOpenSettings: (Boolean) -> Unit = {},
) {
    Scaffold(
        topBar = { BratevoToolbar() }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Design.Colors.Surface.Regular.color)
                .padding(
                    top = innerPadding.calculateTopPadding(),
                    bottom = Design.Spacing.M.dp
                )
        ) {
            // The title is drawn above every branch. The branches differ only in what fills the
            // remaining height.
            DataTabTitle()

            when {
                // The error layout keeps the eSim container clickable and gives the error view all
                // of the height left below it. No usage is shown.
                hasError -> {
                    Column(modifier = Modifier.weight(1f)) {
                        DataTabESimContainer(
                            isESimInstalled = isESimInstalled,
                            lastConnectedNetwork = lastConnectedNetwork,
                            onInstallESimClick = onInstallESimClick,
                            onESimContainerClick = onESimContainerClick
                        )

                        DefaultErrorView(
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = Design.Spacing.M.dp)
                        )
                    }
                }

                // Any purchasable data, whether a pay-as-you-go card or at least one package,
                // selects the full layout with usage and the available-data section, even when
                // usage is empty.
                dataTab != null && (dataTab.payg != null || dataTab.packages.isNotEmpty()) -> {
                    // weight(1f) comes before verticalScroll, so the scroll viewport is bounded by
                    // the space left under the title instead of growing without limit.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .verticalScroll(rememberScrollState())
                    ) {
                        DataTabESimContainer(
                            isESimInstalled = isESimInstalled,
                            lastConnectedNetwork = lastConnectedNetwork,
                            onInstallESimClick = onInstallESimClick,
                            onESimContainerClick = onESimContainerClick
                        )
                        UsageContainer(
                            today = dataTab.today,
                            todayCost = dataTab.todayCost,
                            yesterday = dataTab.yesterday,
                            yesterdayCost = dataTab.yesterdayCost,
                            onSeeAllUsageClick = onSeeAllUsageClick,
                            modifier = Modifier.padding(Design.Spacing.M.dp)
                        )
                        AllAvailableDataSection(
                            payg = dataTab.payg,
                            list = dataTab.packages,
                            location = userCurrentLocation,
                            onSeeAllRatesClick = onSeeAllRatesClick,
                            onPackageClick = onDataClick,
                            onRequestLocationPermission = onRequestLocationPermission,
                            onOpenSettings = onOpenSettings,
                            modifier = Modifier
                                .padding(
                                    horizontal = Design.Spacing.M.dp,
                                    vertical = Design.Spacing.M.dp
                                )
                        )
                    }
                }

                // Reached only with no payg and no packages. Usage from either day is enough to
                // show the usage block with an empty-offers prompt below it.
                dataTab != null && (dataTab.today.isNotEmpty || dataTab.yesterday.isNotEmpty) -> {
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .verticalScroll(rememberScrollState())
                    ) {
                        DataTabESimContainer(
                            isESimInstalled = isESimInstalled,
                            lastConnectedNetwork = lastConnectedNetwork,
                            onInstallESimClick = onInstallESimClick,
                            onESimContainerClick = onESimContainerClick
                        )
                        UsageContainer(
                            today = dataTab.today,
                            todayCost = dataTab.todayCost,
                            yesterday = dataTab.yesterday,
                            yesterdayCost = dataTab.yesterdayCost,
                            onSeeAllUsageClick = onSeeAllUsageClick,
                            modifier = Modifier.padding(Design.Spacing.M.dp)
                        )
                        // The title is passed a horizontal-only padding here, because there is no
                        // surrounding section column to place it.
                        AllAvailableDataTitle(
                            modifier = Modifier
                                .padding(horizontal = Design.Spacing.M.dp)
                        )

                        NoAvailableDataView(
                            onExploreDataOptionsClicked = onExploreDataOptionsClick,
                            modifier = Modifier
                                .padding(horizontal = Design.Spacing.M.dp)
                        )
                    }
                }

                else -> {
                    // Neither offers nor usage: the no-usage view takes the rest of the height.
                    // This branch does not scroll.
                    Column(modifier = Modifier.weight(1f)) {
                        DataTabESimContainer(
                            isESimInstalled = isESimInstalled,
                            lastConnectedNetwork = lastConnectedNetwork,
                            onInstallESimClick = onInstallESimClick,
                            onESimContainerClick = onESimContainerClick
                        )

                        NoDataUsageView(
                            onExploreDataOptionsClicked = onExploreDataOptionsClick,
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = Design.Spacing.M.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * The same title composable is used by the loading and loaded layouts, so both show identical text
 * and styling.
 */
@Composable
private fun DataTabTitle() {
    BratevoTitle(
        title = stringResource(R.string.ui2_used_data_title)
    )
}

/**
 * Applies one padding to the eSim container for all four layouts, so its position never shifts
 * between them.
 */
@Composable
private fun DataTabESimContainer(
    isESimInstalled: Boolean,
    lastConnectedNetwork: String,
    onInstallESimClick: () -> Unit,
    onESimContainerClick: () -> Unit,
) {
    ESimContainer(
        isEsimInstalled = isESimInstalled,
        lastConnectedNetwork = lastConnectedNetwork,
        onInstallClicked = onInstallESimClick,
        onContainerClicked = onESimContainerClick,
        modifier = Modifier
            .padding(
                horizontal = Design.Spacing.M.dp,
                vertical = Design.Spacing.S.dp
            )
    )
}

/**
 * The caller's modifier is applied unchanged. Inside AllAvailableDataSection, spacing comes from
 * the parent column's arrangement instead.
 */
@Composable
private fun AllAvailableDataTitle(
    modifier: Modifier = Modifier,
) {
    Text(
        text = stringResource(R.string.data_tab_all_available_data_title),
        modifier = modifier,
        style = Design.StyleBuilder()
            .weightBold()
            .heightRegular()
            .setColor(Design.Colors.Text.Primary)
            .size16()
            .build()
    )
}

/**
 * Items appear in a fixed order, each separated by the SM spacing: an optional location card, an
 * optional pay-as-you-go card, then one card per package in list order, then the info text. Plan
 * and Reward cards both report the whole card model to onPackageClick.
 */
@Composable
private fun AllAvailableDataSection(
    payg: PaygCardUiModel?,
    list: ImmutableList<DataPackageCardUiModel>,
    location: UserCurrentLocation?,
    onSeeAllRatesClick: (String) -> Unit,
    onPackageClick: (DataPackageCardUiModel) -> Unit,
    onRequestLocationPermission: () -> Unit,
    onOpenSettings: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Design.Spacing.M.dp)
    ) {
        AllAvailableDataTitle()
        Column(
            verticalArrangement = Arrangement.spacedBy(Design.Spacing.SM.dp)
        ) {
            // A null location hides the card, as does an actual Location. Any other
            // UserCurrentLocation subtype shows the permission card, which reports its clicks
            // through the two passed callbacks.
            if (location != null && location !is UserCurrentLocation.Location) {
                HomeCardLocationPermissionView(
                    modifier = Modifier
                        .border(
                            width = Design.Stroke.Default.dp,
                            color = Design.Colors.Stroke.Gray.Regular.color,
                            shape = RoundedCornerShape(Design.Radius.Large.dp)
                        ),
                    onRequestLocationPermission = onRequestLocationPermission,
                    onOpenSettings = onOpenSettings,
                    userCurrentLocation = location
                )
            }
            if (payg != null) {
                // The see-all-rates click is bound to this card's own country code, so the
                // callback receives the code rather than the card.
                PaygCard(
                    payg = payg,
                    onSeeAllRatesClick = { onSeeAllRatesClick(payg.countryCode) },
                )
            }
            // Each card's click closure captures its own model, so a tap reports the exact Plan or
            // Reward that was drawn.
            list.forEach { plan ->
                when (plan) {
                    is DataPackageCardUiModel.Plan -> PlanCard(
                        plan = plan,
                        onClick = { onPackageClick(plan) },
                    )

                    is DataPackageCardUiModel.Reward -> RewardCard(
                        reward = plan,
                        onClick = { onPackageClick(plan) },
                    )
                }
            }
            // The info text follows the cards even when only the pay-as-you-go card is present.
            Text(
                text = stringResource(R.string.data_tab_all_available_data_info),
                style = Design.StyleBuilder()
                    .weightMedium()
                    .heightXSmall()
                    .setColor(Design.Colors.Text.Secondary)
                    .size12()
                    .build()
            )
        }
    }
}

/**
 * Sample data for the previews: no usage by default, some usage for today and yesterday when
 * [isDemo] is true.
 */
private fun createDataTabUiModel(isDemo: Boolean = false): DataTabUiModel = DataTabUiModel(
    hasUsage = isDemo,
    today = if (isDemo) CellularData(0.4) else CellularData.EMPTY,
    todayCost = if (isDemo) Dollar(0.5) else Dollar(0),
    yesterday = if (isDemo) CellularData(1.2) else CellularData.EMPTY,
    yesterdayCost = if (isDemo) Dollar(1.4) else Dollar(0),
)
