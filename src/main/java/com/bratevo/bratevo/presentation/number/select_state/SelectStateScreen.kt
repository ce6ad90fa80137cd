/*
 * Screen for picking a state within a country, with a search field, recent searches and a
 * clickable state list. SelectStateScreen collects the view model's uiState and turns its events
 * into navigation. It then hands the state to a stateless core screen that sends every user action
 * back as a SelectStateIntent. The core picks loading, error or content. The content picks among
 * the recent-search panel, the empty-result view and the state list, based on search mode, the
 * query text and filteredStates.
 */
package com.bratevo.bratevo.presentation.number.select_state

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.ObserveAsEvents
import com.bratevo.bratevo.domain.model.phone_number.SellableState
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.common_views.EmptySearchResultView
import com.bratevo.bratevo.presentation.destinations.views.RecentSearchesView
import com.bratevo.bratevo.presentation.destinations.views.SearchItemView
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.component.DefaultErrorView
import com.bratevo.bratevo.ui.component.DefaultLoadingView
import com.bratevo.bratevo.ui.component.FlagIcon
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design

// --- Composable section header  ---
@Composable
fun LazyItemScope.SelectStateSectionHeader() {
    // Full-width header with small vertical padding. As an extension on LazyItemScope, it can only
    // be called from inside a lazy list item block.
    Text(
        text = stringResource(id = R.string.select_state_section_header),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = Design.Spacing.S.dp,
            ),
        style = Design.StyleBuilder()
            .size14()
            .weightMedium()
            .setColor(Design.Colors.Text.Primary)
            .build()
    )
}

/**
 * Route-level entry that owns the Hilt view model and navigation. Everything below it receives
 * only plain state and a callback.
 */
@Composable
fun SelectStateScreen(
    navController: NavController,
    viewModel: SelectStateViewModel = hiltViewModel(),
) {
    // Collection is lifecycle-aware, so state updates stop reaching the UI while the screen is
    // below the started state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Events arrive on a separate stream from uiState, so navigation reacts to each emission
    // rather than to whatever the current state holds.
    ObserveAsEvents(viewModel.event) {
        when (it) {
            SelectStateEvent.NavigateUp -> {
                // Back press and the toolbar back button both end here, popping to the previous
                // destination.
                navController.navigateUp()
            }

            is SelectStateEvent.OpenNumberDetail -> {
                // The selected state's code is sent together with the screen's country code as
                // typed route arguments, for example "US" and "CA".
                navController.navigate(
                    Screens.BuyNumberDetail(it.countryCode, it.stateCode)
                )
            }
        }
    }

    // Passing a method reference keeps the core screen free of the view model, which is what lets
    // the preview drive it with fixed state and a no-op callback.
    SelectStateCoreScreen(state = uiState, onIntent = viewModel::onIntent)
}

/**
 * The toolbar is always drawn, so back stays reachable while loading or after an error.
 */
@Composable
private fun SelectStateCoreScreen(
    state: SelectStateState,
    onIntent: (SelectStateIntent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Design.Colors.Surface.Regular.color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        BratevoToolbar(
            titleConfiguration = BratevoToolbar.TitleConfiguration.Text(stringResource(R.string.select_state_screen_title)),
            leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton {
                onIntent(SelectStateIntent.OnBackClick)
            }
        )

        // Order sets precedence: loading beats error, and error beats content. With isLoading true
        // and errorModel set, the spinner is shown and the error is not.
        when {
            state.isLoading -> DefaultLoadingView(modifier = Modifier.fillMaxSize())

            state.errorModel != null -> DefaultErrorView(modifier = Modifier.fillMaxSize())

            else -> SelectStateContent(
                state = state,
                onIntent = onIntent,
            )
        }
    }
}

@Composable
private fun SelectStateContent(
    state: SelectStateState,
    onIntent: (SelectStateIntent) -> Unit,
) {
    // remember keeps one FocusRequester across recompositions, so the search field keeps a stable
    // focus target.
    val searchFocusRequester = remember { FocusRequester() }
    // Only the plain text drives branch choice. The full TextFieldValue, with its cursor and
    // selection, still goes to the field itself.
    val query = state.searchQuery.text

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SearchItemView(
            isSearchEnabled = state.isSearchEnabled,
            searchQuery = state.searchQuery,
            focusRequester = searchFocusRequester,
            onQueryChange = { onIntent(SelectStateIntent.OnQueryChange(it)) },
            onSearchFocusChange = { onIntent(SelectStateIntent.OnSearchFocusChanged(it.isFocused)) },
            onCancelClick = { onIntent(SelectStateIntent.OnCancelSearchClick) },
            placeHolderTextId = R.string.select_state_search_placeholder,
        )

        // Branches are tried in order. With search enabled and an empty query, the recent panel
        // wins even when filteredStates has items. With search off and filteredStates empty, the
        // empty-result view shows with an empty query.
        when {
            state.isSearchEnabled && query.isEmpty() -> {
                // An empty recent list shows a centered hint instead of an empty recents panel.
                if (state.recentSearches.isEmpty()) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Design.Spacing.ML.dp),
                        text = stringResource(R.string.select_state_search_empty_hint),
                        style = Design.StyleBuilder()
                            .size14()
                            .weightRegular()
                            .setColor(Design.Colors.Text.Secondary)
                            .alignCenter()
                            .build()
                    )
                } else {
                    // Tapping a recent entry sends its string back as an intent. Clearing sends a
                    // separate intent, and the list itself is not changed here.
                    RecentSearchesView(
                        recentSearchList = state.recentSearches,
                        onClearRecentsClick = { onIntent(SelectStateIntent.OnClearRecentsClick) },
                        onRecentsSearchClick = { onIntent(SelectStateIntent.OnRecentSearchClick(it)) },
                    )
                }
            }

            state.filteredStates.isEmpty() -> {
                // imePadding keeps this view clear of the on-screen keyboard while the user is
                // typing a query.
                EmptySearchResultView(
                    modifier = Modifier
                        .fillMaxSize()
                        .imePadding(),
                    searchQuery = query,
                )
            }

            else -> {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = Design.Spacing.M.dp),
                ) {
                    // The results title appears only for a non-empty query. Browsing the full list
                    // with search off shows rows without a title.
                    if (query.isNotEmpty()) {
                        item {
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        vertical = Design.Spacing.L.dp
                                    ),
                                text = stringResource(
                                    id = R.string.select_state_search_results_title
                                ),
                                style = Design.StyleBuilder()
                                    .size16()
                                    .weightMedium()
                                    .setColor(Design.Colors.Text.Primary)
                                    .build()
                            )
                        }
                    }

                    // The index is ignored. Each row sends its own SellableState, and the shared
                    // country code decides the flag.
                    itemsIndexed(state.filteredStates) { _, item ->
                        StateListItemView(
                            countryCode = state.countryCode,
                            state = item,
                            onClick = { onIntent(SelectStateIntent.OnStateClick(item)) },
                        )
                        // A divider follows every row, including the last one.
                        HorizontalDivider(color = Design.Colors.Stroke.Gray.Light.color)
                    }
                }
            }
        }
    }
}

/**
 * One tappable row showing a flag, the state name and a trailing chevron, spread to the row's two
 * edges.
 */
@Composable
fun StateListItemView(
    countryCode: String,
    state: SellableState,
    onClick: () -> Unit,
) {
    // clickable comes before padding in the chain, so the touch area includes the vertical
    // padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(vertical = Design.Spacing.M.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The flag comes from the country code rather than the state, so every row in one list
            // shows the same flag.
            FlagIcon(
                countryCode = countryCode,
            )
            Spacer(modifier = Modifier.width(Design.Spacing.SM.dp))
            Text(
                text = state.name,
                style = Design.StyleBuilder()
                    .size14()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Primary)
                    .build()
            )
        }

        // A null contentDescription marks the chevron as decorative, so accessibility services
        // skip it.
        Icon(
            imageVector = Icons.Default.ChevronRight,
            contentDescription = null,
            modifier = Modifier.size(Design.IconSize.Small.dp),
            tint = Design.Colors.Icon.Tertiary.color,
        )
    }
}

@Preview
@Composable
private fun SelectState_Preview() {
    // filteredStates equals states and the query is empty, so the preview renders the plain list
    // with three rows and no results title.
    val mockStates = listOf(
        SellableState(code = "AZ", name = "Arizona"),
        SellableState(code = "CA", name = "California"),
        SellableState(code = "FL", name = "Florida")
    )

    BratevoPreview {
        SelectStateCoreScreen(
            state = SelectStateState(
                countryCode = "US",
                isLoading = false,
                states = mockStates,
                filteredStates = mockStates,
            ),
            onIntent = { }
        )
    }
}
