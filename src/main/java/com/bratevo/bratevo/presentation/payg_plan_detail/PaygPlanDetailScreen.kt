/*
 * Shows the pay-as-you-go or country plan detail screen and turns user actions into view-model
 * intents. PaygPlanDetailScreen reads the view model's state and one-shot events, and it handles
 * navigation itself. PaygPlanDetailCoreScreen takes only plain values and a callback, so the
 * previews can render it without a view model. Clicks become PaygPlanDetailIntent values. The view
 * model answers with new state, or with events that go back up to the route function. Content has
 * a set priority: loading first, then error, then data.
 */
package com.bratevo.bratevo.presentation.payg_plan_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.ObserveAsEvents
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.domain.model.error.ErrorModel
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.country_details.views.InAppCallsOnlyView
import com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesPageOptions
import com.bratevo.bratevo.presentation.payg_plan_detail.views.CallTab
import com.bratevo.bratevo.presentation.payg_plan_detail.views.DataTab
import com.bratevo.bratevo.ui.component.DefaultErrorView
import com.bratevo.bratevo.ui.component.DefaultLoadingView
import com.bratevo.bratevo.ui.component.BratevoTabs
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

import java.util.Locale

import kotlinx.coroutines.launch

/**
 * Connects the Hilt view model to the stateless core screen and carries out the navigation events
 * that the view model emits.
 */
@Composable
fun PaygPlanDetailScreen(
    navController: NavController,
    viewModel: PaygPlanDetailViewModel = hiltViewModel(),
) {
    // Collecting with the lifecycle stops state collection while the screen is below the started
    // state, so updates in the background do not recompose.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Events are handled once each as they arrive and are not kept in state, so a navigation does
    // not repeat on recomposition or rotation.
    ObserveAsEvents(viewModel.event) { event ->
        when (event) {
            PaygPlanDetailEvent.NavigateUp -> navController.navigateUp()
            is PaygPlanDetailEvent.NavigateToRates -> {
                // Opens the rates bottom sheet for the event's country with the event's
                // preselected tab. Both Data and Call tabs are always shown, together with the
                // multiple-balance view.
                navController.navigate(
                    Screens.NonOriginRatesBottomSheet(
                        NonOriginRatesPageOptions(
                            displayedBaseCountryCode = event.countryCode,
                            preSelectedTab = event.selectedTab,
                            visibleTabs = listOf(
                                NonOriginRatesPageOptions.Tab.Data(),
                                NonOriginRatesPageOptions.Tab.Call(),
                            ),
                            visibleBalanceType = NonOriginRatesPageOptions.BalanceType.Multiple,
                        ),
                    ),
                )
            }

        }

    }

    // A null country code is passed on as an empty string. The intent lambda is remembered per
    // view model, so the core screen gets the same function reference on every recomposition.
    PaygPlanDetailCoreScreen(
        countryCode = state.countryCode ?: "",
        isPayG = state.isPayG,
        isDataAvailable = state.isDataAvailable,
        isLoading = state.isLoading,
        errorModel = state.errorModel,
        successModel = state.successModel,
        selectedTabIndex = state.selectedTabIndex,
        onViewEvent = remember(viewModel) { viewModel::onIntent }
    )
}

/**
 * Takes no view model, only state values and a single intent callback. This keeps it usable from
 * previews.
 */
@Composable
internal fun PaygPlanDetailCoreScreen(
    countryCode: String,
    isPayG: Boolean,
    isDataAvailable: Boolean,
    isLoading: Boolean,
    selectedTabIndex: Int,
    errorModel: ErrorModel?,
    successModel: PaygPlanDetailState.Success?,
    onViewEvent: (PaygPlanDetailIntent) -> Unit
) {
    // The pager always has exactly two pages, Data and Call. selectedTabIndex is used only when
    // the pager state is first created, so a value of 1 opens on Call at first; later changes to
    // selectedTabIndex do not move the pager.
    val pagerState = rememberPagerState(initialPage = selectedTabIndex) { 2 }
    val coroutineScope = rememberCoroutineScope()

    Scaffold(
        containerColor = Design.Colors.Surface.Contrast.Light.color,
        topBar = {
            Column {
                // The title is the pay-as-you-go title when isPayG is true. Otherwise it is the
                // country name from the country code, then a space, then the plan details title.
                BratevoToolbar(
                    leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton {
                        onViewEvent(
                            PaygPlanDetailIntent.OnBackClick
                        )
                    },
                    titleConfiguration = BratevoToolbar.TitleConfiguration.Text(
                        if (isPayG) stringResource(R.string.country_details_payg_detail_title) else countryCode.getCountryName() + " " + stringResource(R.string.ui2_country_plan_details_title)
                    )
                )
                // Tabs appear only in pay-as-you-go mode. The selected tab follows
                // pagerState.currentPage, so swiping the pager also updates the tab highlight.
                if (isPayG) {
                    BratevoTabs(
                        backgroundColor = Design.Colors.Naturals.White,
                        selectedTabIndex = pagerState.currentPage,
                        tabs = listOf(
                            stringResource(id = R.string.ui2_landing_data_tab_name),
                            stringResource(
                                id = R.string.comparison_table_call,
                            )
                        ),
                        onTabChanged = {
                            coroutineScope.launch {
                                // animateScrollToPage suspends, so it runs in the composition's
                                // coroutine scope. The intent after it is sent at once and does
                                // not wait for the animation to finish.
                                pagerState.animateScrollToPage(it)
                            }

                            onViewEvent(PaygPlanDetailIntent.OnTabChanged(it))
                        }
                    )
                }

            }
        }
    ) { padding ->
        if (isLoading) {
            // Loading wins over everything else. An error view appears only once loading has
            // finished.
            DefaultLoadingView()
        } else {
            if (errorModel != null) {
                DefaultErrorView()
            } else {
                // When there is no error and no success model, the body stays empty. Both previews
                // pass a null success model, so they show only the top bar.
                successModel?.let { model ->
                    if (isDataAvailable) {
                        // Data is available, so Data and Call are shown as swipeable pages inside
                        // the scaffold padding.
                        Box(
                            Modifier
                                .fillMaxSize()
                                .background(Design.Colors.Surface.Regular.color)
                                .padding(padding)
                        ) {
                            HorizontalPager(
                                state = pagerState,
                                modifier = Modifier.fillMaxSize(),
                                verticalAlignment = Alignment.Top,
                            ) { page ->
                                when (page) {
                                    // Page 0 is Data and every other index is Call. The isFromCall
                                    // flag tells the view model which tab the see-all click came
                                    // from. The see-all button on Data is shown only in
                                    // pay-as-you-go mode.
                                    0 -> DataTab(
                                        countryCode = countryCode,
                                        cellularDataModel = model.cellularDataModel,
                                        cellularDataModelsOfRegion = model.cellularDataModelsOfRegion,
                                        onSeeAllRatesClick = {
                                            onViewEvent(PaygPlanDetailIntent.OnSeeAllRatesClick(isFromCall = false))
                                        },
                                        showSeeAllRatesButton = isPayG
                                    )

                                    else -> CallTab(
                                        onSeeAllRatesClick = {
                                            onViewEvent(PaygPlanDetailIntent.OnSeeAllRatesClick(isFromCall = true))
                                        }
                                    )
                                }
                            }
                        }
                    } else {
                        // With no data, there is no pager. An in-app-calls-only notice is stacked
                        // above the Call content in a plain column.
                        Column(
                            Modifier
                                .fillMaxSize()
                                .background(Design.Colors.Surface.Regular.color)
                                .padding(padding)
                        ) {
                            InAppCallsOnlyView()
                            CallTab(
                                onSeeAllRatesClick = {
                                    onViewEvent(PaygPlanDetailIntent.OnSeeAllRatesClick(isFromCall = true))
                                }
                            )
                        }
                    }
                }
            }
        }

    }
}

/**
 * Pay-as-you-go preview under a US locale, with tabs and the Call page selected.
 */
@Preview(showBackground = true)
@Composable
private fun PAG_Preview() {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        PaygPlanDetailCoreScreen(
            countryCode = "US",
            isPayG = true,
            selectedTabIndex = 1,
            isDataAvailable = true,
            isLoading = false,
            errorModel = null,
            successModel = null,
            onViewEvent = {}
        )
    }
}

/**
 * Country plan preview for a French code, with no tabs and a country-based title.
 */
@Preview(showBackground = true)
@Composable
private fun Plan_Preview() {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        PaygPlanDetailCoreScreen(
            isPayG = false,
            countryCode = "FR",
            isDataAvailable = true,
            isLoading = false,
            errorModel = null,
            selectedTabIndex = 1,

            successModel = null,
            onViewEvent = {}
        )
    }
}
