/*
 * Shows a destinations list with a data tab and an optional number tab, driven entirely by the
 * state exposed by DestinationsUI2ViewModel. DestinationsUI2Screen collects that state, turns
 * every user action into a DestinationsIntent and reacts to one-shot events by navigating or
 * clearing focus. DestinationsUI2CoreScreen is stateless: it picks between a loading spinner, the
 * data tab and the number tab from the values it receives. DataTab and NumberTab decide, from
 * whether search is enabled and whether the query has text, to show a hint, recent searches, an
 * empty-result view or the list. An error dialog is layered on top whenever the state carries an
 * error model.
 */
package com.bratevo.bratevo.presentation.destinations

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.domain.model.Country
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.common_views.EmptySearchResultView
import com.bratevo.bratevo.presentation.common_views.ScrollableRadioButtonGroup
import com.bratevo.bratevo.presentation.destinations.views.ListItemView
import com.bratevo.bratevo.presentation.destinations.views.RecentSearchesView
import com.bratevo.bratevo.presentation.destinations.views.SearchItemView
import com.bratevo.bratevo.ui.component.BratevoDialog
import com.bratevo.bratevo.ui.component.BratevoEmptyState
import com.bratevo.bratevo.ui.component.BratevoTabs
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design
import java.util.Locale

/**
 * Entry composable for the destinations route. The caller supplies the login flag and the initial
 * tab and filter, which are forwarded once to the view model through the Init intent. isUserLogin
 * is also reused later when building the country details route.
 */
@Composable
fun DestinationsUI2Screen(
    navController: NavController,
    viewModel: DestinationsUI2ViewModel = hiltViewModel(),
    isUserLogin: Boolean,
    preSelectedTabIndex: Int,
    preSelectedFilter: String? = null
) {
    // Used only by the ClearFocus event, to drop focus from whichever search field currently holds
    // it.
    val focusManager = LocalFocusManager.current
    // A single requester is remembered across recompositions and handed to both tabs, so the data
    // and number search fields share the same FocusRequester instance.
    val focusRequester = remember { FocusRequester() }

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // emitted in the background is picked up on return rather than while the screen is hidden.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on the event value, so the effect relaunches each time a different event object
    // arrives. The view model is told to clear the event first, and the when then dispatches on
    // the event kind.
    LaunchedEffect(uiState.event) {
        viewModel.clearEvent()
        when (val event = uiState.event) {
            // Back navigation is routed through the view model as an event rather than called
            // directly from the toolbar click.
            DestinationsEvent.NavigateUp -> {
                navController.navigateUp()
            }

            DestinationsEvent.ClearFocus -> {
                focusManager.clearFocus()
            }

            is DestinationsEvent.DestinationsList -> {
                // The login flag comes from this screen's parameter, not from the view model
                // state.
                navController.navigate(Screens.CountryDetails(event.countryCode, isUserLogin))
            }

            is DestinationsEvent.NumberDetail -> {
                // Number details only need the country code; the Boolean from the list click is
                // not part of this event.
                navController.navigate(Screens.BuyNumberDetail(event.countryCode))
            }

            is DestinationsEvent.SelectState -> {
                navController.navigate(Screens.SelectState(event.countryCode))
            }

            // No pending event: the effect still runs once for the null key and does nothing here.
            null -> {
                // Do nothing
            }
        }
    }
    // Runs once when the screen enters composition. The isInitialRequestSent flag lets Init be
    // skipped when the view model already holds loaded state, for example when this destination is
    // composed again while the same view model is still alive.
    LaunchedEffect(Unit) {
        if (!uiState.isInitialRequestSent) {
            viewModel.onIntent(DestinationsIntent.Init(isUserLogin, preSelectedTabIndex, preSelectedFilter))
        }
    }

    // Wires state into the stateless core screen and maps each callback to one intent. The number
    // tab's detail callback drops its Boolean, while the data tab passes it through as isDetail.
    // isRefreshing is true only when isLoading and isPullToRefreshLoading are both set, so an
    // ordinary load shows no pull indicator and relies on the full-screen spinner instead.
    DestinationsUI2CoreScreen(
        selectedTabIndex = uiState.selectedTabIndex,
        dataTabState = uiState.dataTabState,
        numberTabState = uiState.numberTabState,
        focusRequester = focusRequester,
        onDataTabDetailClick = { countryCode, isDetail ->
            viewModel.onIntent(DestinationsIntent.OnDestinationDetailClick(countryCode, isDetail))
        },
        onNumberTabDetailClick = { countryCode, _ ->
            viewModel.onIntent(DestinationsIntent.OnNumberDetailClick(countryCode))
        },
        onTabChanged = { tabIndex ->
            viewModel.onIntent(DestinationsIntent.OnTabChanged(tabIndex))
        },
        onCancelClick = { viewModel.onIntent(DestinationsIntent.CloseSearch) },
        onBackClick = { viewModel.onIntent(DestinationsIntent.OnBackClick) },
        onSearchFocusChange = {
            viewModel.onIntent(DestinationsIntent.OnSearchFocusChanged(it.isFocused))
        },
        onQueryChange = {
            viewModel.onIntent(DestinationsIntent.OnQueryChange(it))
        },
        isRefreshing = uiState.isLoading && uiState.isPullToRefreshLoading,
        isLoading = uiState.isLoading,
        isNumberTabExist = uiState.isNumberTabExist,
        onPullToRefresh = {
            viewModel.onIntent(DestinationsIntent.OnPullToRefresh)
        },
        onClearRecentsClick = { viewModel.onIntent(DestinationsIntent.OnClearRecentsClick) },
        onRecentsSearchClick = { viewModel.onIntent(DestinationsIntent.OnRecentsSearchClick(it)) },
        onChipSelected = {
            viewModel.onIntent(DestinationsIntent.OnChipSelected(it))
        },
    )

    // The dialog exists only while errorModel is non-null. The remembered visibility flag lives
    // inside this block, so when the error is cleared the block leaves composition and the next
    // error starts visible again.
    uiState.errorModel?.let { errorModel ->
        val isErrorShown = remember { mutableStateOf(true) }
        // Both the OK button and an outside dismiss send the same OnCloseErrorDialog intent, so
        // closing the dialog always goes back through the view model. No negative button is
        // offered.
        BratevoDialog(
            isVisible = isErrorShown,
            title = errorModel.getTitle(),
            description = BratevoDialog.Message.Default(errorModel.message),
            imageConfiguration = BratevoDialog.ImageConfiguration(painterResource(R.drawable.alert_circle)),
            positiveButton = BratevoDialog.ButtonConfiguration(
                stringResource(R.string.okay_label),
                { viewModel.onIntent(DestinationsIntent.OnCloseErrorDialog) }
            ),
            onDismissRequest = {
                viewModel.onIntent(DestinationsIntent.OnCloseErrorDialog)
            },
            negativeButton = null
        )
    }
}

/**
 * Stateless layout for the whole screen: everything it shows comes from its parameters and every
 * interaction leaves through a callback. This is what lets the preview below render it without a
 * view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DestinationsUI2CoreScreen(
    selectedTabIndex: Int,
    dataTabState: DestinationsUI2State.DataTabState,
    numberTabState: DestinationsUI2State.NumberTabState,
    focusRequester: FocusRequester,
    onDataTabDetailClick: (String, Boolean) -> Unit,
    onNumberTabDetailClick: (String, Boolean) -> Unit,
    onTabChanged: (Int) -> Unit,
    onCancelClick: () -> Unit,
    onBackClick: () -> Unit,
    onSearchFocusChange: (FocusState) -> Unit,
    onQueryChange: (TextFieldValue) -> Unit,
    isRefreshing: Boolean,
    isLoading: Boolean,
    isNumberTabExist: Boolean,
    onPullToRefresh: () -> Unit,
    onClearRecentsClick: () -> Unit,
    onRecentsSearchClick: (String) -> Unit,
    onChipSelected: (Pair<String, String>) -> Unit
) {
    // Pull-to-refresh wraps the entire Scaffold, so the gesture works from anywhere on the screen,
    // including the toolbar area.
    PullToRefreshBox(isRefreshing = isRefreshing, onRefresh = onPullToRefresh) {
        Scaffold(
            topBar = {
                Column {
                    BratevoToolbar(
                        titleConfiguration = BratevoToolbar.TitleConfiguration.Text(
                            title = stringResource(R.string.ui2_destinations_title),
                        ),
                        leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(
                            onClick = onBackClick
                        )
                    )
                    // The tab row is rendered only when a number tab exists. Without it the user
                    // cannot switch tabs, and content still follows selectedTabIndex below.
                    if (isNumberTabExist) {
                        // Label order must match the indexes in the when below: position 0 is the
                        // data tab and position 1 is the number tab.
                        val tabs = listOf(
                            stringResource(R.string.ui2_landing_data_tab_name),
                            stringResource(R.string.product_number),
                        )
                        BratevoTabs(
                            backgroundColor = Design.Colors.Naturals.White,
                            selectedTabIndex = selectedTabIndex,
                            tabs = tabs,
                            onTabChanged = onTabChanged
                        )
                    }
                }
            },
            containerColor = Design.Colors.Surface.Regular.color,
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                // While loading, the spinner replaces the tab content completely, so neither list
                // nor search field is composed until loading ends.
                if (isLoading) {
                    Box(modifier = Modifier
                        .fillMaxSize()
                        .clickable { } // prevent to click items when loading
                        , contentAlignment = Alignment.Center
                    ) {
                        // The stroke width reuses the XS spacing token converted to dp.
                        CircularProgressIndicator(
                            color = Design.Colors.Fill.Accents.Purple.ExtraHigh.color,
                            strokeWidth = Design.Spacing.XS.dp
                        )
                    }
                } else {
                    // Only indexes 0 and 1 are handled. Any other value leaves the content area
                    // empty under the toolbar.
                    when (selectedTabIndex) {
                        0 -> {
                            DataTab(
                                dataTabState = dataTabState,
                                focusRequester = focusRequester,
                                onQueryChange = onQueryChange,
                                onSearchFocusChange = onSearchFocusChange,
                                onChipSelected = onChipSelected,
                                onCountryDetailClick = onDataTabDetailClick,
                                onClearRecentsClick = onClearRecentsClick,
                                onCancelClick = onCancelClick,
                                onRecentsSearchClick = onRecentsSearchClick
                            )
                        }

                        1 -> {
                            // When the number feature is unavailable, the tab still exists but
                            // shows a centered empty state with an alert icon instead of the
                            // search and list.
                            if (numberTabState.isFeatureAvailable) {
                                NumberTab(
                                    numberTabState = numberTabState,
                                    focusRequester = focusRequester,
                                    onQueryChange = onQueryChange,
                                    onSearchFocusChange = onSearchFocusChange,
                                    onCancelClick = onCancelClick,
                                    onCountryDetailClick = onNumberTabDetailClick,
                                    onClearRecentsClick = onClearRecentsClick,
                                    onRecentsSearchClick = onRecentsSearchClick
                                )
                            } else {
                                // The Box centers the empty state vertically, while the empty
                                // state itself is full-width with medium horizontal padding.
                                Box(modifier = Modifier.fillMaxSize() , contentAlignment = Alignment.Center) {
                                    BratevoEmptyState(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = Design.Spacing.M.dp),
                                        iconResource = R.drawable.alert_circle,
                                        title = stringResource(R.string.destinations_screen_number_temporary_unavailable_title),
                                        description = stringResource(R.string.destinations_screen_number_temporary_unavailable_description)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Number-tab content. Unlike DataTab, the search field is shown only when isSearchVisible is set,
 * and there are no chips or section headings.
 */
@Composable
private fun NumberTab(
    numberTabState: DestinationsUI2State.NumberTabState,
    focusRequester: FocusRequester,
    onQueryChange: (TextFieldValue) -> Unit,
    onSearchFocusChange: (FocusState) -> Unit,
    onCancelClick: () -> Unit,
    onCountryDetailClick: (String, Boolean) -> Unit,
    onClearRecentsClick: () -> Unit,
    onRecentsSearchClick: (String) -> Unit
) {
    // These locals are snapshots of the tab state for this composition. searchQuery is itself a
    // State, so its text is read through value.
    val isSearchVisible = numberTabState.isSearchVisible
    val isSearchEnabled = numberTabState.isSearchEnabled
    val searchQuery = numberTabState.searchQuery
    val recentSearches = numberTabState.recentSearches
    val destinations = numberTabState.filteredDestinations

    Column(modifier = Modifier.fillMaxWidth()) {
        // When search is hidden, the rest of the tab still renders according to isSearchEnabled
        // and the query.
        if (isSearchVisible) {
            SearchItemView(
                isSearchEnabled = isSearchEnabled,
                searchQuery = searchQuery.value,
                focusRequester = focusRequester,
                onQueryChange = onQueryChange,
                onSearchFocusChange = onSearchFocusChange,
                onCancelClick = onCancelClick,
            )
        }

        // An enabled search with an empty query shows guidance instead of results: a hint text
        // when there are no recent searches, otherwise the recent-searches list.
        if (isSearchEnabled) {
            // The inner check repeats isSearchEnabled, so only the empty-query condition actually
            // narrows this branch.
            if (isSearchEnabled && searchQuery.value.text.isEmpty()) {
                if (recentSearches.isEmpty()) {
                    // The hint uses the number-specific string resource, as opposed to the data
                    // tab's search-enabled label.
                    Text(
                        text = stringResource(R.string.destinations_screen_number_search_enabled_label),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = Design.Spacing.S.dp),
                        style = Design.StyleBuilder()
                            .weightRegular()
                            .heightRegular()
                            .size14()
                            .setColor(Design.Colors.Text.Tertiary)
                            .alignCenter()
                            .build(),
                    )
                } else {
                    // Tapping a recent entry or clearing the list is forwarded as intents through
                    // the screen-level callbacks.
                    RecentSearchesView(
                        recentSearchList = recentSearches,
                        onClearRecentsClick = onClearRecentsClick,
                        onRecentsSearchClick = onRecentsSearchClick
                    )
                }
            }
        }

        // Results appear when search is off, or when it is on and the query has text. For example,
        // enabled with "" shows only the hint branch above, enabled with "T" shows results, and
        // disabled shows results whatever the query holds.
        if(!isSearchEnabled || searchQuery.value.text.isNotEmpty()) {
            // An empty filtered list shows the empty-result view with the current query text,
            // which can be an empty string when search is off. imePadding keeps that view above
            // the keyboard.
            if (destinations.isEmpty()) {
                EmptySearchResultView(
                    modifier = Modifier
                        .fillMaxSize()
                        .imePadding(),
                    searchQuery = searchQuery.value.text,
                )
            } else {
                // Medium horizontal and small vertical spacing tokens are applied around the list.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            horizontal = Design.Spacing.M.dp,
                            vertical = Design.Spacing.S.dp
                        ),
                ) {
                    // Every number-tab row reports false as its second argument, and the list
                    // view's own click arguments are ignored in favor of the row's ISO alpha-2
                    // code.
                    itemsIndexed(destinations) { _, destination ->
                        ListItemView(
                            countryUIModel = destination,
                            onCountryDetailClick = { _, _ ->
                                onCountryDetailClick(
                                    destination.country.isoAlpha2Code,
                                    false
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Data-tab content with two modes. When search is enabled it shows a hint, recent searches or
 * results split into country and region sections. Otherwise it shows filter chips above a single
 * flat list.
 */
@Composable
private fun DataTab(
    dataTabState: DestinationsUI2State.DataTabState,
    focusRequester: FocusRequester,
    onQueryChange: (TextFieldValue) -> Unit,
    onSearchFocusChange: (FocusState) -> Unit,
    onChipSelected: (Pair<String, String>) -> Unit,
    onCountryDetailClick: (String, Boolean) -> Unit,
    onClearRecentsClick: () -> Unit,
    onCancelClick: () -> Unit,
    onRecentsSearchClick: (String) -> Unit
) {
    // filteredDestinations drives both modes, so the chip filter and the search query both act on
    // this one list.
    val destinations = dataTabState.filteredDestinations
    val isSearchEnabled = dataTabState.isSearchEnabled
    val searchQuery = dataTabState.searchQuery
    val recentSearches = dataTabState.recentSearches
    val chips = dataTabState.selectableChips
    val selectedChip = dataTabState.selectedChip

    // The split is recomputed only when the destinations list changes. With the preview's four
    // entries, any row whose isRegion is true goes to regions and the rest go to others, keeping
    // their original order.
    val (regions, others) = remember(destinations) { destinations.partition { it.isRegion } }

    Column(modifier = Modifier.fillMaxWidth()) {

        // The data tab always shows its search field, whatever the search state.
        SearchItemView(
            isSearchEnabled = isSearchEnabled,
            searchQuery = searchQuery.value,
            focusRequester = focusRequester,
            onQueryChange = onQueryChange,
            onSearchFocusChange = onSearchFocusChange,
            onCancelClick = onCancelClick,
        )

        // Searching and browsing by chip are mutually exclusive: chips are composed only when
        // search is not enabled.
        if (isSearchEnabled) {
            if (searchQuery.value.text.isEmpty()) {
                if (recentSearches.isEmpty()) {
                    // Shown when search is active but nothing has been typed and there is no
                    // search history.
                    Text(
                        text = stringResource(R.string.ui2_destinations_search_enabled_label),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = Design.Spacing.S.dp),
                        style = Design.StyleBuilder()
                            .weightRegular()
                            .heightRegular()
                            .size14()
                            .setColor(Design.Colors.Text.Tertiary)
                            .alignCenter()
                            .build(),
                    )
                } else {
                    RecentSearchesView(
                        recentSearchList = recentSearches,
                        onClearRecentsClick = onClearRecentsClick,
                        onRecentsSearchClick = onRecentsSearchClick
                    )
                }
            } else {
                // With a non-empty query, an empty filtered list means nothing matched, so the
                // empty-result view shows the typed text.
                if (destinations.isEmpty()) {
                    EmptySearchResultView(
                        modifier = Modifier
                            .fillMaxSize()
                            .imePadding(),
                        searchQuery = searchQuery.value.text,
                    )
                } else {
                    // A single lazy list holds both sections, each preceded by its own heading
                    // item.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                horizontal = Design.Spacing.M.dp,
                                vertical = Design.Spacing.S.dp
                            ),
                    ) {
                        // Countries are listed before regions, and a heading is emitted only when
                        // its section has at least one entry, so a region-only result shows no
                        // countries heading.
                        if (others.isNotEmpty()) {
                            item {
                                // The countries heading uses the small, tertiary-colored text
                                // style also used for the regions heading.
                                Text(
                                    text = stringResource(R.string.ui2_destinations_countries_title),
                                    modifier = Modifier.fillMaxWidth(),
                                    style = Design.StyleBuilder()
                                        .weightRegular()
                                        .heightSmall()
                                        .size10()
                                        .setColor(Design.Colors.Text.Tertiary)
                                        .alignStart()
                                        .build(),
                                )
                            }
                            // Rows in the countries section always report false as the detail
                            // flag.
                            itemsIndexed(others) { _, destination ->
                                ListItemView(
                                    countryUIModel = destination,
                                    onCountryDetailClick = { _, _ ->
                                        onCountryDetailClick(
                                            destination.country.isoAlpha2Code,
                                            false
                                        )
                                    }
                                )
                            }
                        }
                        // The regions section follows the countries section in the same list.
                        if (regions.isNotEmpty()) {
                            item {
                                Text(
                                    modifier = Modifier.fillMaxWidth(),
                                    text = stringResource(R.string.ui2_destinations_regionals_title),
                                    style = Design.StyleBuilder()
                                        .weightRegular()
                                        .heightSmall()
                                        .size10()
                                        .setColor(Design.Colors.Text.Tertiary)
                                        .alignStart()
                                        .build(),
                                )
                            }
                            // Rows in the regions section always report true, which reaches
                            // OnDestinationDetailClick as isDetail.
                            itemsIndexed(regions) { _, destination ->
                                ListItemView(
                                    countryUIModel = destination,
                                    onCountryDetailClick = { _, _ ->
                                        onCountryDetailClick(
                                            destination.country.isoAlpha2Code,
                                            true
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
            }
        } else {
            // The local selection state is recreated whenever selectedChip from the view model
            // changes, so an external change resets the highlighted chip. The chosen chip itself
            // is sent upward through onChipSelected.
            ScrollableRadioButtonGroup(
                options = chips,
                selectedOption = remember(selectedChip) {
                    mutableStateOf(selectedChip)
                },
                onOptionSelected = onChipSelected,
                modifier = Modifier
                    .height(54.dp)
            )
            // Browsing mode shows one unsectioned list in the order given by the state.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        horizontal = Design.Spacing.M.dp,
                        vertical = Design.Spacing.S.dp
                    ),
            ) {
                // Here the detail flag is taken from each row's own isRegion instead of a fixed
                // value, matching what the sectioned list reports for the same row.
                itemsIndexed(destinations) { _, destination ->
                    ListItemView(
                        countryUIModel = destination,
                        onCountryDetailClick = { _, _ ->
                            onCountryDetailClick(
                                destination.country.isoAlpha2Code,
                                destination.isRegion
                            )
                        }
                    )
                }
            }
        }
    }
}

/**
 * Renders the core screen in light and dark modes with search enabled and the query "T". It
 * therefore shows the sectioned result list rather than the chips, with the number tab visible in
 * the tab row.
 */
@PreviewLightDark
@Composable
private fun DestinationsUI2ScreenPreview() {
    // The preview needs its own remembered requester because no view model or screen-level state
    // exists here.
    val focusRequester = remember { FocusRequester() }

    // Four sample rows mixing country codes and one row whose second flag differs, enough to
    // produce entries in both sections.
    val countriesList = listOf(
        DestinationUI2ScreenCountryModel(Country("us", "United States"), false, false),
        DestinationUI2ScreenCountryModel(Country("tr", "Türkiye"), false, true),
        DestinationUI2ScreenCountryModel(Country("kk", "Northern Cyprus"), false, false),
        DestinationUI2ScreenCountryModel(Country("eu", "Europe"), true, false),
    )
    // Provides a fixed US locale to LocalLocale so child views that read it render the same way in
    // every preview.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        // All callbacks are no-ops and isLoading is false, so the preview shows the tab content
        // directly instead of the spinner.
        DestinationsUI2CoreScreen(
            selectedTabIndex = 0,
            dataTabState = DestinationsUI2State.DataTabState(
                filteredDestinations = countriesList,
                selectedChip = Pair("1", "Europe"),
                isSearchEnabled = true,
                searchQuery = remember { mutableStateOf(TextFieldValue("T")) },
                selectableChips = listOf(
                    Pair("1", "Popular"),
                    Pair("2", "EUROPE"),
                )
            ),
            numberTabState = DestinationsUI2State.NumberTabState(
                destinations = countriesList,
                isFeatureAvailable = true
            ),
            focusRequester = focusRequester,
            onQueryChange = { },
            isRefreshing = false,
            isNumberTabExist = true,
            onCancelClick = { },
            onSearchFocusChange = { },
            onDataTabDetailClick = { _, _ -> },
            onNumberTabDetailClick = { _, _ -> },
            onBackClick = { },
            onTabChanged = { },
            onPullToRefresh = { },
            onClearRecentsClick = { },
            onRecentsSearchClick = { },
            onChipSelected = { },
            isLoading = false
        )
    }
}
