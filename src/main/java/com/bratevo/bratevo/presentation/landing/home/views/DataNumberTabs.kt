/*
 * Shows a background column with a two-button segmented control above one of two tab bodies:
 * HomeTabData when the selected index is 0, HomeTabNumber otherwise. The selected index lives in
 * remembered local state, so a tap switches the body right away and then reports the new index
 * through onTabChanged. All other callbacks are passed through to the tab bodies, and none is
 * called here. isLoading both shimmers the control and is passed down to whichever tab is shown.
 * Two previews render each tab with null or empty data under a US locale.
 */
package com.bratevo.bratevo.presentation.landing.home.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.domain.model.UserCurrentLocation
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.ui.component.SegmentedControl
import com.bratevo.bratevo.ui.component.SegmentedControlButton
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel
import com.bratevo.bratevo.ui.theme.Design
import com.valentinilk.shimmer.shimmer
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import java.util.Locale

/**
 * currentSelection is read once as the starting index. Each callback goes only to the tab that
 * takes it, except onTotalClick and onSeeAllRatesClick, which both tabs receive.
 */
@Composable
fun DataNumberTabs(
    currentSelection: Int,
    isLoading: Boolean,
    userCurrentLocation: UserCurrentLocation?,
    homeCardDataModel: HomeCardUiModel?,
    userNumbers: ImmutableList<UserNumbersModel.HasNumber>?,
    onTabChanged: (Int) -> Unit,
    onRequestLocationPermission: () -> Unit,
    onOpenSettings: (Boolean) -> Unit,
    onTotalClick: () -> Unit,
    onVerifyNumberClick: () -> Unit,
    onGetANumberClick: () -> Unit,
    onSeeAllRatesClick: () -> Unit,
    onAddCreditClick: () -> Unit,
    onGetAPlanClick: () -> Unit,
    onPlanClick: (HomeCardUiModel.Source.Plan) -> Unit,
    onRewardClick: (HomeCardUiModel.Source.Reward) -> Unit,
) {
    // The contrast background covers the top spacer, the tab control and the active tab body
    // together.
    Column(modifier = Modifier.background(color = Design.Colors.Surface.Contrast.Medium.color)) {
        // The selected tab is held locally; currentSelection only seeds it on first composition.
        var selected by remember { mutableIntStateOf(currentSelection) }
        Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

        Box {
            // Shimmer is added only while loading, and padding is applied in both cases, so the
            // control keeps the same insets when loading ends.
            SegmentedControl(
                modifier = (if (isLoading) Modifier.shimmer()
                else Modifier).padding(horizontal = Design.Spacing.M.dp)
            ) {
                // The label order sets the indices: data is 0 and number is 1, which matches the
                // selected == 0 check below. A tap writes the local state before calling
                // onTabChanged, so the body switches even if the parent ignores the callback.
                // Tapping the current tab still calls onTabChanged with the same index.
                listOf(
                    stringResource(R.string.home_screen_tabs_data),
                    stringResource(R.string.home_screen_tabs_number)
                ).let { labels ->
                    labels.forEachIndexed { index, label ->
                        SegmentedControlButton(
                            onClick = {
                                selected = index
                                onTabChanged(index)
                            },
                            text = label,
                            selected = index == selected
                        )
                    }
                }
            }
        }
        // Any value other than 0 shows the number tab. For example, a currentSelection of 2 shows
        // HomeTabNumber, but neither button is drawn as selected, because only 0 and 1 match a
        // label index.
        if (selected == 0) {
            // Only the data tab gets the plan, reward, credit, location-permission and settings
            // callbacks.
            HomeTabData(
                isLoading = isLoading,
                userCurrentLocation = userCurrentLocation,
                homeCardDataModel = homeCardDataModel,
                onTotalClick = onTotalClick,
                onAddCreditClick = onAddCreditClick,
                onGetAPlanClick = onGetAPlanClick,
                onPlanClick = onPlanClick,
                onRewardClick = onRewardClick,
                onSeeAllRatesClick = onSeeAllRatesClick,
                onRequestLocationPermission = onRequestLocationPermission,
                onOpenSettings = onOpenSettings
            )
        } else {
            // userNumbers may be null or empty and is passed on as given, along with the
            // number-specific callbacks.
            HomeTabNumber(
                homeCardDataModel = homeCardDataModel,
                userNumbers = userNumbers,
                isLoading = isLoading,
                userCurrentLocation = userCurrentLocation,
                onTotalClick = onTotalClick,
                onGetANumberClick = onGetANumberClick,
                onVerifyNumberClick = onVerifyNumberClick,
                onSeeAllRatesClick = onSeeAllRatesClick
            )
        }
    }
}

/**
 * Starts on the data tab (index 0) with a null location and a null card model. Unlike the
 * number-tab preview, this function is public.
 */
@Composable
@Preview(showBackground = true)
fun PreviewDataNumberTabs_DataSelected() {
    // Fixes LocalLocale to US so that any content below that reads it renders the same way on
    // every machine.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        DataNumberTabs(
            currentSelection = 0,
            isLoading = false,
            userCurrentLocation = null,
            homeCardDataModel = null,
            userNumbers = persistentListOf(),
            onTabChanged = {},
            onRequestLocationPermission = {},
            onOpenSettings = {},
            onTotalClick = {},
            onVerifyNumberClick = {},
            onGetANumberClick = {},
            onSeeAllRatesClick = {},
            onAddCreditClick = {},
            onGetAPlanClick = {},
            onPlanClick = {},
            onRewardClick = {}
        )
    }
}

/**
 * Seeds index 1, so the number tab is shown with an empty numbers list and a null card model.
 */
@Composable
@Preview(showBackground = true)
private fun PreviewDataNumberTabs_NumberSelected() {
    // Uses the same fixed US locale as the data-tab preview.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        DataNumberTabs(
            currentSelection = 1,
            isLoading = false,
            userCurrentLocation = null,
            homeCardDataModel = null,
            userNumbers = persistentListOf(),
            onTabChanged = {},
            onRequestLocationPermission = {},
            onOpenSettings = {},
            onTotalClick = {},
            onVerifyNumberClick = {},
            onGetANumberClick = {},
            onSeeAllRatesClick = {},
            onAddCreditClick = {},
            onGetAPlanClick = {},
            onPlanClick = {},
            onRewardClick = {}
        )
    }
}
