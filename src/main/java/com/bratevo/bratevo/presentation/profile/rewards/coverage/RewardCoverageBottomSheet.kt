/*
 * Shows a full-height modal sheet that lists the countries a reward covers, with each country's
 * per-GB rate and the data that reward amount buys there. The entry composable starts the view
 * model with an Init intent, observes its UI state and picks one of three bodies: the searchable
 * list once a success result exists, otherwise a loading screen or an error screen. The sheet's
 * dismiss gesture and the back buttons of the loading and error screens send an OnNavigateUp
 * intent. The composable itself calls onDismiss only when the state carries a NavigateUp event, or
 * when the list's close button is pressed. The search text lives only inside the list composable
 * and filters the success items locally, without a round trip through the view model.
 */
package com.bratevo.bratevo.presentation.profile.rewards.coverage

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.CountryWithIconView
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.findCountry
import com.bratevo.bratevo.domain.model.cellular_data.CellularDataCalculator
import com.bratevo.bratevo.domain.model.cellular_data.CellularDataPrinter
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.common_views.EmptySearchResultView
import com.bratevo.bratevo.presentation.common_views.ErrorView
import com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesUIModel
import com.bratevo.bratevo.ui.component.BratevoIcon
import com.bratevo.bratevo.ui.component.BratevoSearchInput
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.component.DefaultLoadingView
import com.bratevo.bratevo.ui.theme.Design

import java.util.Locale

/**
 * rewardAmount and visibleCountries reach the view model only through the Init intent, so later
 * changes to them send no new Init. rewardName is also read directly for the titles, so the titles
 * do follow its changes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RewardCoverageBottomSheet(
    onDismiss: () -> Unit,
    rewardName: String,
    rewardAmount: Dollar,
    visibleCountries: List<String>?,
    viewModel: RewardCoverageViewModel = hiltViewModel(),
) {
    // Collection follows the lifecycle, so state updates stop arriving while the host is below the
    // started state.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Skipping the partially expanded state makes the sheet open straight to full height, with no
    // half-height stop in between.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The value is copied into a local val because a property read through a delegate cannot be
    // smart cast, and the success branch below needs it non-null.
    val success = state.success

    // The effect restarts each time the event value changes. It clears the event in the view model
    // before handling it, and a null event, including the value left after clearing, falls to the
    // no-op branch.
    LaunchedEffect(key1 = state.event) {
        viewModel.clearEvent()
        when (state.event) {
            RewardCoverageEvent.NavigateUp -> onDismiss()
            null -> Unit
        }
    }

    // The Unit key makes Init run once each time the sheet enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.onIntent(
            RewardCoverageIntent.Init(
                rewardName = rewardName,
                rewardAmount = rewardAmount,
                visibleCountries = visibleCountries
            )
        )
    }

    // The empty dragHandle removes the default handle. A swipe down or a scrim tap goes to the
    // view model as OnNavigateUp instead of closing the sheet directly.
    ModalBottomSheet(
        onDismissRequest = {
            viewModel.onIntent(RewardCoverageIntent.OnNavigateUp)
        },
        modifier = Modifier.statusBarsPadding(),
        sheetState = sheetState,
        containerColor = Design.Colors.Surface.Regular.color,
        dragHandle = { }
    ) {
        // Branch order matters: a success result wins even if isLoading is still true. When none
        // of the three conditions holds, the sheet shows an empty body.
        when {
            success != null -> {
                // The amount shown comes from the success result, while the title still uses the
                // rewardName parameter.
                NonOriginRatesCoreScreen(
                    rewardAmount = success.rewardAmount,
                    rewardName = rewardName,
                    items = success.cellularDataItems,
                    onCloseClick = onDismiss
                )
            }

            state.isLoading -> {
                LoadingScreen(rewardName) {
                    viewModel.onIntent(RewardCoverageIntent.OnNavigateUp)
                }
            }

            state.errorModel != null -> {
                ErrorScreen(rewardName) {
                    viewModel.onIntent(RewardCoverageIntent.OnNavigateUp)
                }
            }
        }
    }
}

/**
 * Lays out a header with the reward amount, a search box, and the country list filtered by the
 * current query.
 */
@Composable
private fun NonOriginRatesCoreScreen(
    rewardAmount: Dollar,
    rewardName: String,
    items: List<NonOriginRatesUIModel>,
    onCloseClick: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // The query is local UI state and is lost when this screen leaves composition. The State
    // object itself is handed to the search input below.
    val searchInput = remember { mutableStateOf(TextFieldValue("")) }

    // The derived value is recomputed when the items list changes (through the remember key) or
    // when the query text read inside derivedStateOf changes.
    val visibleItems by remember(items) {
        derivedStateOf {
            // The emptiness check uses the untrimmed text, so a query of only spaces takes the
            // filter branch with an empty trimmed string. In that case the result depends entirely
            // on findCountry. For example, a query of "  de " is matched as "de".
            if (searchInput.value.text.isEmpty()) {
                items
            } else {
                items.filter {
                    findCountry(it.visibleText, searchInput.value.text.trim())
                }
            }
        }
    }

    Scaffold(
        modifier = Modifier
            .background(Design.Colors.Naturals.White.color)
            .pointerInput(Unit) {
                // A tap anywhere the children do not consume clears focus, which takes focus away
                // from the search field.
                detectTapGestures(onTap = { focusManager.clearFocus() })
            },
        topBar = {
            BratevoToolbar(
                titleConfiguration = BratevoToolbar.TitleConfiguration.Text(
                    title = stringResource(
                        id = R.string.ui2_region_destinations_bottom_sheet_suffix_coverage_title,
                        rewardName
                    ),
                ),
                backgroundColor = Design.Colors.Surface.Regular,
                rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton(
                    onClick = onCloseClick
                ),
                windowInsets = WindowInsets(top = 0)
            )
        },
        containerColor = Design.Colors.Surface.Regular.color,
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.reward_coverage_bottom_sheet_title),
                    style = Design
                        .StyleBuilder()
                        .size14()
                        .weightRegular()
                        .setColor(Design.Colors.Text.Secondary)
                        .alignCenter()
                        .build()
                )

                Spacer(Modifier.size(Design.Spacing.SM.dp))

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        BratevoIcon(
                            iconSize = Design.IconSize.Small,
                            tintColor = Design.Colors.Icon.Tertiary,
                            resource = R.drawable.gift_01
                        )

                        Text(
                            text = stringResource(R.string.benefit_item_reward),
                            style = Design
                                .StyleBuilder()
                                .size14()
                                .weightMedium()
                                .setColor(Design.Colors.Text.Tertiary)
                                .build()
                        )

                        Text(
                            text = "·",
                            style = Design
                                .StyleBuilder()
                                .size12()
                                .weightMedium()
                                .setColor(Design.Colors.Text.Tertiary)
                                .build()
                        )

                        // The reward amount is formatted with its sign through toStringWithSign.
                        Text(
                            text = rewardAmount.toStringWithSign(),
                            style = Design
                                .StyleBuilder()
                                .size16()
                                .weightBold()
                                .setColor(Design.Colors.Text.Secondary)
                                .build()
                        )
                    }

                    Spacer(Modifier.size(Design.Spacing.SM.dp))
                }

                Column(
                    Modifier
                        .fillMaxSize()
                        .background(Design.Colors.Naturals.White.color)
                ) {
                    // The padding is applied before the fixed 40.dp height, so the height applies
                    // to the field alone and not to its margins.
                    BratevoSearchInput(
                        modifier = Modifier
                            .padding(
                                start = Design.Spacing.M.dp,
                                top = Design.Spacing.M.dp,
                                end = Design.Spacing.M.dp
                            )
                            .fillMaxWidth()
                            .height(40.dp)
                            .focusRequester(focusRequester),
                        textFieldValue = searchInput,
                        placeholderText = stringResource(R.string.ui2_destinations_search_placeholder_text),
                        onQueryChange = {
                            searchInput.value = it
                        },
                        onClearClick = {
                            searchInput.value = TextFieldValue("")
                        }
                    )

                    // This view also appears when the items list is empty and the query is blank,
                    // as in the preview below.
                    if (visibleItems.isEmpty()) {
                        EmptySearchResultView(searchQuery = searchInput.value.text)
                    } else {
                        LazyColumn(modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = Design.Spacing.M.dp, vertical = Design.Spacing.S.dp)
                        ) {
                            // The last row gets no divider. With three items, dividers follow
                            // indices 0 and 1 but not 2.
                            itemsIndexed(visibleItems) { index, item ->
                                CountryItem(
                                    model = item,
                                    rewardAmount = rewardAmount,
                                    isHorizontalDividerVisible = index != visibleItems.lastIndex
                                )
                            }
                        }
                    }
                }
            }
        }
    )
}

/**
 * Shows the toolbar over the centred error view. The back button is the only action and sends
 * OnNavigateUp through the caller.
 */
@Composable
private fun ErrorScreen(
    rewardName: String,
    onCloseClick: () -> Unit,
) {
    Scaffold(
        modifier = Modifier.background(Design.Colors.Naturals.White.color),
        topBar = {
            BratevoToolbar(
                titleConfiguration = BratevoToolbar.TitleConfiguration.Text(
                    title = stringResource(
                        R.string.ui2_region_destinations_bottom_sheet_suffix_coverage_title, rewardName
                    )
                ),
                backgroundColor = Design.Colors.Surface.Contrast.Light,
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(
                    onClick = onCloseClick
                ),
                windowInsets = WindowInsets(top = 0)
            )
        },
        containerColor = Design.Colors.Surface.Contrast.Light.color,
        content = {
            Column(modifier = Modifier.fillMaxSize(), horizontalAlignment =  Alignment.CenterHorizontally) {
                // Scaffold padding first, then the side margin, so the error view clears the bars.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(it)
                        .padding(horizontal = Design.Spacing.M.dp),
                    contentAlignment = Alignment.Center
                ) {
                    ErrorView()
                }
            }
        }
    )
}

/**
 * Same layout as the error screen: toolbar with a back button over a loading view.
 */
@Composable
private fun LoadingScreen(
    rewardName: String,
    onCloseClick: () -> Unit,
) {
    Scaffold(
        modifier = Modifier.background(Design.Colors.Naturals.White.color),
        topBar = {
            BratevoToolbar(
                titleConfiguration = BratevoToolbar.TitleConfiguration.Text(
                    title = stringResource(
                        R.string.ui2_region_destinations_bottom_sheet_suffix_coverage_title, rewardName
                    )
                ),
                backgroundColor = Design.Colors.Surface.Contrast.Light,
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(
                    onClick = onCloseClick
                ),
                windowInsets = WindowInsets(top = 0)
            )
        },
        containerColor = Design.Colors.Surface.Contrast.Light.color,
        content = {
            Column(modifier = Modifier.fillMaxSize(), horizontalAlignment =  Alignment.CenterHorizontally) {
                // The Scaffold padding goes on the loading view itself rather than on a wrapping
                // box as in the error screen. Because the Column centres only horizontally, any
                // vertical placement is left to the loading view.
                DefaultLoadingView(modifier = Modifier.padding(it))
            }
        }
    )
}

/**
 * Draws one country row: the flag and name, a pin for the current location, the per-GB rate, and
 * the data that rewardAmount buys at that rate.
 */
@Composable
private fun CountryItem(
    model: NonOriginRatesUIModel,
    rewardAmount: Dollar,
    isHorizontalDividerVisible: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Design.Spacing.M.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight gives the name side all the width the right part leaves free, so the rate and
        // data texts keep their natural width.
        Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
            CountryWithIconView(
                countryCode = model.country.isoAlpha2Code,
                textStyle = Design
                    .StyleBuilder()
                    .size14()
                    .weightMedium()
                    .setColor(Design.Colors.Text.Primary)
            )

            // The pin appears only for the current location. Its null contentDescription keeps it
            // out of accessibility announcements.
            if (model.isCurrentLocation) {
                Row(
                    modifier = Modifier.wrapContentWidth(),
                    verticalAlignment = Alignment.Top
                ) {
                    Spacer(modifier = Modifier.width(Design.Spacing.S.dp))

                    Icon(
                        painter = painterResource(id = R.drawable.marker_pin_02),
                        contentDescription = null,
                        modifier = Modifier.size(Design.IconSize.XSmall.dp),
                        tint = Design.Colors.Icon.Tertiary.color
                    )
                }
            }
        }

        Row(
            modifier = Modifier.wrapContentWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(Design.Spacing.S.dp))

            // The data text is computed on every composition of this row from the row's rate and
            // the reward amount via CellularDataCalculator.maxData, then formatted by
            // CellularDataPrinter. Nothing is remembered between compositions.
            ListItemRightPart(
                rateText = "${model.rate.toStringWithSign()}/GB",
                calculatedText = CellularDataPrinter(
                    CellularDataCalculator(model.rate)
                        .maxData(rewardAmount)
                ).print()
            )
        }
    }

    // The divider sits after the Row, so it lies outside the row's vertical padding and spans the
    // full item width.
    if (isHorizontalDividerVisible) {
        HorizontalDivider(thickness = Design.Stroke.Default.dp, color = Design.Colors.Stroke.Gray.Light.color)
    }
}

/**
 * Places the small rate text and the bold data text side by side with a small gap between them.
 */
@Composable
private fun ListItemRightPart(
    rateText: String,
    calculatedText: String
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            modifier = Modifier.wrapContentWidth(),
            text = rateText,
            style = Design
                .StyleBuilder()
                .size12()
                .weightRegular()
                .setColor(Design.Colors.Text.Tertiary)
                .build()
        )

        Spacer(modifier = Modifier.width(Design.Spacing.S.dp))

        Text(
            modifier = Modifier.wrapContentWidth(),
            text = calculatedText,
            style = Design
                .StyleBuilder()
                .size16()
                .weightBold()
                .setColor(Design.Colors.Text.Primary)
                .alignRight()
                .build()
        )
    }
}

/**
 * The preview supplies LocalLocale as Locale.US. Its empty items list means it renders the
 * empty-result view under the header and search box.
 */
@PreviewLightDark
@Composable
private fun RatesScreenPreview() {
    CompositionLocalProvider(
        LocalLocale provides Locale.US,

    ) {
        NonOriginRatesCoreScreen(
            items = emptyList(),
            rewardAmount = Dollar(4f),
            rewardName = "Dubai",
            onCloseClick = { }
        )
    }
}

/**
 * The back-button lambda is empty, so tapping it in the preview does nothing.
 */
@PreviewLightDark
@Composable
private fun LoadingPreview() {
    LoadingScreen("RewardName") {

    }
}

/**
 * The back-button lambda is empty here as well, so the preview shows only the toolbar and the
 * centred error view.
 */
@PreviewLightDark
@Composable
private fun ErrorPreview() {
    ErrorScreen("RewardName") {

    }
}
