/*
 * Shows a full-height modal bottom sheet that lists provider capabilities per country, each with
 * its networks, under a search field that filters the list as the user types. The outer sheet owns
 * the sheet state and the search text. The core composable picks the title and lays out the
 * toolbar. The content composable filters the items and renders them in a lazy list. Clearing the
 * search passes through the content's clear handler, which hides the keyboard and drops focus, and
 * then through the sheet's handler, which empties the text.
 */
package com.bratevo.bratevo.presentation.provider_capabilities

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.findCountry
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.domain.model.FakeAlpha2Codes
import com.bratevo.bratevo.ui.component.ProviderCapabilitiesWithCountryView
import com.bratevo.bratevo.ui.component.BratevoSearchInput
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProviderCapabilitiesBottomSheet(
    title: ProviderCapabilitiesBottomSheetTitle,
    items: List<ProviderCapabilityItem>,
    onDismiss: () -> Unit
) {
    // Skipping the partially expanded state makes the sheet open straight to full height instead
    // of stopping halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The query is remembered here rather than inside the content, so it is owned by the sheet and
    // persists across recompositions of the children; it starts empty, so the full list shows
    // first.
    val searchQuery = remember { mutableStateOf(TextFieldValue("")) }

    // The empty dragHandle lambda replaces the default handle with nothing, and statusBarsPadding
    // keeps the sheet's top edge below the status bar.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.statusBarsPadding(),
        sheetState = sheetState,
        containerColor = Design.Colors.Fill.Gray.Regular.color,
        dragHandle = {}
    ) {
        // The clear handler empties the text and puts the cursor at position 0, so the field holds
        // no leftover selection.
        ProviderCapabilitiesCoreBottomSheet(
            title = title,
            searchQuery = searchQuery,
            items = items,
            onDismiss = onDismiss,
            onClearClick = {
                searchQuery.value = TextFieldValue("", TextRange(0))
            }
        )
    }
}

/**
 * Takes the query as MutableState from the caller, so the same state is read for filtering and
 * written by the search field.
 */
@Composable
fun ProviderCapabilitiesCoreBottomSheet(
    title: ProviderCapabilitiesBottomSheetTitle,
    searchQuery: MutableState<TextFieldValue>,
    items: List<ProviderCapabilityItem>,
    onDismiss: () -> Unit,
    onClearClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(Design.Colors.Surface.Regular.color)
            .padding(horizontal = Design.Spacing.L.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title
        BratevoToolbar(
            titleConfiguration = BratevoToolbar.TitleConfiguration.Text(
                title = when (title) {
                    is ProviderCapabilitiesBottomSheetTitle.RewardDestinationsNetworks -> stringResource(
                        R.string.provider_capabilities_bottom_sheet_reward_destinations_networks_title
                    )

                    is ProviderCapabilitiesBottomSheetTitle.SuffixNetworks ->
                        FakeAlpha2Codes.isFake(title.countryCode).let {
                            // isFake yields null for an ordinary country code, which picks the
                            // plain networks title; only a non-null result with isRegion set picks
                            // the region title, and both titles format the code's country name.
                            if (it == null || !it.isRegion)
                                stringResource(
                                    R.string.provider_capabilities_bottom_sheet_networks_title,
                                    title.countryCode.getCountryName()
                                )
                            else stringResource(
                                R.string.provider_capabilities_bottom_sheet_region_networks_title,
                                title.countryCode.getCountryName()
                            )
                        }
                }
            ),
            rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton(onDismiss),
            windowInsets = WindowInsets(top = 0)
        )
        Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

        ProviderCapabilitiesContent(searchQuery, items, onClearClick)
    }
}

@Composable
private fun ProviderCapabilitiesContent(
    searchQuery: MutableState<TextFieldValue>,
    items: List<ProviderCapabilityItem>,
    onClearClick: () -> Unit
) {
    // The focus requester is attached to the search field's modifier so that focus on the field
    // can be addressed.
    val focusRequester = remember { FocusRequester() }
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Filtering is recomputed on every recomposition from the current text; an empty query skips
    // filtering and shows all items unchanged.
    val filteredItems = if (searchQuery.value.text.isEmpty()) {
        items
    } else {
        val query = searchQuery.value.text
        // An item stays if findCountry matches its country name against the query or if any of its
        // network names contains the query, ignoring case; for example, "net" keeps an item with a
        // network named "FastNet".
        items.filter { item ->
            findCountry(item.countryCode.getCountryName(), query) ||
                    item.networks.any { network ->
                        network.name.contains(query, ignoreCase = true)
                    }
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        // The search field is the first lazy item, so it scrolls off together with the rows rather
        // than staying pinned.
        item {
            BratevoSearchInput(
                modifier = Modifier
                    .padding(vertical = Design.Spacing.M.dp)
                    .fillMaxWidth()
                    .height(40.dp)
                    .focusRequester(focusRequester),
                textFieldValue = searchQuery,
                placeholderText = stringResource(R.string.region_destinations_bottom_sheet_searchbar_placeholder),
                onQueryChange = { searchQuery.value = it },
                onClearClick = {
                    softwareKeyboardController?.hide()
                    focusManager.clearFocus()
                    onClearClick()
                }
            )
        }

        item {
            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
        }

        // Rows are built by index so the divider can be tied to position; with three rows, indices
        // 0 and 1 get a divider and 2 does not. An empty filtered list leaves only the search
        // field and the spacer.
        items(filteredItems.size) { index ->
            CapabilityItem(filteredItems[index])

            if (index < filteredItems.lastIndex) {
                HorizontalDivider(
                    thickness = Design.Stroke.Default.dp,
                    color = Design.Colors.Stroke.Gray.Light.color
                )
            }
        }
    }
}

@Composable
private fun CapabilityItem(item: ProviderCapabilityItem) {
    // Country rows use the flag style, with the auto-connect text and the inline divider turned
    // off; the list draws its own dividers between rows.
    ProviderCapabilitiesWithCountryView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Design.Spacing.M.dp),
        countryCode = item.countryCode,
        networks = item.networks,
        isCountryFlagStyle = true,
        isAutoConnectTextVisible = false,
        isInlineDividerVisible = false
    )
}

@Composable
@Preview(locale = "US")
private fun Preview() {
    CompositionLocalProvider(
        LocalLocale provides Locale.US
    ) {
    }
}
