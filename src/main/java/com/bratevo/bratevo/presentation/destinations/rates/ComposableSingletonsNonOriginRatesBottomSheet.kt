/*
 * Holds four fixed composable lambdas for the non-origin rates bottom sheet. One renders
 * NonOriginRatesCoreScreen with sample data, two take PaddingValues and show a loading view or a
 * centered error view inside that padding, and one draws nothing. Storing them as fields of a
 * single object means every reference gets the same lambda instance. They share no state, and a
 * caller simply invokes whichever one fits inside a composition.
 */
package com.bratevo.bratevo.presentation.destinations.rates

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bratevo.bratevo.domain.model.Country
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumberType
import com.bratevo.bratevo.presentation.common_views.ErrorView
import com.bratevo.bratevo.ui.component.DefaultLoadingView
import com.bratevo.bratevo.ui.preview.PreviewSamples
import com.bratevo.bratevo.ui.theme.Design

object ComposableSingletonsNonOriginRatesBottomSheet {
    /**
     * All four callbacks are no-ops and selectedPhoneNumber is null, so this screen shows static
     * sample data that does not react to taps, tab changes or phone selection.
     */
    internal val lambda1140139432: @Composable () -> Unit = @Composable {
        NonOriginRatesCoreScreen(
            userBalance = Dollar(20.09),
            selectedTab = NonOriginRatesPageOptions.Tab.Data(),
            visibleTabs = listOf(NonOriginRatesPageOptions.Tab.Data()),
            phoneNumbers = listOf(
                PhoneNumber("US", PreviewSamples.PHONE_LIB_NUMBER, PhoneNumberType.Bratevo),
                PhoneNumber("US", PreviewSamples.PHONE_LIB_NUMBER, PhoneNumberType.Verified)
            ),
            selectedPhoneNumber = null,
            isPhoneNumbersInfoVisible = false,
            preSelectedBalanceIndex = 0,
            isCallInfoTextVisible = false,
            visibleBalanceType = NonOriginRatesPageOptions.BalanceType.Single,
            items = listOf(
                NonOriginRatesUIModel(Country("us", ""), "US Vodafone", true, false, Dollar(0.26)),
                NonOriginRatesUIModel(Country("kk", "Northern Cyprus"), "KK Vodafone Mobile", true, true, Dollar(119.34)),
                NonOriginRatesUIModel(Country("tr", "Türkiye"), "tr", true, true, Dollar(119.34))
            ),
            onCloseClick = {},
            onTabChanged = {},
            onPhoneNumberInfoDismissClick = {},
            onPhoneNumberChanged = {}
        )
    }

    /**
     * The incoming padding is applied to the loading view so it stays inside the area the caller
     * reserves.
     */
    internal val lambda402068826: @Composable (innerPadding: PaddingValues) -> Unit = @Composable { innerPadding ->
        DefaultLoadingView(
            modifier = Modifier.padding(innerPadding)
        )
    }

    /**
     * The body is empty, so invoking this lambda emits no UI.
     */
    internal val lambda1336514537: @Composable () -> Unit = @Composable {
    }

    /**
     * The caller's padding is applied first and the horizontal Design.Spacing.M inset second, so
     * the two add together; the Box fills what remains and centers its child.
     */
    internal val lambda1740256818: @Composable (innerPadding: PaddingValues) -> Unit = @Composable { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(
                    horizontal = Design.Spacing.M.dp
                ),
            contentAlignment = Alignment.Center
        ) {
            // ErrorView is called with no arguments, so it relies entirely on its own defaults.
            ErrorView()
        }
    }
}
