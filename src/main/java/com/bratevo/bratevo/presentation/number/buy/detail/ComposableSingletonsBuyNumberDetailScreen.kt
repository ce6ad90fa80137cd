/*
 * Holds three reusable composable lambdas. The first fills a content slot with a centered error
 * view, the second renders the core buy-number detail screen with fixed sample data, and the third
 * shows the error view for a given country code. Each is stored once as a property of an object,
 * so every reference reads the same lambda instance.
 */
package com.bratevo.bratevo.presentation.number.buy.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.common_views.ErrorView
import com.bratevo.bratevo.presentation.number.buy.detail.BuyNumberDetailUIModel.Option
import com.bratevo.bratevo.presentation.number.buy.detail.BuyNumberDetailUIModel.Option.Annual
import com.bratevo.bratevo.presentation.number.buy.detail.BuyNumberDetailUIModel.Option.Monthly
import com.bratevo.bratevo.ui.preview.PreviewSamples
import com.bratevo.bratevo.ui.theme.Design

// Shared composable lambdas for the buy-number detail screen and its previews.
internal object ComposableSingletonsBuyNumberDetailScreenKt {
    /**
     * The caller's innerPadding is applied first and the horizontal spacing second, so the error
     * view stays clear of the padded area and then gets side margins inside it.
     */
    val lambda1596885990: @Composable (PaddingValues) -> Unit = { innerPadding ->
        Box(
            contentAlignment = Alignment.Center, modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = Design.Spacing.M.dp)
        ) {
            // Called without arguments, so it relies on ErrorView's default parameter values.
            ErrorView()
        }
    }
    /**
     * In the sample prices, 12 × 4.95 gives the annual price of 59.4. Twelve months of the Monthly
     * plan at 6.95 come to 83.4, so the annual plan saves 24, about 28.8%, which fits the "28"
     * savings string. Only the onboarding tooltip is requested, and every callback does nothing.
     */
    val lambda_1681680235: @Composable () -> Unit = {
        BuyNumberDetailCoreScreen(
            countryCode = "US",
            region = "NY",
            priceOptions = listOf<Option>(
                Annual(
                    isRecommended = true,
                    price = Dollar(59.4),
                    monthlyPrice = Dollar(4.95),
                    savings = "28",
                ),
                Monthly(
                    isRecommended = false,
                    price = Dollar(6.95),
                ),
            ),
            phoneNumber = PreviewSamples.BRATEVO_PHONE_NUMBER,
            shouldOnboardingTooltipBeShown = true,
            shouldFreeMinutesTooltipBeShown = false,
            onBackButtonClicked = {},
            onDismissOnboardingTooltipClicked = {},
            onDismissFreeMinutesTooltipClicked = {},
            onPurchaseButtonClicked = {},
            onFreeMinutesClicked = {},
            onPurchaseSuccessful = {},
            onPurchaseFailed = {},
            onOpenPhoneSettingsClicked = {},
        )
    }
    /**
     * Shows the error view with a country code and a close handler that does nothing.
     */
    val lambda616532385: @Composable () -> Unit = {
        ErrorView(
            countryCode = "tr",
            onCloseClick = {},
        )
    }
}
