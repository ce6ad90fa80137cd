/*
 * Shows the home-country data usage detail page, driven by the shared DataViewModel.
 * HomeCountryUsageScreen collects the view model's UI state and picks either a loading screen or
 * HomeCountryUsageCoreScreen. Back clicks go to the view model as an OnBackClick intent rather
 * than navigating directly. Navigation happens only when the state carries a NavigateBack event,
 * which a LaunchedEffect handles. The core screen is stateless, so the preview can render it with
 * fixed inputs.
 */
package com.bratevo.bratevo.presentation.landing.data.home_usage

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewFontScale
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
fun HomeCountryUsageScreen(
    navController: NavController,
    dataViewModel: DataViewModel = hiltViewModel(LocalActivity.current as ComponentActivity),
) {
    val state = dataViewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The timestamp text is computed once and kept across recompositions, so it does not change
    // while this screen stays in the composition, even if the state updates.
    val lastUpdatedText = remember {
        getFormattedUpdateTime(Crowdin.wrapContext(context))
    }

    // Restarts whenever the event changes. The event is cleared first, so the same event value can
    // arrive again later and still trigger this effect.
    LaunchedEffect(state.value.event) {
        dataViewModel.clearEvent()

        if (state.value.event == DataTabEvent.NavigateBack) {
            navController.navigateUp()
        }
    }

    // While loading, a placeholder with the same title and a working back button is shown instead
    // of the usage content.
    if (state.value.tabState.isLoading) {
        DataDetailLoadingScreen(
            title = stringResource(id = R.string.data_home_usage_screen_title),
            onBackClick = remember(dataViewModel) {
                { dataViewModel.onIntent(DataTabIntent.OnBackClick) }
            },
        )
    } else {
        HomeCountryUsageCoreScreen(
            homeCountryUsage = state.value.tabState.homeCountryUsage,
            lastUpdatedText = lastUpdatedText,
            onBackClick = remember(dataViewModel) {
                { dataViewModel.onIntent(DataTabIntent.OnBackClick) }
            },
        )
    }
}

/**
 * Stateless body that receives data and callbacks only.
 */
@Composable
internal fun HomeCountryUsageCoreScreen(
    homeCountryUsage: HomeCountryUsageUiModel?,
    lastUpdatedText: String,
    onBackClick: () -> Unit,
) {
    Scaffold(
        topBar = {
            BratevoToolbar(
                backgroundColor = Design.Colors.Surface.Contrast.Light,
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(
                    onClick = onBackClick,
                ),
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Design.Colors.Surface.Contrast.Light.color)
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BratevoTitle(
                title = stringResource(id = R.string.data_home_usage_screen_title),
            )
            // With no usage model, only the toolbar and the title are drawn.
            if (homeCountryUsage != null) {
                HomeCountryUsageInfoView(
                    averageUsagePerDay = homeCountryUsage.averageUsagePerDay,
                    totalUsage = homeCountryUsage.totalUsage,
                    modifier = Modifier
                        .padding(Design.Spacing.M.dp),
                )
                // The weight gives the list all the height left below the title and the summary.
                HomeCountryUsageList(
                    yearGroups = homeCountryUsage.yearGroups,
                    lastUpdatedText = lastUpdatedText,
                    modifier = Modifier
                        .weight(1f),
                )
            }
        }
    }
}

/**
 * Renders with null usage, so the preview shows only the empty layout at each font scale.
 */
@PreviewFontScale
@Composable
private fun HomeCountryUsageScreen_Preview() {
    BratevoPreview(
        backgroundColor = Design.Colors.Surface.Regular.color,
    ) {
        HomeCountryUsageCoreScreen(
            homeCountryUsage = null,
            lastUpdatedText = "",
            onBackClick = {},
        )
    }
}
