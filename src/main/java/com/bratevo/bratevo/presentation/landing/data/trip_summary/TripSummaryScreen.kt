/*
 * Shows the trip summary screen of the data tab using the activity-scoped DataViewModel, so every
 * destination in the same activity that requests it gets the same instance and state.
 * TripSummaryScreen collects the view model's UI state, turns one-shot events into navigation, and
 * picks between a loading screen and TripSummaryCoreScreen. Back clicks are sent to the view model
 * as an intent rather than navigating directly, and the resulting NavigateBack event performs the
 * navigation. The core screen is stateless, so the previews can drive it with mock or null data.
 */
package com.bratevo.bratevo.presentation.landing.data.trip_summary

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.crowdin.platform.Crowdin
import com.bratevo.bratevo.R
import com.bratevo.bratevo.data.remote.mapper.getFormattedUpdateTime
import com.bratevo.bratevo.presentation.landing.data.DataTabEvent
import com.bratevo.bratevo.presentation.landing.data.DataTabIntent
import com.bratevo.bratevo.presentation.landing.data.DataViewModel
import com.bratevo.bratevo.presentation.landing.data.usage.DataDetailLoadingScreen
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun TripSummaryScreen(navController: NavController, dataViewModel: DataViewModel = hiltViewModel(LocalActivity.current as ComponentActivity)) {
    val state by dataViewModel.uiState.collectAsStateWithLifecycle()

    val context = LocalContext.current
    // remember has no keys, so the text is computed once when the screen enters composition and is
    // not refreshed on later recompositions; the Crowdin-wrapped context supplies the translated
    // strings.
    val lastUpdatedText =
        remember {
            getFormattedUpdateTime(Crowdin.wrapContext(context))
        }

    // Restarts whenever state.event changes. The event is cleared before the check so that a
    // NavigateBack is consumed once. Clearing changes the key again and relaunches the effect,
    // which does nothing unless the cleared value is NavigateBack.
    LaunchedEffect(state.event) {
        dataViewModel.clearEvent()
        if (state.event == DataTabEvent.NavigateBack) {
            navController.navigateUp()
        }
    }

    // Both branches send the same back intent, so back still works while loading.
    if (state.tabState.isLoading) {
        DataDetailLoadingScreen(
            stringResource(R.string.data_trip_summaries_screen_title),
            { dataViewModel.onIntent(DataTabIntent.OnBackClick) }
        )
    } else {
        TripSummaryCoreScreen(
            state.tabState.tripSummaries,
            lastUpdatedText,
            { dataViewModel.onIntent(DataTabIntent.OnBackClick) }
        )
    }
}

@Composable
internal fun TripSummaryCoreScreen(tripSummaries: TripSummariesUiModel?, lastUpdatedText: String, onBackClick: () -> Unit) {
    Scaffold(
        topBar = {
            BratevoToolbar(
                backgroundColor = Design.Colors.Surface.Contrast.Light,
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(onClick = onBackClick)
            )
        },
        content = { padding ->
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(color = Design.Colors.Surface.Contrast.Light.color)
                        .padding(padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BratevoTitle(title = stringResource(id = R.string.data_trip_summaries_screen_title))
                // With null summaries only the title is shown, as the empty preview demonstrates.
                if (tripSummaries != null) {
                    TripInfoView(
                        tripSummaries.averageUsagePerTrip,
                        tripSummaries.averageUsagePerDay,
                        tripSummaries.averageDaysPerTrip,
                        modifier = Modifier.padding(Design.Spacing.M.dp)
                    )
                    // weight(1f) gives the list all the column height left below the title and
                    // info view.
                    TripList(tripSummaries.yearGroups, lastUpdatedText, modifier = Modifier.weight(1f))
                }
            }
        }
    )
}

@Preview
@Composable
private fun TripSummaryScreen_Preview() {
    BratevoPreview(backgroundColor = Design.Colors.Surface.Regular.color) {
        TripSummaryCoreScreen(
            tripSummaries = TripSummariesUiModel.mockAllTripSummaries,
            "Last updated: 12/03/2025",
            {}
        )
    }
}

/**
 * Exercises the null branch: the toolbar and title only, with no trip info or list.
 */
@Preview
@Composable
private fun TripSummaryScreenEmpty_Preview() {
    BratevoPreview(backgroundColor = Design.Colors.Surface.Regular.color) {
        TripSummaryCoreScreen(
            tripSummaries = null,
            "Last updated: 12/03/2025",
            {}
        )
    }
}
