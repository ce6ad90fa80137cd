/*
 * Draws the number tab of the home screen from caller-supplied state. While loading it shows only
 * a placeholder. Otherwise it shows an optional total card, then either the user's numbers or a
 * warning card with actions to get or verify a number. User actions leave only through the four
 * callbacks, and the only state it keeps is one remembered click wrapper.
 */
package com.bratevo.bratevo.presentation.landing.home.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.domain.model.UserCurrentLocation
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.ui.component.home_card.ActionConfig
import com.bratevo.bratevo.ui.component.home_card.HomeCardLoadingView
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel
import com.bratevo.bratevo.ui.component.home_card.HomePhoneNumberCard
import com.bratevo.bratevo.ui.component.home_card.HomeWarningCard
import com.bratevo.bratevo.ui.component.home_card.TotalView
import com.bratevo.bratevo.ui.theme.Design

import java.util.Locale

import kotlinx.collections.immutable.ImmutableList

@Composable
fun HomeTabNumber(
    homeCardDataModel: HomeCardUiModel?,
    userNumbers: ImmutableList<UserNumbersModel.HasNumber>?,
    isLoading: Boolean,
    userCurrentLocation: UserCurrentLocation?,
    onTotalClick: () -> Unit,
    onGetANumberClick: () -> Unit,
    onVerifyNumberClick: () -> Unit,
    onSeeAllRatesClick: () -> Unit,
) {
    // Loading replaces the whole tab, so neither spacer nor any card is drawn until isLoading
    // turns false.
    if (isLoading) {
        HomeCardLoadingView()
    } else {
        // The total card is only shown when the current country is known and has a rate
        if (userCurrentLocation is UserCurrentLocation.Location &&
            userCurrentLocation.currentLocationCountryCode.isNotBlank() &&
            homeCardDataModel != null &&
            homeCardDataModel.isDestinationRateExist
        ) {
            // This spacer sits inside the condition, so a hidden total card also drops its top
            // gap; only the spacer before the numbers area then remains.
            Spacer(Modifier.size(Design.Spacing.S.dp))
            Column(
                modifier = Modifier
                    .padding(horizontal = Design.Spacing.M.dp)
                    .clip(RoundedCornerShape(Design.Radius.Large.dp))
                    .background(Design.Colors.Surface.Regular.color),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The total is always passed as null here. The remember keyed on onTotalClick
                // keeps the wrapper lambda the same across recompositions while the caller passes
                // the same callback instance; a new instance produces a new wrapper.
                TotalView(
                    countryCode = homeCardDataModel.countryCode,
                    total = null,
                    onClick = remember(onTotalClick) { { onTotalClick() } },
                )
            }
        }

        Spacer(Modifier.size(Design.Spacing.S.dp))

        // A null list and an empty list both fall through to the warning card, so
        // HomePhoneNumberCard only ever receives at least one number.
        if (userNumbers != null && userNumbers.isNotEmpty()) {
            HomePhoneNumberCard(
                modifier = Modifier.padding(
                    start = Design.Spacing.M.dp,
                    end = Design.Spacing.M.dp,
                    bottom = Design.Spacing.M.dp,
                ),
                userNumbers = userNumbers,
                onSeeAllRatesClick = onSeeAllRatesClick,
            )
        } else {
            // Both button labels and the texts are resolved with stringResource on each
            // composition, following the current configuration. The primary action maps to
            // onGetANumberClick and the secondary to onVerifyNumberClick.
            HomeWarningCard(
                modifier = Modifier.padding(
                    start = Design.Spacing.M.dp,
                    end = Design.Spacing.M.dp,
                    bottom = Design.Spacing.M.dp,
                ),
                title = stringResource(R.string.home_screen_no_number_title),
                description = stringResource(R.string.home_screen_no_number_desc),
                icon = R.drawable.info_circle_custom_solid,
                primaryAction = ActionConfig(
                    label = stringResource(R.string.home_screen_no_number_first_button),
                    onClick = onGetANumberClick,
                ),
                secondaryAction = ActionConfig(
                    label = stringResource(R.string.home_screen_no_number_second_button),
                    onClick = onVerifyNumberClick,
                ),
            )
        }
    }
}

@Preview
@Composable
private fun PreviewHomeTabNumber() {
    // The preview fixes LocalLocale to Locale.US for anything below that reads it. With
    // homeCardDataModel null the total card stays hidden even though the location is "US", and
    // userNumbers null selects the warning card.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        HomeTabNumber(
            homeCardDataModel = null,
            userNumbers = null,
            isLoading = false,
            userCurrentLocation = UserCurrentLocation.Location(currentLocationCountryCode = "US"),
            onTotalClick = {},
            onGetANumberClick = {},
            onVerifyNumberClick = {},
            onSeeAllRatesClick = {},
        )
    }
}
