/*
 * Holds shared composable lambdas for the reward coverage bottom sheet as fields of one object, so
 * every call site reuses the same instances instead of creating new ones. The empty, error and
 * loading content cover the states with no data. The error and loading variants take the
 * scaffold's PaddingValues and apply them first. previewContent builds a fixed sample of three
 * country rates and renders NonOriginRatesCoreScreen with them.
 */
package com.bratevo.bratevo.presentation.profile.rewards.coverage

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bratevo.bratevo.domain.model.Country
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.common_views.ErrorView
import com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesUIModel
import com.bratevo.bratevo.ui.component.DefaultLoadingView
import com.bratevo.bratevo.ui.theme.Design

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsRewardCoverageBottomSheetKt {
    /**
     * A no-op slot for when the sheet has nothing to draw.
     */
    val emptyContent: @Composable () -> Unit = {}

    /**
     * The inner padding is applied before the horizontal M spacing, so the error view is centered
     * inside both insets.
     */
    val errorContent: @Composable (PaddingValues) -> Unit = { innerPadding: PaddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = Design.Spacing.M.dp),
            contentAlignment = Alignment.Center
        ) {
            ErrorView()
        }
    }

    /**
     * Only the scaffold padding is applied here, and the loading view handles its own layout.
     */
    val loadingContent: @Composable (PaddingValues) -> Unit = { innerPadding: PaddingValues ->
        DefaultLoadingView(
            modifier = Modifier.padding(innerPadding)
        )
    }

    /**
     * The sample has three entries, all with coverage and two with noise. The overall price of
     * 20.09 is passed separately rather than summed from the entries, which would give 0.26 +
     * 119.34 + 119.34 = 238.94. The click handler does nothing.
     */
    val previewContent: @Composable () -> Unit = {
        val overAllPrice: Dollar = Dollar(20.09)
        val dummyCountries: List<NonOriginRatesUIModel> = listOf<NonOriginRatesUIModel>(NonOriginRatesUIModel(
            country = Country(
                code = "us",
                displayName = ""
            ),
            destinationOperator = "US Vodafone",
            hasCoverage = true,
            hasNoise = false,
            price = Dollar(
                amountUsd = 0.26
            )
        ), NonOriginRatesUIModel(
            country = Country(
                code = "kk",
                displayName = "Northern Cyprus"
            ),
            destinationOperator = "KK Vodafone Mobile",
            hasCoverage = true,
            hasNoise = true,
            price = Dollar(
                amountUsd = 119.34
            )
        ), NonOriginRatesUIModel(
            country = Country(
                code = "tr",
                displayName = "Türkiye"
            ),
            destinationOperator = "tr",
            hasCoverage = true,
            hasNoise = true,
            price = Dollar(
                amountUsd = 119.34
            )
        ))
        NonOriginRatesCoreScreen(
            rewardName = "RewardName",
            overAllPrice = overAllPrice,
            dummyCountries = dummyCountries,
            onActivateSimClicked = {}
        )
    }
}
