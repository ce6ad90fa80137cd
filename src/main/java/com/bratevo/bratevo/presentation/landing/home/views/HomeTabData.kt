/*
 * Picks one state of the home tab's data area and renders it: a loading card, a warning that no
 * rate exists for the destination, a warning that the country could not be resolved, the data
 * card, or a location permission prompt. HomeTabData holds no state of its own; it branches on its
 * three state parameters and passes the click callbacks down to the child views unchanged or
 * wrapped in lambdas. RateIsNotAvailableView is shared by that branch and its own preview, and
 * both previews supply LocalLocale as US.
 */
package com.bratevo.bratevo.presentation.landing.home.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.domain.model.UserCurrentLocation
import com.bratevo.bratevo.ui.component.home_card.HomeCardLoadingView
import com.bratevo.bratevo.ui.component.home_card.HomeCardLocationPermissionView
import com.bratevo.bratevo.ui.component.home_card.HomeCardTotalExpandableView
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel
import com.bratevo.bratevo.ui.component.home_card.HomeWarningCard
import com.bratevo.bratevo.ui.component.home_card.SourceView
import com.bratevo.bratevo.ui.component.home_card.TotalView
import com.bratevo.bratevo.ui.preview.PreviewSamples
import com.bratevo.bratevo.ui.theme.Design
import java.util.Locale

/**
 * The branches are checked in a fixed priority order. A Location with a non-blank country but a
 * null model, and a null location with no missing-rate model, both render nothing.
 */
@Composable
fun HomeTabData(
    isLoading: Boolean,
    userCurrentLocation: UserCurrentLocation?,
    homeCardDataModel: HomeCardUiModel?,
    onTotalClick: () -> Unit,
    onAddCreditClick: () -> Unit,
    onGetAPlanClick: () -> Unit,
    onPlanClick: (HomeCardUiModel.Source.Plan) -> Unit,
    onRewardClick: (HomeCardUiModel.Source.Reward) -> Unit,
    onSeeAllRatesClick: () -> Unit,
    onRequestLocationPermission: () -> Unit,
    onOpenSettings: (Boolean) -> Unit,
) {

    // Loading takes priority over every other state, so a stale model or location is hidden while
    // loading.
    if (isLoading) {

        HomeCardLoadingView()

    } else {

        // This check runs before any location check. A missing destination rate is therefore shown
        // even when the location is null or permission is pending.
        if (homeCardDataModel != null &&
            !homeCardDataModel.isDestinationRateExist
        ) {
            RateIsNotAvailableView(
                countryCode = homeCardDataModel.countryCode
            )
        } else if (userCurrentLocation is UserCurrentLocation.Location) {

            // Location is known but its country could not be resolved
            if (userCurrentLocation.currentLocationCountryCode.isBlank()) {

                // Uses the same outer padding and icon as RateIsNotAvailableView, so both warnings
                // line up.
                HomeWarningCard(
                    modifier = Modifier.padding(
                        start = Design.Spacing.M.dp,
                        top = Design.Spacing.S.dp,
                        end = Design.Spacing.M.dp,
                        bottom = Design.Spacing.M.dp
                    ),
                    title = stringResource(R.string.home_screen_tabs_no_gps_error_title),
                    description = stringResource(R.string.home_screen_tabs_no_gps_error_description),
                    icon = R.drawable.info_circle_custom_solid,
                    contentPadding = PaddingValues(Design.Spacing.M.dp)
                )

            } else if (homeCardDataModel != null) {

                // Gap above the card, drawn only when the card itself is drawn.
                Spacer(modifier = Modifier.size(Design.Spacing.S.dp))

                // Modifier order matters here. Padding comes first so the margin stays outside the
                // clip, and clip comes before background so the surface colour takes the rounded
                // corners.
                Column(
                    modifier = Modifier
                        .padding(horizontal = Design.Spacing.M.dp, vertical = 0.dp)
                        .clip(RoundedCornerShape(Design.Radius.Large.dp))
                        .background(Design.Colors.Surface.Regular.color),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {


                    // The callback is wrapped in a new lambda rather than passed directly, so
                    // TotalView never receives the caller's reference.
                    TotalView(
                        countryCode = homeCardDataModel.countryCode,
                        total = homeCardDataModel.total,
                        onClick = { onTotalClick() }
                    )

                    // The expandable part is optional. When present it sits inside the same
                    // rounded surface as the total.
                    homeCardDataModel.totalExpandable?.let {
                        HomeCardTotalExpandableView(
                            model = it,
                            onAddCreditClick = { onAddCreditClick() },
                            onGetAPlanClick = { onGetAPlanClick() },
                        )
                    }
                }

                Spacer(modifier = Modifier.size(Design.Spacing.S.dp))

                // Source is optional. The trailing spacer is inside the let, so it is added only
                // when SourceView is drawn.
                homeCardDataModel.source?.let {
                    SourceView(
                        modifier = Modifier.padding(horizontal = Design.Spacing.M.dp, vertical = 0.dp),
                        source = it,
                        onPlanClick = onPlanClick,
                        onRewardClick = onRewardClick,
                        onSeeAllRatesClick = { onSeeAllRatesClick() }
                    )

                    Spacer(modifier = Modifier.padding(Design.Spacing.S.dp))
                }
            }
        } else if (userCurrentLocation != null) {
            // Reached for any non-null location state that is not UserCurrentLocation.Location.
            // The whole state object is handed over so the view can choose between requesting
            // permission and opening settings.
            HomeCardLocationPermissionView(
                modifier = Modifier.padding(
                    start = Design.Spacing.M.dp,
                    top = Design.Spacing.S.dp,
                    end = Design.Spacing.M.dp,
                    bottom = Design.Spacing.M.dp
                ),
                userCurrentLocation = userCurrentLocation,
                onRequestLocationPermission = onRequestLocationPermission,
                onOpenSettings = onOpenSettings
            )
        }
    }
}

/**
 * Builds the title by formatting the string resource with countryCode.getCountryName(), and uses
 * the same padding and icon as the no-GPS warning.
 */
@Composable
internal fun RateIsNotAvailableView(
    countryCode: String
) {
    HomeWarningCard(
        modifier = Modifier.padding(
            start = Design.Spacing.M.dp,
            top = Design.Spacing.S.dp,
            end = Design.Spacing.M.dp,
            bottom = Design.Spacing.M.dp
        ),
        title = stringResource(
            R.string.rate_is_not_available_view_title, countryCode.getCountryName()
        ),
        description = stringResource(R.string.rate_is_not_available_view_desc),
        icon = R.drawable.info_circle_custom_solid,
        contentPadding = PaddingValues(Design.Spacing.M.dp)
    )
}


/**
 * Copies the sample model with a plan source so that SourceView appears in the preview.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewHomeTabData() {
    // getCountryName and other locale-aware text read LocalLocale, so fixing it to US keeps the
    // preview output stable.
    CompositionLocalProvider(LocalLocale provides Locale.US) {

        val homeCardDataModel = PreviewSamples.homeCardUiModelAlmostOutOfData.copy(
            source = PreviewSamples.sourcePlan
        )

        // A non-blank country code skips the no-GPS warning, so with a non-null model the preview
        // reaches the data card branch.
        val location = UserCurrentLocation.Location(
            currentLocationCountryCode = "US"
        )

        HomeTabData(
            isLoading = false,
            userCurrentLocation = location,
            homeCardDataModel = homeCardDataModel,
            onTotalClick = {},
            onAddCreditClick = {},
            onGetAPlanClick = {},
            onPlanClick = {},
            onRewardClick = {},
            onSeeAllRatesClick = {},
            onRequestLocationPermission = {},
            onOpenSettings = {}
        )
    }
}


@Preview(showBackground = true)
@Composable
private fun RateIsNotAvailablePreview() {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        // Renders the warning title formatted with the name produced for "US".
        RateIsNotAvailableView(
            countryCode = "US"
        )
    }
}
