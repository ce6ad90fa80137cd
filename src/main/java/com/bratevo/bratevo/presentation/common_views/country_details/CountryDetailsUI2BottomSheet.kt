/*
 * Shows a modal bottom sheet for one country code, with its cellular-data details and per-minute
 * call rates. The outer composable reads state from a Hilt view model and asks it for details on
 * first composition. It asks again whenever the search field changes, and copies each success
 * result's lists into local state. It passes those lists, the search state and the selected tab to
 * the core sheet, which draws a toolbar. When data is available the core sheet adds a data tab and
 * a calls tab; otherwise it shows only the call list, with a search field, same-country rates
 * (skipped for regions) and other-country rates.
 */
package com.bratevo.bratevo.presentation.common_views.country_details

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.runtime.CompositionLocalProvider
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.common.CountryWithIconView
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.common.parseDestination
import com.bratevo.bratevo.domain.model.DestinationModel
import com.bratevo.bratevo.ui.component.BratevoSearchInput
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design
import java.util.Locale

/**
 * Entry point: the caller supplies the country code and a dismiss callback, and the view model
 * defaults to a Hilt-provided instance. All mutable UI state is created here and held with
 * remember, so it lasts while the sheet stays in composition but is not saved across configuration
 * changes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CountryDetailsUI2BottomSheet(
    countryCode: String,
    viewModel: CountryDetailsUI2BottomSheetViewModel = hiltViewModel(),
    onDismiss: () -> Unit
) {
    // Lifecycle-aware collection stops reading the flow while the lifecycle is below STARTED and
    // resumes when it returns.
    val state = viewModel.countryDetailsState.collectAsStateWithLifecycle()

    // Skipping the partially expanded state makes the sheet open straight to full height, with no
    // half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val selectedTabIndex = remember { mutableIntStateOf(0) }
    val searchQueryStateHolder = remember { mutableStateOf(TextFieldValue("")) }
    // The rate lists are kept in local state, not read from the view model state directly. When a
    // later state has a null successModel, the last lists stay on screen instead of being cleared.
    val sameCountryCallRateUIModelsStateHolder =
        remember { mutableStateOf(emptyList<CountryDetailsCallUIModel>()) }
    val otherCountriesCallRateUIModelsStateHolder =
        remember { mutableStateOf(emptyList<CountryDetailsCallUIModel>()) }
    // Placeholder shown until the first success arrives: no networks, tether false and
    // throttleAfter -1.
    val cellularDataUIModelStateHolder = remember {
        mutableStateOf(
            CountryDetailsCellularDataUIModel(
                DestinationModel.Detail.NetworkModel(
                    emptyList(),
                    false,
                    -1
                )
            )
        )
    }

    // Keyed on the whole TextFieldValue, not just its text. A cursor or selection change with the
    // same text also restarts the effect and calls getCountryDetails again. The effect also runs
    // once on first composition, with an empty query.
    LaunchedEffect(key1 = searchQueryStateHolder.value) {
        viewModel.getCountryDetails(
            countryCode,
            searchQueryStateHolder.value.text
        )
    }

    // Runs whenever a new, unequal state value is emitted. States without a successModel leave all
    // three holders unchanged.
    LaunchedEffect(key1 = state.value) {
        state.value.successModel?.let { successModel ->
            sameCountryCallRateUIModelsStateHolder.value = successModel.sameCountryList
            otherCountriesCallRateUIModelsStateHolder.value = successModel.otherCountriesList
            cellularDataUIModelStateHolder.value = successModel.cellularDataModel
        }
    }

    // The empty drag handle removes the default handle, and status-bar padding keeps the sheet's
    // top below the status bar.
    ModalBottomSheet(
        modifier = Modifier.statusBarsPadding(),
        containerColor = Design.Colors.Surface.Regular.color,
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        dragHandle = {}
    ) {
        // isRegion and isDataAvailable are read straight from the current state, so they fall back
        // to false when successModel is null. The lists passed alongside them may still hold older
        // values. The region list falls back to an empty list.
        CountryDetailsUI2CoreBottomSheet(
            isRegion = state.value.successModel?.isRegion == true,
            isDataAvailable = state.value.successModel?.isDataAvailable == true,
            searchQuery = searchQueryStateHolder,
            sameCountryCallRate = sameCountryCallRateUIModelsStateHolder.value,
            otherCountriesCallRates = otherCountriesCallRateUIModelsStateHolder.value,
            cellularDataModel = cellularDataUIModelStateHolder.value,
            cellularDataModelsOfRegion = state.value.successModel?.cellularDataModelsOfRegion ?: emptyList(),
            countryCode = countryCode,
            selectedTabIndex = selectedTabIndex,
            onDismiss = onDismiss,
            onClearClick = {
                searchQueryStateHolder.value = TextFieldValue("", TextRange.Zero)
            }
        )
    }
}

/**
 * Draws the sheet body from parameters alone; the only state it changes is the passed-in search
 * query and tab index. The preview at the end of the file can therefore drive it with sample
 * values.
 */
@Composable
internal fun CountryDetailsUI2CoreBottomSheet(
    isRegion: Boolean,
    isDataAvailable: Boolean,
    searchQuery: MutableState<TextFieldValue>,
    sameCountryCallRate: List<CountryDetailsCallUIModel>,
    otherCountriesCallRates: List<CountryDetailsCallUIModel>,
    cellularDataModel: CountryDetailsCellularDataUIModel,
    cellularDataModelsOfRegion: List<Map<String, CountryDetailsCellularDataUIModel>>,
    countryCode: String,
    selectedTabIndex: MutableIntState,
    onDismiss: () -> Unit,
    onClearClick: () -> Unit
) {
    val countryName = countryCode.getCountryName()

    // Tab order must match the when block below: index 0 shows data content and index 1 shows call
    // content.
    val tabs = listOf(
        stringResource(R.string.ui2_country_details_bottom_sheet_tab1_title),
        stringResource(R.string.ui2_country_details_bottom_sheet_tab2_title)
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(horizontal = Design.Spacing.L.dp)
    ) {
        // Both titles pass countryName as the format argument; only the string resource differs
        // between region and country.
        val titleConfig = when {
            isRegion -> BratevoToolbar.TitleConfiguration.Text(
                title = stringResource(
                    id = R.string.ui2_country_details_bottom_sheet_region_title,
                    countryName
                )
            )
            else -> BratevoToolbar.TitleConfiguration.Text(
                title = stringResource(
                    id = R.string.ui2_country_details_bottom_sheet_title,
                    countryName
                )
            )
        }

        // Zero insets stop the toolbar from adding system-bar padding of its own, since the sheet
        // already applies status-bar padding.
        BratevoToolbar(
            titleConfiguration = titleConfig,
            rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton(
                onClick = onDismiss
            ),
            windowInsets = WindowInsets(0, 0, 0, 0)
        )

        // Without data there is no tab row, and the selected index is ignored; only the call list
        // is shown.
        if (isDataAvailable) {
            // The indicator reads tabPositions[selectedTabIndex.intValue], so the index must stay
            // within the two tabs or the lookup goes out of bounds.
            TabRow(
                selectedTabIndex = selectedTabIndex.intValue,
                modifier = Modifier.fillMaxWidth(),
                containerColor = Design.Colors.Surface.Regular.color,
                indicator = { tabPositions ->
                    // Thin base line under every tab, with the accent indicator drawn on top
                    tabPositions.forEach {
                        // Each base-line segment is offset to its tab's left edge and sized to its
                        // width, so together they span the whole row.
                        Box(
                            modifier = Modifier
                                .wrapContentSize(Alignment.BottomStart)
                                .offset(x = it.left)
                                .width(it.width)
                                .height(Design.Stroke.Default.dp)
                                .background(Design.Colors.Stroke.Gray.Light.color)
                        )
                    }

                    TabRowDefaults.SecondaryIndicator(
                        modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex.intValue]),
                        color = Design.Colors.Stroke.Accents.Purple.High.color
                    )
                }
            ) {
                // Clicking writes the hoisted index, so the chosen tab persists while the sheet is
                // composed and the content below switches.
                tabs.forEachIndexed { index, title ->
                    Tab(
                        selected = selectedTabIndex.intValue == index,
                        onClick = {
                            selectedTabIndex.intValue = index
                        },
                        text = {
                            // Design Text
                            Text(
                                text = title,
                                style = Design.StyleBuilder()
                                    .weightMedium()
                                    .heightRegular()
                                    .setColor(Design.Colors.Text.Secondary)
                                    .size14()
                                    .alignCenter()
                                    .build(),
                                color = if (selectedTabIndex.intValue == index) Design.Colors.Text.Link.Link_2.color else Design.Colors.Text.Passive.color
                            )
                        }
                    )
                }
            }

            // Any index other than 0 or 1 would show the tab row with nothing beneath it.
            when (selectedTabIndex.intValue) {
                0 -> {
                    DataContent(cellularDataModel = cellularDataModel, cellularDataModelsOfRegion = cellularDataModelsOfRegion)
                }

                1 -> {
                    CallContent(
                        isRegion = isRegion,
                        searchQuery = searchQuery,
                        sameCountryCallRates = sameCountryCallRate,
                        otherCountriesCallRates = otherCountriesCallRates,
                        countryCode = countryCode,
                        onClearClick = onClearClick
                    )
                }
            }
        } else {
            // Same call content as tab 1, shown alone when data is unavailable.
            CallContent(
                isRegion = isRegion,
                searchQuery = searchQuery,
                sameCountryCallRates = sameCountryCallRate,
                otherCountriesCallRates = otherCountriesCallRates,
                countryCode = countryCode,
                onClearClick = onClearClick
            )
        }
    }
}

/**
 * Lays out one scrolling list: the search field first, then the same-country section for
 * non-regions, then the other-country rates. Typing writes the shared query state, which drives
 * the reload effect in the outer sheet.
 */
@Composable
private fun CallContent(
    isRegion: Boolean,
    searchQuery: MutableState<TextFieldValue>,
    sameCountryCallRates: List<CountryDetailsCallUIModel>,
    otherCountriesCallRates: List<CountryDetailsCallUIModel>,
    countryCode: String,
    onClearClick: () -> Unit
) {
    // Attached to the search input so this composable can address its focus.
    val searchBarFocusRequester = remember { FocusRequester() }
    // The keyboard controller can be null, so hiding it uses a safe call.
    val softwareController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val countryName = countryCode.getCountryName()

    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        // The search field sits inside the list's first item, so it scrolls away with the rows
        // instead of staying pinned. On clear, the keyboard is hidden and focus cleared before the
        // caller's clear callback resets the query.
        item {
            // search bar
            BratevoSearchInput(
                modifier = Modifier
                    .padding(
                        vertical = Design.Spacing.M.dp
                    )
                    .fillMaxWidth()
                    .height(40.dp)
                    .focusRequester(searchBarFocusRequester),
                textFieldValue = searchQuery,
                placeholderText = stringResource(R.string.ui2_country_details_bottom_sheet_tab2_searchbar_placeholder),
                onQueryChange = {
                    searchQuery.value = it
                },
                onClearClick = {
                    softwareController?.hide()
                    focusManager.clearFocus()

                    onClearClick()
                }
            )
            // The first heading needs both a non-region country and at least one same-country
            // rate. For example, with an empty same-country list the heading is hidden, yet the
            // divider and second heading below still appear.
            if (!isRegion && sameCountryCallRates.isNotEmpty()) {
                Text(
                    text = stringResource(R.string.ui2_country_details_bottom_sheet_tab2_sub_title1, countryName),
                    style = Design.StyleBuilder()
                        .weightBold()
                        .heightRegular()
                        .setColor(Design.Colors.Text.Secondary)
                        .size14()
                        .build()
                )

                Spacer(
                    modifier = Modifier.height(Design.Spacing.S.dp)
                )
            }
        }

        // For regions the same-country rows, the divider and the second heading are all skipped,
        // leaving only other-country rows under the search field.
        if (!isRegion) {
            // Rows are built by position with no stable keys, so the list tracks items only by
            // index.
            items(count = sameCountryCallRates.size) {
                CallRateItem(sameCountryCallRates[it])
            }

            item {
                sameCountryDivider()
            }

            // The heading sets the other-country rows apart from the same-country rows above.
            item {
                Spacer(Modifier.height(Design.Spacing.L.dp))
                Text(
                    text = stringResource(R.string.ui2_country_details_bottom_sheet_tab2_sub_title2),
                    style = Design.StyleBuilder()
                        .weightBold()
                        .heightRegular()
                        .setColor(Design.Colors.Text.Secondary)
                        .size14()
                        .build()
                )
                Spacer(Modifier.height(Design.Spacing.S.dp))
            }
        }

        // Other-country rates are shown in every case, for regions and countries alike.
        items(count = otherCountriesCallRates.size) {
            CallRateItem(otherCountriesCallRates[it])
        }
    }
}

/**
 * Separates the same-country rates from the other-country rates.
 */
@Composable
private fun sameCountryDivider() {
    HorizontalDivider(
        modifier = Modifier.padding(vertical = Design.Spacing.S.dp),
        color = Design.Colors.Stroke.Gray.Light.color,
        thickness = Design.Stroke.Default.dp
    )
}

/**
 * One rate row: the destination with its icon on the left, the per-minute price on the right, and
 * a thin divider beneath.
 */
@Composable
private fun CallRateItem(detailModel: CountryDetailsCallUIModel) {
    // Design Row
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = Design.Spacing.M.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The parsed result supplies the code used for the icon and the text shown as its
            // suffix.
            val parsed = parseDestination(detailModel.destination)

            CountryWithIconView(
                countryCode = parsed.alpha2Code,
                suffix = parsed.remainingText,
                textStyle = Design.StyleBuilder()
                    .weightRegular()
                    .heightRegular()
                    .size14()
                    .setColor(Design.Colors.Text.Secondary)
            )
        }

        // Design Text
        Text(
            text = stringResource(
                id = R.string.ui2_general_slash_minute,
                detailModel.rate.toStringWithSign()
            ),
            style = Design.StyleBuilder()
                .weightRegular()
                .size12()
                .setColor(Design.Colors.Text.Secondary)
                .build()
        )
    }

    // Design Divider
    HorizontalDivider(
        color = Design.Colors.Stroke.Gray.Light.color,
        thickness = Design.Stroke.Default.dp
    )
}

/**
 * Provides the US locale through LocalLocale so the preview renders with a fixed locale.
 */
@Preview
@Composable
private fun CountryDetailsUI2BottomSheetPreview() {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        CountryDetailsUI2BottomSheetPreviewContent()
    }
}

/**
 * Sample content for the core bottom sheet: a country with data, one same-country rate and one
 * other-country rate.
 */
@Composable
private fun CountryDetailsUI2BottomSheetPreviewContent() {
    // Local state stands in for the holders the real sheet creates, with the first tab selected so
    // the data content shows.
    val searchQuery = remember { mutableStateOf(TextFieldValue("")) }
    val selectedTabIndex = remember { mutableIntStateOf(0) }
    CountryDetailsUI2CoreBottomSheet(
        isRegion = false,
        isDataAvailable = true,
        searchQuery = searchQuery,
        sameCountryCallRate = listOf(CountryDetailsCallUIModel(countryCode = "tr", destination = "TR Turkcell", rate = Dollar(2.45))),
        otherCountriesCallRates = listOf(CountryDetailsCallUIModel(countryCode = "kk", destination = "KK Vodafone", rate = Dollar(2.45))),
        cellularDataModel = CountryDetailsCellularDataUIModel(
            network = DestinationModel.Detail.NetworkModel(
                networks = listOf(DestinationModel.Detail.NetworkModel.Network(name = "Vodafone", capabilities = listOf("4G", "5G"))),
                tether = true,
                throttleAfter = 0
            )
        ),
        cellularDataModelsOfRegion = listOf(),
        countryCode = "tr",
        selectedTabIndex = selectedTabIndex,
        onDismiss = {},
        onClearClick = {}
    )
}
