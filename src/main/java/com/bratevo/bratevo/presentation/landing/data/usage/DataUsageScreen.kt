/*
 * Shows the data usage detail screen from the state of a DataViewModel taken from the hosting
 * activity. A loading placeholder is shown until the tab state has loaded, then the usage sections
 * are drawn. Back and "see all" taps go to the view model as intents. The view model answers by
 * placing an event in its state; a LaunchedEffect keyed on that event clears it and navigates to
 * the matching screen. UsageSectionHeader is a separate title row with a tappable action text.
 */
package com.bratevo.bratevo.presentation.landing.data.usage

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.crowdin.platform.Crowdin
import com.bratevo.bratevo.R
import com.bratevo.bratevo.data.remote.mapper.getFormattedUpdateTime
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.landing.data.DataTabEvent
import com.bratevo.bratevo.presentation.landing.data.DataTabIntent
import com.bratevo.bratevo.presentation.landing.data.DataViewModel
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design

/**
 * The view model is requested with the activity as its owner, so every screen asking the same way
 * in that activity gets one shared instance and state; the cast throws if the host is not a
 * ComponentActivity.
 */
@Composable
fun DataUsageScreen(
    navController: NavController,
    dataViewModel: DataViewModel = hiltViewModel(LocalActivity.current as ComponentActivity),
) {
    val state by dataViewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The update time text is formatted once and kept for the lifetime of this composition.
    val lastUpdatedText = remember { getFormattedUpdateTime(Crowdin.wrapContext(context)) }
    val contentState = state.tabState
    // The effect restarts whenever the event value changes; clearing it first lets an equal event
    // later change the key again and navigate once more, while any value other than the four
    // listed does nothing.
    LaunchedEffect(state.event) {
        dataViewModel.clearEvent()
        when (state.event) {
            DataTabEvent.NavigateBack -> navController.navigateUp()
            DataTabEvent.OpenTripSummary -> navController.navigate(Screens.TripSummary)
            DataTabEvent.OpenHomeCountryUsage -> navController.navigate(Screens.HomeCountryUsage)
            DataTabEvent.OpenMonthlyUsage -> navController.navigate(Screens.MonthlyUsage)
            else -> Unit
        }
    }

    // While loading, the placeholder keeps the same title and a working back button, so the user
    // can leave before data arrives.
    if (contentState.isLoading) {
        DataDetailLoadingScreen(
            title = stringResource(R.string.data_usage_screen_title),
            onBackClick = { dataViewModel.onIntent(DataTabIntent.OnBackClick) },
        )
    } else {
        // Once loaded, dataUsage may still be null, which the core screen handles by showing only
        // the title.
        DataUsageCoreScreen(
            dataUsage = contentState.dataUsage,
            lastUpdatedText = lastUpdatedText,
            onBackClick = { dataViewModel.onIntent(DataTabIntent.OnBackClick) },
            onSeeAllTripsClick = { dataViewModel.onIntent(DataTabIntent.OnSeeAllTripsClick) },
            onSeeAllHomeUsageClick = { dataViewModel.onIntent(DataTabIntent.OnSeeAllHomeUsageClick) },
            onSeeTwelveMonthsClick = { dataViewModel.onIntent(DataTabIntent.OnSeeTwelveMonthsClick) },
        )
    }
}

@Composable
private fun DataUsageCoreScreen(
    dataUsage: DataUsageUiModel?,
    lastUpdatedText: String,
    onBackClick: () -> Unit,
    onSeeAllTripsClick: () -> Unit,
    onSeeAllHomeUsageClick: () -> Unit,
    onSeeTwelveMonthsClick: () -> Unit,
) {
    // The Column applies innerPadding after verticalScroll, so the space below the toolbar is part
    // of the scrolled content and moves with it.
    Scaffold(
        topBar = {
            val leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(onBackClick)

            BratevoToolbar(
                backgroundColor = Design.Colors.Surface.Contrast.Light,
                leftSideConfiguration = leftSideConfiguration,
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(Design.Colors.Surface.Contrast.Light.color)
                .padding(innerPadding),
        ) {
            BratevoTitle(
                title = stringResource(R.string.data_usage_screen_title),
            )

            // Without usage data, nothing below the title is drawn, including the last-updated
            // footer.
            if (dataUsage != null) {
                UsageContainer(
                    countries = dataUsage.countries,
                    daysOfUsage = dataUsage.daysOfUsage,
                    totalUsage = dataUsage.totalUsage,
                    modifier = Modifier.padding(Design.Spacing.M.dp),
                )

                // The last trip section is always shown when data exists, unlike the home and
                // monthly sections below.
                LastTripContainer(
                    trip = dataUsage.lastTrip,
                    onSeeAllTripsClick = onSeeAllTripsClick,
                )

                val homeUsage = dataUsage.homeUsage
                // The home usage section is left out entirely when there is no home usage, rather
                // than shown empty.
                if (homeUsage != null) {
                    HomeUsageContainer(
                        trip = homeUsage,
                        onSeeAllHomeUsageClick = onSeeAllHomeUsageClick,
                    )
                }

                // The monthly section is hidden for an empty month list, so its "see twelve
                // months" action is only reachable when at least one month exists.
                if (dataUsage.months.isNotEmpty()) {
                    LastThreeMonthsContainer(
                        months = dataUsage.months,
                        onSeeTwelveMonthsClick = onSeeTwelveMonthsClick,
                    )
                }

                // The footer text comes from the remembered value, so it does not change if the
                // view model's data changes while this screen stays composed.
                Text(
                    text = lastUpdatedText,
                    modifier = Modifier.padding(
                        start = Design.Spacing.M.dp,
                        top = 0.dp,
                        end = Design.Spacing.M.dp,
                        bottom = Design.Spacing.M.dp,
                    ),
                    style = Design.StyleBuilder()
                        .weightRegular()
                        .heightXSmall()
                        .setColor(Design.Colors.Text.Tertiary)
                        .size12()
                        .build(),
                )
            }
        }
    }
}

/**
 * Lays out a section title and an action link on one row, with the action tap passed straight to
 * the caller.
 */
@Composable
fun UsageSectionHeader(
    title: String,
    actionText: String,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Design.Spacing.M.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the title all width left over after the action text, so a long title
        // wraps instead of pushing the action off the row.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            style = Design.StyleBuilder()
                .weightBold()
                .heightRegular()
                .setColor(Design.Colors.Text.Primary)
                .size16()
                .build(),
        )

        // Clickable comes before padding, so the vertical padding lies inside the touch area and
        // enlarges the tap target without changing the visible text.
        Text(
            modifier = Modifier
                .clickable(onClick = onActionClick)
                .padding(horizontal = 0.dp, vertical = Design.Spacing.XS.dp),
            text = actionText,
            style = Design.StyleBuilder()
                .weightBold()
                .heightSmall()
                .setColor(Design.Colors.Text.Link.Link_2)
                .size14()
                .build(),
        )
    }
}

@Preview
@Composable
private fun DataUsageScreen_Preview() {
    // The preview draws only the background surface, because its content block is empty.
    BratevoPreview(
        backgroundColor = Design.Colors.Surface.Regular.color,
    ) {
    }
}
