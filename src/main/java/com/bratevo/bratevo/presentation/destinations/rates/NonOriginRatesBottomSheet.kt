/*
 * Shows per-country call, SMS and data rates in a full-height modal sheet, with a search field
 * and, when a balance type is given, an estimate of how many minutes, messages or gigabytes a
 * chosen amount buys. NonOriginRatesBottomSheet connects the Hilt view model to the UI. It sends
 * Init once, reads uiState, forwards tab, phone-number and info-dismiss actions as intents, and
 * calls onDismiss when the view model emits NavigateUp. NonOriginRatesCoreScreen works only from
 * parameters and callbacks, keeping just the search text and the chosen funds index as local
 * state. It filters and splits the rate list and draws each row through CountryItem, which works
 * out that row's estimate from the chosen funds. The loading and error states show a toolbar whose
 * back button routes through the same navigate-up intent.
 */
package com.bratevo.bratevo.presentation.destinations.rates

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.CountryWithIconView
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.findCountry
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.common.parseDestination
import com.bratevo.bratevo.domain.model.Country
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.cellular_data.CellularDataCalculator
import com.bratevo.bratevo.domain.model.cellular_data.CellularDataPrinter
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber
import com.bratevo.bratevo.presentation.common_views.EmptySearchResultView
import com.bratevo.bratevo.ui.component.ProductIcon
import com.bratevo.bratevo.ui.component.ProductIconType
import com.bratevo.bratevo.ui.component.BratevoBannerNotification
import com.bratevo.bratevo.ui.component.BratevoChip
import com.bratevo.bratevo.ui.component.BratevoSearchInput
import com.bratevo.bratevo.ui.component.BratevoTabs
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NonOriginRatesBottomSheet(
    pageParameters: NonOriginRatesPageOptions,
    onDismiss: () -> Unit,
    viewModel: NonOriginRatesViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // sheet reacts to view model updates only while it is visible.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Passing true skips the partially expanded state, so the sheet moves only between fully
    // expanded and hidden.
    val sheetState = rememberModalBottomSheetState(true)

    // Closing the sheet itself (swipe, scrim tap, back) and the back buttons of the loading and
    // error screens go through the view model as OnNavigateUp, leaving the onDismiss call to the
    // event effect below. The core screen's close button calls onDismiss directly instead.
    fun onClickClose() {
        viewModel.onIntent(NonOriginRatesIntent.OnNavigateUp)
    }

    val success = uiState.success
    val event = uiState.event

    // Keyed on the event, so the effect restarts for each new event value. The event is cleared in
    // the view model so it acts as a one-shot signal, and a NavigateUp event becomes onDismiss for
    // the caller.
    LaunchedEffect(event) {
        viewModel.clearEvent()

        if (uiState.event == NonOriginRatesEvent.NavigateUp) {
            onDismiss()
        }
    }

    // Keyed on Unit, so Init with the page parameters is sent once when the sheet enters
    // composition and is not sent again on recomposition or when pageParameters changes.
    LaunchedEffect(Unit) {
        viewModel.onIntent(NonOriginRatesIntent.Init(pageParameters))
    }

    ModalBottomSheet(
        sheetState = sheetState,
        containerColor = Color.White,
        onDismissRequest = { onClickClose() },
        modifier = Modifier.statusBarsPadding(),
        dragHandle = {},
    ) {
        // Success content takes precedence over the loading and error flags; when none of the
        // three applies, the sheet body stays empty.
        if (success != null) {
            // Null phone-number params become an empty list and null entries are dropped, so the
            // core screen never receives nulls. The row list is taken from the success model
            // according to the selected tab.
            NonOriginRatesCoreScreen(
                userBalance = success.userBalance,
                selectedTab = uiState.selectedTab,
                visibleTabs = uiState.visibleTabs,
                phoneNumbers = uiState.callOriginRateParams?.phoneNumbers?.filterNotNull()
                    ?: emptyList(),
                selectedPhoneNumber = uiState.callOriginRateParams?.selected,
                isPhoneNumbersInfoVisible = uiState.isPhoneNumberInfoVisible,
                preSelectedBalanceIndex = uiState.preSelectedBalanceIndex,
                isCallInfoTextVisible = uiState.isCallInfoTextVisible,
                visibleBalanceType = uiState.visibleBalanceType,
                items = when (uiState.selectedTab) {
                    is NonOriginRatesPageOptions.Tab.Call -> success.callItems
                    is NonOriginRatesPageOptions.Tab.Data -> success.cellularDataItems
                    is NonOriginRatesPageOptions.Tab.SMS -> success.smsItems
                },
                onCloseClick = onDismiss,
                onTabChanged = { viewModel.onIntent(NonOriginRatesIntent.OnTabChanged(it)) },
                onPhoneNumberInfoDismissClick = { viewModel.onIntent(NonOriginRatesIntent.OnPhoneNumberInfoDismissClick) },
                onPhoneNumberChanged = { viewModel.onIntent(NonOriginRatesIntent.OnPhoneNumberChanged(it)) },
            )
        } else if (uiState.isLoading) {
            // Its back button sends OnNavigateUp rather than dismissing directly.
            LoadingScreen(onCloseClick = { onClickClose() })
        } else if (uiState.errorModel != null) {
            // Shown only when nothing has loaded and loading has stopped with an error model.
            ErrorScreen(
                onCloseClick = { onClickClose() },
            )
        }
    }
}

/**
 * Apart from the search text and the selected funds index, everything comes in as parameters and
 * every user action leaves through a callback. The caller therefore decides which tab, numbers and
 * banners appear.
 */
@Composable
internal fun NonOriginRatesCoreScreen(
    userBalance: Dollar,
    selectedTab: NonOriginRatesPageOptions.Tab,
    visibleTabs: List<NonOriginRatesPageOptions.Tab>,
    phoneNumbers: List<PhoneNumber>,
    selectedPhoneNumber: PhoneNumber?,
    isPhoneNumbersInfoVisible: Boolean,
    preSelectedBalanceIndex: Int,
    isCallInfoTextVisible: Boolean,
    visibleBalanceType: NonOriginRatesPageOptions.BalanceType?,
    items: List<NonOriginRatesUIModel>,
    onCloseClick: () -> Unit,
    onTabChanged: (NonOriginRatesPageOptions.Tab) -> Unit,
    onPhoneNumberInfoDismissClick: () -> Unit,
    onPhoneNumberChanged: (PhoneNumber) -> Unit,
) {
    // The focus manager is used by the screen-wide tap handler, and the requester is attached to
    // the search input.
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    // Index 0 is the user's own balance and indices 1 to 4 are fixed amounts.
    // MultiplePriceOptionsView shows them in this order, reports the tapped index, and gives the
    // wallet icon to index 0.
    val balanceOptions = listOf(
        userBalance,
        Dollar(5),
        Dollar(10),
        Dollar(20),
        Dollar(50),
    )
    // Seeded from preSelectedBalanceIndex only on first composition, because remember has no key.
    // The index must stay within 0..4, or the selectedFunds lookup below throws
    // IndexOutOfBoundsException. For example, preSelectedBalanceIndex 1 starts the estimates at
    // Dollar(5).
    val selectedBalance = remember { mutableIntStateOf(preSelectedBalanceIndex) }

    // Kept with remember, not rememberSaveable, so the query survives recomposition but is lost
    // when this screen leaves composition.
    val searchText = remember { mutableStateOf(TextFieldValue("")) }

    // Filtering runs only for a non-empty raw query. The query is trimmed before it is matched
    // against each row's visibleText, and matching rows keep their original order.
    val searchedCountries = if (searchText.value.text.isNotEmpty()) {
        items.filter { findCountry(it.visibleText, searchText.value.text.trim()) }
    } else {
        items
    }

    // On the data tab no row is treated as a base-country row.
    val showDisplayedBaseCountry = selectedTab !is NonOriginRatesPageOptions.Tab.Data

    // Base-country rates get their own section, except on the data tab.
    val (display, rest) = remember(searchedCountries) {
        // Rows flagged isDisplayedBaseCountry go to display and the others to rest, both in their
        // original order. For example, rows A(base), B and C(base) on the call tab give display
        // [A, C] and rest [B]. The split is cached per searchedCountries value.
        searchedCountries.partition { showDisplayedBaseCountry && it.isDisplayedBaseCountry }
    }

    // Read on every composition, so picking another funds chip changes the estimate in every row
    // at once.
    val selectedFunds = balanceOptions[selectedBalance.intValue]

    Scaffold(
        topBar = {
            BratevoToolbar(
                titleConfiguration = BratevoToolbar.TitleConfiguration.Text(title = stringResource(R.string.non_origin_rates_screen_title)),
                rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton(onClick = onCloseClick),
                backgroundColor = Design.Colors.Surface.Regular,
                windowInsets = WindowInsets(top = 0.dp),
            )
        },
        containerColor = Design.Colors.Surface.Regular.color,
        modifier = Modifier
            .background(color = Design.Colors.Naturals.White.color)
            .pointerInput(Unit) {
                // Tapping the screen clears focus, which takes focus away from the search input.
                detectTapGestures(onTap = {
                    focusManager.clearFocus()
                })
            },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
        ) {
            // A subtitle appears for both balance types, with its own text for Single; a null
            // balance type shows no subtitle.
            when (visibleBalanceType) {
                NonOriginRatesPageOptions.BalanceType.Single,
                NonOriginRatesPageOptions.BalanceType.Multiple -> {
                    Text(
                        text = when (visibleBalanceType) {
                            NonOriginRatesPageOptions.BalanceType.Single -> stringResource(R.string.non_origin_rates_screen_balance_type_single_sub_title)
                            else -> stringResource(R.string.ui2_prices_and_destination_sub_title)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        style = Design.StyleBuilder().size14().weightRegular()
                            .setColor(Design.Colors.Text.Secondary).alignCenter().build(),
                    )
                    Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
                }

                null -> Unit
            }

            when (visibleBalanceType) {
                // Only the Single type shows the user's credits balance as a centered row;
                // Multiple offers the funds chips further down instead.
                NonOriginRatesPageOptions.BalanceType.Single -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            ProductIcon(type = ProductIconType.Credits.Outline)
                            Text(
                                text = stringResource(R.string.general_credits),
                                style = Design.StyleBuilder().size14().weightMedium()
                                    .setColor(Design.Colors.Text.Tertiary).build(),
                            )
                            // A small middle-dot separator between the credits label and the
                            // amount.
                            Text(
                                text = "\u00b7",
                                style = Design.StyleBuilder().size12().weightMedium()
                                    .setColor(Design.Colors.Text.Tertiary).build(),
                            )
                            Text(
                                text = userBalance.toStringWithSign(),
                                style = Design.StyleBuilder().size16().weightBold()
                                    .setColor(Design.Colors.Text.Secondary).build(),
                            )
                        }
                        Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
                    }
                }

                NonOriginRatesPageOptions.BalanceType.Multiple, null -> Unit
            }

            // A single visible tab needs no tab bar. The bar maps the clicked index back to a Tab
            // and ignores any index outside visibleTabs.
            if (visibleTabs.count() > 1) {
                BratevoTabs(
                    modifier = Modifier.fillMaxWidth(),
                    selectedTabIndex = visibleTabs.indexOf(selectedTab),
                    tabs = visibleTabs.map { stringResource(it.resourceId) },
                    backgroundColor = Design.Colors.Surface.Regular,
                    onTabChanged = { index ->
                        visibleTabs.getOrNull(index)?.let { onTabChanged(it) }
                    },
                )
            }

            // The call info text needs both the flag and the call tab, so switching tabs hides it
            // without changing the flag.
            if (isCallInfoTextVisible && selectedTab is NonOriginRatesPageOptions.Tab.Call) {
                Text(
                    text = stringResource(R.string.prices_and_destination_call_info_text),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Design.Spacing.M.dp, vertical = Design.Spacing.S.dp),
                    style = Design.StyleBuilder().size14().weightRegular()
                        .setColor(Design.Colors.Text.Tertiary).build(),
                )
            }

            // Choosing a chip only writes the local index. No intent is sent, so the view model
            // never learns the chosen amount.
            if (visibleBalanceType == NonOriginRatesPageOptions.BalanceType.Multiple) {
                Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
                MultiplePriceOptionsView(selectablePriceOptions = balanceOptions, selectedBalanceOptionIndex = selectedBalance.intValue) {
                    selectedBalance.intValue = it
                }
            }

            // The number chips need at least two numbers to choose from, while the info banner
            // below needs only one number plus its visibility flag.
            if (phoneNumbers.isNotEmpty()) {
                if (phoneNumbers.size > 1) {
                    // This state is remembered for the chip row and is read by isItemFullyVisible
                    // when a chip is clicked.
                    val listState = rememberLazyListState()
                    val coroutineScope = rememberCoroutineScope()
                    LazyRow(
                        modifier = Modifier.fillMaxWidth(),
                        state = listState,
                    ) {
                        // A chip counts as selected when it equals selectedPhoneNumber and is
                        // labelled with its country code. On click, the number is reported first
                        // and the row scrolls afterwards if needed.
                        itemsIndexed(phoneNumbers) { index, phoneNumber ->
                            BratevoChip(
                                modifier = Modifier,
                                state = if (phoneNumber == selectedPhoneNumber) BratevoChip.State.Selected else BratevoChip.State.Default,
                                text = phoneNumber.countryCode,
                                leadingIconConfiguration = null,
                                onClick = {
                                    onPhoneNumberChanged(phoneNumber)
                                    // Bring a partially hidden chip fully into view.
                                    if (!listState.isItemFullyVisible(index)) {
                                        // animateScrollToItem moves the clicked chip to the start
                                        // of the viewport, and it must run in a coroutine because
                                        // it suspends while animating.
                                        coroutineScope.launch { listState.animateScrollToItem(index) }
                                    }
                                },
                            )
                        }
                    }
                }

                // The close button only invokes the dismiss callback; the banner disappears only
                // once isPhoneNumbersInfoVisible comes back false from the caller.
                if (isPhoneNumbersInfoVisible) {
                    Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
                    BratevoBannerNotification(
                        shape = BratevoBannerNotification.Shape.App,
                        status = BratevoBannerNotification.Status.Primary,
                        message = BratevoBannerNotification.Message.Default(stringResource(R.string.non_origin_rates_screen_call_rates_depends_info)),
                        iconConfiguration = BratevoBannerNotification.IconConfiguration.Drawable(iconResource = R.drawable.info_circle_custom),
                        modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                        rightSideConfiguration = BratevoBannerNotification.RightSideConfiguration.CloseButton { onPhoneNumberInfoDismissClick.invoke() },
                    )
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Design.Colors.Naturals.White.color),
            ) {
                // Typing and clearing both write the shared searchText state, so the filter above
                // reruns on the next composition.
                BratevoSearchInput(
                    modifier = Modifier
                        .padding(start = Design.Spacing.M.dp, top = Design.Spacing.M.dp, end = Design.Spacing.M.dp)
                        .fillMaxWidth()
                        .height(40.dp)
                        .focusRequester(focusRequester),
                    textFieldValue = searchText,
                    placeholderText = stringResource(R.string.ui2_destinations_search_placeholder_text),
                    onQueryChange = { searchText.value = it },
                    onClearClick = { searchText.value = TextFieldValue("") },
                )

                // This view also appears when items itself is empty and the query is blank,
                // because searchedCountries is then empty too.
                if (searchedCountries.isEmpty()) {
                    EmptySearchResultView(
                        searchQuery = searchText.value.text,
                    )
                } else {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = Design.Spacing.M.dp, vertical = Design.Spacing.S.dp),
                    ) {
                        // With base-country rows present, the list becomes two titled sections.
                        // The first header names the country of the first display row, followed by
                        // those rows; an "other countries" header and the rest follow. The data
                        // tab shares the call titles.
                        if (display.isNotEmpty()) {
                            item {
                                Text(
                                    text = stringResource(
                                        when (selectedTab) {
                                            is NonOriginRatesPageOptions.Tab.Data,
                                            is NonOriginRatesPageOptions.Tab.Call -> R.string.prices_and_destination_displayed_country_call_title

                                            is NonOriginRatesPageOptions.Tab.SMS -> R.string.prices_and_destination_displayed_country_sms_title
                                        },
                                        display.first().country.isoAlpha2Code.getCountryName(),
                                    ),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = Design.Spacing.ML.dp, bottom = Design.Spacing.S.dp),
                                    style = Design.StyleBuilder().size14().weightMedium()
                                        .setColor(Design.Colors.Text.Primary).build(),
                                )
                            }
                            // Dividers go only between rows: the check index < lastIndex leaves
                            // the last row of each section without one.
                            itemsIndexed(display) { index, item ->
                                CountryItem(
                                    model = item,
                                    selectedFunds = selectedFunds,
                                    selectedTab = selectedTab,
                                    isHorizontalDividerVisible = index < display.lastIndex,
                                    isBalanceTypeExist = visibleBalanceType != null,
                                )
                            }
                            // This header is emitted even when rest is empty.
                            item {
                                Text(
                                    text = stringResource(
                                        when (selectedTab) {
                                            is NonOriginRatesPageOptions.Tab.Data,
                                            is NonOriginRatesPageOptions.Tab.Call -> R.string.prices_and_destination_other_countries_call_title

                                            is NonOriginRatesPageOptions.Tab.SMS -> R.string.prices_and_destination_other_countries_sms_title
                                        },
                                    ),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = Design.Spacing.ML.dp, bottom = Design.Spacing.S.dp),
                                    style = Design.StyleBuilder().size14().weightMedium()
                                        .setColor(Design.Colors.Text.Primary).build(),
                                )
                            }
                            itemsIndexed(rest) { index, item ->
                                CountryItem(
                                    model = item,
                                    selectedFunds = selectedFunds,
                                    selectedTab = selectedTab,
                                    isHorizontalDividerVisible = index < rest.lastIndex,
                                    isBalanceTypeExist = visibleBalanceType != null,
                                )
                            }
                        } else {
                            // Without base-country rows the searched rows form one flat list with
                            // no headers.
                            itemsIndexed(searchedCountries) { index, item ->
                                CountryItem(
                                    model = item,
                                    selectedFunds = selectedFunds,
                                    selectedTab = selectedTab,
                                    isHorizontalDividerVisible = index < searchedCountries.lastIndex,
                                    isBalanceTypeExist = visibleBalanceType != null,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Works from the last laid-out frame. An item missing from visibleItemsInfo counts as not fully
 * visible, and a visible item must lie between the viewport start and end offsets. For example, in
 * a viewport of 0..360, an item at offset 300 with size 100 ends at 400, so this returns false and
 * the caller scrolls.
 */
internal fun LazyListState.isItemFullyVisible(index: Int): Boolean {
    val item = layoutInfo.visibleItemsInfo.find { it.index == index } ?: return false
    return item.offset >= layoutInfo.viewportStartOffset &&
            item.offset + item.size <= layoutInfo.viewportEndOffset
}

/**
 * Renders one chip per price, marks the chip at selectedBalanceOptionIndex as selected and reports
 * the tapped index; the caller holds the selection state. The row scrolls horizontally when the
 * chips are wider than the screen.
 */
@Composable
private fun MultiplePriceOptionsView(
    selectablePriceOptions: List<Dollar>,
    selectedBalanceOptionIndex: Int,
    onSelect: (Int) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Design.Colors.Surface.Regular.color)
            .padding(horizontal = Design.Spacing.M.dp)
            .horizontalScroll(state = rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp, alignment = Alignment.CenterHorizontally),
    ) {
        // Each label comes from toStringWithSign(true). Only index 0, which is the user's balance
        // in balanceOptions, gets the wallet icon.
        selectablePriceOptions.forEachIndexed { index, price ->
            BratevoChip(
                modifier = Modifier,
                state = if (index == selectedBalanceOptionIndex) BratevoChip.State.Selected else BratevoChip.State.Default,
                text = price.toStringWithSign(true),
                leadingIconConfiguration = if (index == 0) BratevoChip.IconConfiguration.Default(resource = R.drawable.wallet_03) else null,
                onClick = { onSelect(index) },
            )
        }
    }
}

/**
 * Has the same layout as LoadingScreen: a toolbar titled like the main screen, with a back button
 * that calls onCloseClick, which the sheet wires to the OnNavigateUp intent.
 */
@Composable
private fun ErrorScreen(onCloseClick: () -> Unit) {
    Scaffold(
        topBar = {
            BratevoToolbar(
                titleConfiguration = BratevoToolbar.TitleConfiguration.Text(title = stringResource(R.string.non_origin_rates_screen_title)),
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(onClick = onCloseClick),
                backgroundColor = Design.Colors.Surface.Contrast.Light,
                windowInsets = WindowInsets(top = 0.dp),
            )
        },
        containerColor = Design.Colors.Surface.Contrast.Light.color,
        modifier = Modifier.background(color = Design.Colors.Naturals.White.color),
    ) { paddings ->

    }
}

/**
 * Shows the screen title and a back button on the light contrast surface; onCloseClick is wired to
 * the same navigate-up intent as the error screen.
 */
@Composable
private fun LoadingScreen(onCloseClick: () -> Unit) {
    Scaffold(
        topBar = {
            BratevoToolbar(
                titleConfiguration = BratevoToolbar.TitleConfiguration.Text(title = stringResource(R.string.non_origin_rates_screen_title)),
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(onClick = onCloseClick),
                backgroundColor = Design.Colors.Surface.Contrast.Light,
                windowInsets = WindowInsets(top = 0.dp),
            )
        },
        containerColor = Design.Colors.Surface.Contrast.Light.color,
        modifier = Modifier.background(color = Design.Colors.Naturals.White.color),
    ) { paddings ->

    }
}

/**
 * Draws one rate row: the country on the left, the rate and an optional estimate on the right, and
 * an optional divider below. The estimate combines selectedFunds and model.rate in a way that
 * depends on the tab, and it is shown only when a balance type exists.
 */
@Composable
internal fun CountryItem(
    model: NonOriginRatesUIModel,
    selectedFunds: Dollar,
    selectedTab: NonOriginRatesPageOptions.Tab,
    isHorizontalDividerVisible: Boolean,
    isBalanceTypeExist: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Design.Spacing.M.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the country part whatever width the right-hand part leaves over.
        Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
            // Outside the data tab, the destination string is parsed and its remainingText is
            // shown after the country name; the data tab shows the country alone.
            if (selectedTab !is NonOriginRatesPageOptions.Tab.Data) {
                val destination = parseDestination(model.destination)
                CountryWithIconView(
                    countryCode = model.country.isoAlpha2Code,
                    suffix = destination.remainingText,
                    textStyle = Design.StyleBuilder().size14().weightMedium()
                        .setColor(Design.Colors.Text.Primary),
                )
            } else {
                CountryWithIconView(
                    countryCode = model.country.isoAlpha2Code,
                    textStyle = Design.StyleBuilder().size14().weightMedium()
                        .setColor(Design.Colors.Text.Primary),
                )
            }
            // Rows flagged as the current location get a pin icon with no content description.
            if (model.isCurrentLocation) {
                Row(
                    modifier = Modifier.wrapContentWidth(),
                    verticalAlignment = Alignment.Top,
                ) {
                    Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
                    Icon(
                        painter = painterResource(R.drawable.marker_pin_02),
                        contentDescription = null,
                        modifier = Modifier.size(Design.IconSize.XSmall.dp),
                        tint = Design.Colors.Icon.Tertiary.color,
                    )
                }
            }
        }
        Row(
            modifier = Modifier
                .wrapContentWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
            // The call tab also uses CellularDataCalculator and CellularDataPrinter. The maxData
            // result for the selected funds is printed in fixed GB mode, with 0 as the last
            // argument, and placed into the minutes string.
            if (selectedTab is NonOriginRatesPageOptions.Tab.Call) {
                val max = CellularDataCalculator(model.rate).maxData(selectedFunds)
                ListItemRightPart(
                    rateText = stringResource(R.string.ui2_general_slash_minute, model.rate.toStringWithSign()),
                    calculatedText = stringResource(
                        R.string.ui2_general_x_minutes,
                        CellularDataPrinter(max).print(CellularDataPrinter.DisplayMode.Fixed(CellularData.Unit.GB, false), 0),
                    ),
                    isCalculatedVisible = isBalanceTypeExist,
                )
            } else if (selectedTab is NonOriginRatesPageOptions.Tab.Data) {
                // On the data tab the rate label gets a literal "/GB" suffix, and the printer
                // formats the amount with its default settings.
                val max = CellularDataCalculator(model.rate).maxData(selectedFunds)
                ListItemRightPart(
                    rateText = model.rate.toStringWithSign() + "/GB",
                    calculatedText = CellularDataPrinter(max).print(),
                    isCalculatedVisible = isBalanceTypeExist,
                )
            } else {
                // The SMS count is funds divided by rate as floats, rounded down to a whole
                // number. Building the BigDecimal from the float's string uses its short decimal
                // form, not its exact binary value. With $5 and a rate of 0.26, 5/0.26 ≈ 19.23
                // gives "19"; with a rate of 119.34 it gives "0". A rate that converts to 0f
                // yields Infinity or NaN, which BigDecimal(String) rejects with
                // NumberFormatException.
                val res = selectedFunds.toFloat() / model.rate.toFloat()
                val res2 = BigDecimal(res.toString()).setScale(0, RoundingMode.FLOOR).toPlainString()
                ListItemRightPart(
                    rateText = stringResource(R.string.general_slash_sms, model.rate.toStringWithSign()),
                    calculatedText = stringResource(R.string.general_x_sms, res2),
                    isCalculatedVisible = isBalanceTypeExist,
                )
            }
        }
    }

    // The divider is drawn outside the row, so it spans the full width under the row's vertical
    // padding.
    if (isHorizontalDividerVisible) {
        HorizontalDivider(thickness = Design.Stroke.Default.dp, color = Design.Colors.Stroke.Gray.Light.color)
    }
}

/**
 * The rate text is always shown; the bold estimate and its spacer appear only when
 * isCalculatedVisible is true.
 */
@Composable
private fun ListItemRightPart(rateText: String, calculatedText: String, isCalculatedVisible: Boolean) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier,
    ) {
        Text(
            text = rateText,
            modifier = Modifier.wrapContentWidth(),
            style = Design.StyleBuilder().size12().weightRegular()
                .setColor(Design.Colors.Text.Tertiary).build(),
        )
        if (isCalculatedVisible) {
            Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
            Text(
                text = calculatedText,
                modifier = Modifier.wrapContentWidth(),
                style = Design.StyleBuilder().size16().weightBold()
                    .setColor(Design.Colors.Text.Primary).alignRight().build(),
            )
        }
    }
}

/**
 * Rendered once for each value the provider supplies. All three rows are base-country rows on the
 * SMS tab, so the list shows a section titled from the first row's country, then an empty "other
 * countries" section. preSelectedBalanceIndex 1 makes every estimate use $5.
 */
@Preview
@Composable
private fun NonOriginRatesScreenPreview(@PreviewParameter(BalanceTypePreviewProvider::class) visibleBalanceType: NonOriginRatesPageOptions.BalanceType) {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        NonOriginRatesCoreScreen(
            userBalance = Dollar(20.09),
            phoneNumbers = emptyList(),
            selectedPhoneNumber = null,
            selectedTab = NonOriginRatesPageOptions.Tab.SMS(),
            visibleTabs = listOf(NonOriginRatesPageOptions.Tab.Data(), NonOriginRatesPageOptions.Tab.Call(), NonOriginRatesPageOptions.Tab.SMS()),
            isPhoneNumbersInfoVisible = false,
            preSelectedBalanceIndex = 1,
            isCallInfoTextVisible = true,
            visibleBalanceType = visibleBalanceType,
            items = listOf(
                NonOriginRatesUIModel(
                    country = Country(isoAlpha2Code = "us", name = ""),
                    destination = "",
                    visibleText = "US Vodafone",
                    isDisplayedBaseCountry = true,
                    isCurrentLocation = false,
                    rate = Dollar(0.26),
                ),
                NonOriginRatesUIModel(
                    country = Country(isoAlpha2Code = "kk", name = "Northern Cyprus"),
                    destination = "",
                    visibleText = "KK Vodafone Mobile",
                    isDisplayedBaseCountry = true,
                    isCurrentLocation = true,
                    rate = Dollar(119.34),
                ),
                NonOriginRatesUIModel(
                    country = Country(isoAlpha2Code = "tr", name = "T\u00fcrkiye"),
                    destination = "",
                    visibleText = "tr",
                    isDisplayedBaseCountry = true,
                    isCurrentLocation = true,
                    rate = Dollar(119.34),
                ),
            ),
            onCloseClick = {},
            onTabChanged = {},
            onPhoneNumberInfoDismissClick = {},
            onPhoneNumberChanged = {},
        )
    }
}

/**
 * Uses the call tab with the Single balance type and no base-country rows. It shows the credits
 * row, the call info text and a flat list whose estimates use the user's balance of 20.09 at index
 * 0.
 */
@Preview
@Composable
private fun OriginRatesScreenPreview() {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        NonOriginRatesCoreScreen(
            userBalance = Dollar(20.09),
            phoneNumbers = emptyList(),
            selectedPhoneNumber = null,
            selectedTab = NonOriginRatesPageOptions.Tab.Call(),
            visibleTabs = listOf(NonOriginRatesPageOptions.Tab.Data(), NonOriginRatesPageOptions.Tab.Call(), NonOriginRatesPageOptions.Tab.SMS()),
            isPhoneNumbersInfoVisible = false,
            preSelectedBalanceIndex = 0,
            isCallInfoTextVisible = true,
            visibleBalanceType = NonOriginRatesPageOptions.BalanceType.Single,
            items = listOf(
                NonOriginRatesUIModel(
                    country = Country(isoAlpha2Code = "us", name = ""),
                    destination = "",
                    visibleText = "US Vodafone",
                    isDisplayedBaseCountry = false,
                    isCurrentLocation = false,
                    rate = Dollar(0.26),
                ),
                NonOriginRatesUIModel(
                    country = Country(isoAlpha2Code = "tr", name = "T\u00fcrkiye"),
                    destination = "",
                    visibleText = "tr",
                    isDisplayedBaseCountry = false,
                    isCurrentLocation = true,
                    rate = Dollar(119.34),
                ),
            ),
            onCloseClick = {},
            onTabChanged = {},
            onPhoneNumberInfoDismissClick = {},
            onPhoneNumberChanged = {},
        )
    }
}

/**
 * Previews the loading layout with a no-op close action.
 */
@Preview
@Composable
private fun LoadingPreview() {
    LoadingScreen(onCloseClick = {})
}

/**
 * Previews the error layout with a no-op close action.
 */
@Preview
@Composable
private fun ErrorPreview() {
    ErrorScreen(onCloseClick = {})
}
