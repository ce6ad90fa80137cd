/*
 * Shows a user's purchased plans under two tabs, with loading, error and empty states.
 * UserPlansScreen collects the view model's state, turns one-off events into navigation, sends
 * Init on first entry and passes plain values and intent lambdas to UserPlansCoreScreen.
 * UserPlansCoreScreen keeps no state of its own, so the preview can drive it with fixed sample
 * data.
 */
package com.bratevo.bratevo.presentation.profile.plans

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.domain.model.PurchasedUserPlanModel
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.ui.component.DefaultEmptyList
import com.bratevo.bratevo.ui.component.DefaultErrorView
import com.bratevo.bratevo.ui.component.DefaultLoadingView
import com.bratevo.bratevo.ui.component.BratevoTabs
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.component.UserPlanView
import com.bratevo.bratevo.ui.preview.PreviewSamples
import com.bratevo.bratevo.ui.theme.Design
import java.util.Locale

@Composable
fun UserPlansScreen(navController: NavController, viewModel: UserPlansViewModel = hiltViewModel()) {
    // Collection is lifecycle-aware, so state updates are not collected while the screen is below
    // the started state.
    val state = viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on the event, so the block reruns only when the event value changes; an event equal to
    // the previous one does not restart it.
    LaunchedEffect(state.value.event) {
        viewModel.clearEvent()
        when(state.value.event) {

            // NavigateUp is matched by equality and NavigateToDetail by type; the explicit cast is
            // needed because state.value is read again rather than smart-cast.
            UserPlansEvent.NavigateUp -> navController.navigateUp()
            is UserPlansEvent.NavigateToDetail -> navController.navigate(Screens.PlanDetail((state.value.event as UserPlansEvent.NavigateToDetail).item))
            else -> {}
        }
    }

    // The Unit key runs this once per entry into composition, and the isInitialRequestSent check
    // sends Init only while the state says no initial request has gone out.
    LaunchedEffect(Unit) {
        if (!state.value.isInitialRequestSent) {
            viewModel.onIntent(UserPlansIntent.Init)
        }
    }

    // Arguments are positional and follow the core screen's parameter order; any non-null
    // errorModel becomes isError = true.
    UserPlansCoreScreen(
        state.value.isLoading,
        state.value.errorModel != null,
        state.value.selectedTabIndex,
        state.value.items,
        { viewModel.onIntent(UserPlansIntent.OnCloseClick) },
        { item -> viewModel.onIntent(UserPlansIntent.OnDetailClick(item)) },
        { tabIndex -> viewModel.onIntent(UserPlansIntent.OnTabChanged(tabIndex)) },
    )
}

/**
 * Holds no state of its own; everything it shows comes from its parameters, and every user action
 * is reported through the callbacks.
 */
@Composable
internal fun UserPlansCoreScreen(
    isLoading: Boolean,
    isError: Boolean,
    selectedTabIndex: Int,
    items: List<PurchasedUserPlanModel>,
    onBackClick: () -> Unit,
    onItemClick: (PurchasedUserPlanModel) -> Unit,
    onTabChanged: (Int) -> Unit
) {
    // List order sets the tab indexes: the first title is index 0 and the second is index 1, which
    // the list below treats as expired.
    val tabs = listOf(
        stringResource(R.string.ui2_local_plan_tab1_title),
        stringResource(R.string.ui2_local_plan_tab2_title)
    )

    Scaffold(
        topBar = {
            BratevoToolbar(
                backgroundColor = Design.Colors.Surface.Regular,
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(onBackClick),
            )
        },
        containerColor = Design.Colors.Surface.Regular.color
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            BratevoTitle(title = stringResource(R.string.product_plan))

            BratevoTabs(
                backgroundColor = Design.Colors.Naturals.White,
                tabs = tabs,
                selectedTabIndex = selectedTabIndex,
                onTabChanged = onTabChanged
            )

            // Branches are checked in order, so loading wins over error and error wins over empty;
            // isLoading = true with isError = true shows only the loading view.
            when {
                isLoading -> {
                    DefaultLoadingView()
                }
                isError -> {
                    DefaultErrorView()
                }
                items.isEmpty() -> {
                    DefaultEmptyList()
                }
                else -> {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(Design.Spacing.M.dp),
                        verticalArrangement = Arrangement.spacedBy(Design.Spacing.M.dp)
                    ) {
                        // The index is unused; each row passes its own model to onItemClick.
                        itemsIndexed(items) { index, item ->
                            UserPlanView(model = item, isExpired = selectedTabIndex == 1) {
                                onItemClick(item)
                            }
                        }
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun Preview() {
    // Supplies a fixed US locale to components that read LocalLocale, so the preview renders the
    // same way whatever the device settings are.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        UserPlansCoreScreen(
            isLoading = false,
            isError = false,
            selectedTabIndex = 1,
            items = listOf(
                PurchasedUserPlanModel(plan = PreviewSamples.sourcePlan),
                PurchasedUserPlanModel(plan = PreviewSamples.sourcePlan),
                PurchasedUserPlanModel(plan = PreviewSamples.sourcePlan),
                PurchasedUserPlanModel(plan = PreviewSamples.sourcePlan),
                PurchasedUserPlanModel(plan = PreviewSamples.sourcePlan),
            ),
            onBackClick = {},
            onItemClick = {},
            onTabChanged = {}
        )
    }
}
