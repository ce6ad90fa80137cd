/*
 * Shows the user's purchased rewards and routes their actions back to the view model.
 * UserRewardsScreen collects the view model's UI state, turns one-shot events into navigation, and
 * sends Init once. It then hands plain values and remembered callbacks to the stateless
 * RewardsCoreScreen. RewardsCoreScreen draws a toolbar and title, then either a loading view, an
 * error view, or two tabs above the list built by RewardListContent. Every click or tab change
 * goes back to the view model as an intent, and the screen keeps no state of its own.
 */
package com.bratevo.bratevo.presentation.profile.rewards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.domain.model.CoveragePlan
import com.bratevo.bratevo.domain.model.PurchasedUserRewardModel
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.ui.component.DefaultEmptyList
import com.bratevo.bratevo.ui.component.DefaultErrorView
import com.bratevo.bratevo.ui.component.DefaultLoadingView
import com.bratevo.bratevo.ui.component.BratevoTabs
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.component.UserRewardView
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel
import com.bratevo.bratevo.ui.preview.PreviewSamples
import com.bratevo.bratevo.ui.theme.Design
import java.time.LocalDateTime
import java.util.Locale

@Composable
fun UserRewardsScreen(
    navController: NavController,
    model: UserRewardsViewModel = hiltViewModel()
) {
    val state by model.uiState.collectAsStateWithLifecycle()
    val event = state.event
    // Keyed on the current event, so the block runs again whenever the event value changes. The
    // event is cleared through the view model before navigation is handled.
    LaunchedEffect(event) {
        model.clearEvent()

        when (val event = state.event) {
            UserRewardsEvent.NavigateUp -> {
                navController.navigateUp()
            }

            is UserRewardsEvent.RewardDetail -> {
                navController.navigate(Screens.RewardDetail(event.model))
            }

            // Null means nothing is pending, which is also the case after an event has been
            // cleared.
            null -> Unit
        }
    }

    // Runs each time the screen enters composition. The isInitialized check stops Init from being
    // sent again when a view model that already loaded is reused, for example after navigating
    // back to this screen.
    LaunchedEffect(Unit) {
        if (!state.isInitialized) {
            model.onIntent(UserRewardsIntent.Init)
        }
    }

    val items = state.items

    val loading = state.isLoading
    val isError = state.errorModel != null
    val selectedTabIndex = state.selectedTabIndex
    // Remembering on model keeps the same lambda instances across recompositions, so children that
    // receive them can skip work. New lambdas are made only if the model instance changes.
    val onBackClick = remember(model) { { model.onIntent(UserRewardsIntent.OnCloseClick) } }
    val onTabChanged =
        remember(model) { { index: Int -> model.onIntent(UserRewardsIntent.OnTabChanged(index)) } }
    val onDetailClick = remember(model) {
        { item: PurchasedUserRewardModel ->
            model.onIntent(
                UserRewardsIntent.OnDetailClick(
                    item
                )
            )
        }
    }
    // Arguments are positional, so their order must match RewardsCoreScreen's parameter list
    // exactly.
    RewardsCoreScreen(
        loading,
        isError,
        items,
        onBackClick,
        selectedTabIndex,
        onTabChanged,
        onDetailClick
    )
}

/**
 * Takes only values and callbacks, with no view model, which lets the preview render it directly.
 */
@Composable
private fun RewardsCoreScreen(
    isLoading: Boolean,
    isError: Boolean,
    items: List<PurchasedUserRewardModel>,
    onBackClick: () -> Unit,
    selectedTabIndex: Int,
    onTabChanged: (Int) -> Unit,
    onDetailClick: (PurchasedUserRewardModel) -> Unit
) {

    // The position in this list is the tab index: selectedTabIndex 0 selects the first title and 1
    // selects the second.
    val tabs = listOf(
        stringResource(R.string.ui2_rewards_tab1_title),
        stringResource(R.string.ui2_rewards_tab2_title)
    )

    Scaffold(
        containerColor = Design.Colors.Surface.Regular.color,
        topBar = {
            BratevoToolbar(
                backgroundColor = Design.Colors.Surface.Regular,
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(
                    onClick = onBackClick
                )
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BratevoTitle(title = stringResource(R.string.ui2_rewards_title))
            // Branches are checked in order, so loading wins over error. If both isLoading and
            // isError are true, the loading view is shown. The tabs are hidden in both cases.
            when {
                isLoading -> DefaultLoadingView()
                isError -> DefaultErrorView()
                else -> {
                    BratevoTabs(
                        modifier = Modifier.fillMaxWidth(),
                        backgroundColor = Design.Colors.Surface.Regular,
                        tabs = tabs,
                        selectedTabIndex = selectedTabIndex,
                        onTabChanged = onTabChanged,
                    )
                    // The tabs stay above the empty view, so the user can still switch to the
                    // other tab when the current one has no rewards.
                    if (items.isEmpty()) {
                        DefaultEmptyList()
                    } else {
                        RewardListContent(
                            items = items,
                            onDetailClick = onDetailClick
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun RewardListContent(
    items: List<PurchasedUserRewardModel>,
    onDetailClick: (PurchasedUserRewardModel) -> Unit
) {
    when {
        // This repeats the caller's empty check, so the function also shows the empty view when
        // called directly with an empty list.
        items.isEmpty() -> DefaultEmptyList()
        else -> {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(Design.Spacing.M.dp),
                verticalArrangement = Arrangement.spacedBy(Design.Spacing.M.dp)
            ) {
                // Rows are created by index without keys, so Compose identifies each row by its
                // position rather than by the reward it shows.
                items(items.size) { i ->
                    val item = items[i]
                    UserRewardView(
                        model = item,
                        onClick = remember(item, onDetailClick) { { onDetailClick(item) } }
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    val items = listOf(
        PurchasedUserRewardModel(reward = PreviewSamples.sourceRewardCredit, isRemainingDataDetermined = true),
        PurchasedUserRewardModel(reward = PreviewSamples.sourceRewardData, isRemainingDataDetermined = true),
    )
    // Fixes the locale to US so that any locale-dependent formatting in the rows renders the same
    // way in the preview.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        RewardsCoreScreen(
            isLoading = false,
            isError = false,
            items = items,
            onBackClick = {},
            selectedTabIndex = 0,
            onTabChanged = {},
            onDetailClick = {}
        )
    }
}
