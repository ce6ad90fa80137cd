/*
 * Shows the detail and subscribe screen for buying a phone number in one country, and optionally
 * one state, driven by a view model's UI state. BuyNumberDetailScreen collects that state, sends
 * Init once with its arguments, forwards every tap as an intent and turns one-shot events into
 * NavController navigation. It renders either the stateless BuyNumberDetailCoreScreen or an error
 * layout, depending on errorModel. On top of either, it can draw the change-number sheet and the
 * number-limit dialog. The previews render the core screen and the error layout with fixed sample
 * data.
 */
package com.bratevo.bratevo.presentation.number.buy.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.preview.PreviewSamples
import com.bratevo.bratevo.common.CountryWithIconView
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.domain.model.PurchaseSummarySource
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.common_views.ErrorView
import com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesPageOptions
import com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesPageOptions.CallOriginRatesParams
import com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesPageOptions.Tab
import com.bratevo.bratevo.presentation.landing.home.views.SubTitle
import com.bratevo.bratevo.presentation.number.NumberLimitReachedDialog
import com.bratevo.bratevo.presentation.number.buy.change.ChangeNumberScreen
import com.bratevo.bratevo.presentation.number.buy.detail.views.PriceCardView
import com.bratevo.bratevo.ui.component.BottomContainer
import com.bratevo.bratevo.ui.component.BratevoActionCard
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoInlineMessage
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design
import java.util.Locale

/**
 * Stateful entry point: the view model comes from hiltViewModel by default, and countryCode and
 * state are the values handed to Init; all later data comes back through uiState.
 */
@Composable
fun BuyNumberDetailScreen(
    navController: NavController,
    viewModel: BuyNumberDetailViewModel = hiltViewModel(),
    countryCode: String,
    state: String? = null,
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and every
    // new uiState value recomposes this function.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    uiState.event.let { event ->
        LaunchedEffect(event) {
            viewModel.clearEvent()
            // The when reads uiState.event again rather than using the lambda's event parameter,
            // and its own val shadows that parameter.
            when (val event = uiState.event) {
                BuyNumberDetailEvent.NavigateUp -> navController.navigateUp()
                BuyNumberDetailEvent.SubscriptionDetails -> {
                    navController.navigate(Screens.NumberSubscriptionDetails)
                }

                BuyNumberDetailEvent.HowNumberWorks -> navController.navigate(Screens.HowNumberWorks)
                BuyNumberDetailEvent.ManageNumbers -> navController.navigate(Screens.ListNumbers)
                is BuyNumberDetailEvent.PurchaseSummary -> navController.navigate(
                    Screens.PurchaseSummary(
                        paymentType = PaymentType.Number(
                            amount = (event as BuyNumberDetailEvent.PurchaseSummary).price,
                            subscriptionPeriod = (event as BuyNumberDetailEvent.PurchaseSummary).subscriptionPeriod,
                            phoneNumber = (event as BuyNumberDetailEvent.PurchaseSummary).phoneNumber,
                        ),
                        source = PurchaseSummarySource.General,
                    )
                )

                // Opens the rates sheet with the Call tab preselected and only Call and SMS
                // visible. It uses this function's countryCode argument, not uiState.countryCode,
                // both as the base country and as the only element of the set passed third to
                // CallOriginRatesParams.
                BuyNumberDetailEvent.NonOriginRates -> navController.navigate(
                    Screens.NonOriginRatesBottomSheet(
                        parameters = NonOriginRatesPageOptions(
                            displayedBaseCountryCode = countryCode,
                            preSelectedTab = Tab.Call(),
                            visibleTabs = listOf(Tab.Call(), Tab.SMS()),
                            callOriginRatesParams = CallOriginRatesParams(
                                emptyList(),
                                null,
                                setOf(countryCode),
                            )
                        )
                    )
                )

                // A null event needs no action; this branch runs on first composition and whenever
                // the event becomes null.
                null -> Unit
            }
        }
    }
    // Keyed on Unit, Init is sent once each time this composable enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.onIntent(BuyNumberDetailIntent.Init(countryCode, state))
    }

    // Any non-null errorModel replaces the whole screen with the error layout; the sheet and
    // dialog checks below still run in both branches.
    if (uiState.errorModel == null) {
        // Inside run, parameters win over receiver members, so this.countryCode is needed to read
        // uiState's value instead of the countryCode argument; stateCode comes from uiState
        // because the argument is named state.
        uiState.run {
            BuyNumberDetailCoreScreen(
                countryCode = this.countryCode,
                stateCode = this.stateCode,
                isLoading = isLoading,
                isEnabled = isEnabled,
                priceOptions = this.priceOptions,
                phoneNumber = this.phoneNumber,
                onSubscribeClick = { viewModel.onIntent(BuyNumberDetailIntent.OnSubscribeClick) },
                onCloseClick = { viewModel.onIntent(BuyNumberDetailIntent.OnCloseClick) },
                onSeeAllRatesClick = { viewModel.onIntent(BuyNumberDetailIntent.OnSeeAllRatesClick) },
                onChangeClick = { viewModel.onIntent(BuyNumberDetailIntent.OnChangeClick) },
                onSubscriptionDetailsClick = {
                    viewModel.onIntent(
                        BuyNumberDetailIntent.OnSubscriptionDetailsClick
                    )
                },
                onHowNumbersWorkClick = { viewModel.onIntent(BuyNumberDetailIntent.OnHowNumbersWorkClick) },
                onAnnualSelected = { viewModel.onIntent(BuyNumberDetailIntent.OnAnnualSelected) },
                onMonthlySelected = { viewModel.onIntent(BuyNumberDetailIntent.OnMonthlySelected) },
            )
        }
    } else {
        // With a lambda and countryCode, this call resolves to the two-parameter ErrorView at the
        // bottom of this file; closing sends the same intent as the normal back button.
        ErrorView(
            { viewModel.onIntent(BuyNumberDetailIntent.OnCloseClick) },
            countryCode = uiState.countryCode
        )
    }
    // Visibility is driven only by the state flag; dismissing or picking a number just sends an
    // intent, and the view model decides whether the flag clears. The sheet gets the current
    // number, country and state, with isAssignedNumberAvailable fixed to true.
    if (uiState.isChangeNumberBottomSheetVisible) {
        ChangeNumberScreen(
            onDismiss = { viewModel.onIntent(BuyNumberDetailIntent.ChangeNumberBottomSheetDismiss) },
            onNewNumberSelected = { newBuyNumber ->
                viewModel.onIntent(BuyNumberDetailIntent.OnNewBuyNumberPicked(newBuyNumber))
            },
            assignedPhoneNumber = uiState.phoneNumber,
            countryCode = uiState.countryCode,
            state = uiState.stateCode,
            isAssignedNumberAvailable = true,
        )
    }
    // The limit dialog is also flag-driven; its manage action leads, via the view model, to the
    // ManageNumbers event handled above.
    if (uiState.isNumberLimitDialogVisible) {
        NumberLimitReachedDialog(
            onManageNumbersClick = { viewModel.onIntent(BuyNumberDetailIntent.OnManageNumbersClick) },
            onDismiss = { viewModel.onIntent(BuyNumberDetailIntent.OnNumberLimitDialogDismiss) },
        )
    }
}

/**
 * Stateless layout: every value and callback comes from the caller, so previews can render it
 * without a view model.
 */
@Composable
internal fun BuyNumberDetailCoreScreen(
    countryCode: String,
    stateCode: String?,
    priceOptions: List<BuyNumberDetailUIModel.Option>,
    phoneNumber: PhoneNumber,
    isEnabled: Boolean,
    isLoading: Boolean,
    onCloseClick: () -> Unit,
    onSeeAllRatesClick: () -> Unit,
    onChangeClick: () -> Unit,
    onAnnualSelected: () -> Unit,
    onMonthlySelected: () -> Unit,
    onSubscribeClick: () -> Unit,
    onSubscriptionDetailsClick: () -> Unit,
    onHowNumbersWorkClick: () -> Unit,
) {
    Scaffold(
        containerColor = Design.Colors.Surface.Contrast.Light.color,
        topBar = {
            Box {
                // The toolbar and the country label share a Box, so the label is drawn over the
                // toolbar, centred at its bottom edge with 20dp of bottom padding.
                BratevoToolbar(
                    leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(
                        onClick = onCloseClick,
                    )
                )
                CountryWithIconView(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 20.dp),
                    countryCode = countryCode,
                    textStyle = Design.StyleBuilder().size16().heightRegular().weightBold()
                        .setColor(Design.Colors.Text.Secondary)
                )
            }
        },
        bottomBar = {
            BottomContainer {
                // The sold-out text above the button appears only when isEnabled is false.
                if (!isEnabled) {
                    Text(
                        text = stringResource(
                            id = R.string.number_detail_screen_numbers_sold_out_information,
                        ),
                        modifier = Modifier.padding(bottom = Design.Spacing.M.dp),
                        style = Design.StyleBuilder()
                            .size14()
                            .weightBold()
                            .setColor(Design.Colors.Text.Secondary)
                            .build(),
                    )
                }

                BratevoButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onSubscribeClick,
                    state = when {
                        // Loading takes priority over enabled: isLoading true with isEnabled false
                        // still gives Loading, and only false with false gives Passive.
                        isLoading -> BratevoButton.State.Loading
                        isEnabled -> BratevoButton.State.Default
                        else -> BratevoButton.State.Passive
                    },
                    title = stringResource(id = R.string.number_detail_screen_subscribe_button),
                )
            }
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(
                    start = Design.Spacing.M.dp,
                    top = Design.Spacing.M.dp,
                    end = Design.Spacing.M.dp,
                    bottom = Design.Spacing.ML.dp,
                )
                .verticalScroll(rememberScrollState())
        ) {
            // The price card gets the annual and monthly callbacks but no selected value here; any
            // selection change has to come back through priceOptions.
            PriceCardView(
                stateCode = stateCode,
                priceOptions = priceOptions,
                phoneNumber = phoneNumber,
                isEnabled = isEnabled,
                onSeeAllRatesClick = onSeeAllRatesClick,
                onChangeClick = onChangeClick,
                onAnnualSelected = onAnnualSelected,
                onMonthlySelected = onMonthlySelected
            )

            // A fixed informational message sits between the price card and the more-information
            // section, with vertical spacing on both sides.
            BratevoInlineMessage(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = Design.Spacing.M.dp),
                type = BratevoInlineMessage.Type.Info,
                message = BratevoInlineMessage.Message.Default(
                    message = stringResource(id = R.string.number_detail_screen_activation_info_message)
                )
            )

            SubTitle(
                title = stringResource(id = R.string.number_detail_screen_more_information_sub_title)
            )

            // Both action cards only report clicks, and the screen turns them into
            // SubscriptionDetails and HowNumberWorks navigation events.
            BratevoActionCard(
                modifier = Modifier.padding(vertical = Design.Spacing.S.dp),
                onClick = onSubscriptionDetailsClick,
                title = stringResource(id = R.string.number_detail_screen_subscription_details_button)
            )
            BratevoActionCard(
                modifier = Modifier,
                onClick = onHowNumbersWorkClick,
                title = stringResource(id = R.string.number_detail_screen_how_number_works_button),
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // LocalLocale is fixed to Locale.US for the preview.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        // Sample data: an annual option at 12 with a monthly equivalent of 1 and a saving of "20",
        // a monthly option at 1.5, and stateCode set to the same "FR" as the country. The screen
        // is enabled and not loading, so the button shows its Default state.
        BuyNumberDetailCoreScreen(
            countryCode = "FR",
            stateCode = "FR",
            priceOptions = listOf(
                BuyNumberDetailUIModel.Option.Annual(
                    price = Dollar(12),
                    monthlyPrice = Dollar(1),
                    savingPercent = "20"
                ),
                BuyNumberDetailUIModel.Option.Monthly(
                    price = Dollar(1.5)
                )
            ),
            phoneNumber = PreviewSamples.BRATEVO_PHONE_NUMBER,
            isLoading = false,
            onSubscribeClick = {},
            onCloseClick = {},
            onSeeAllRatesClick = {},
            onChangeClick = {},
            onHowNumbersWorkClick = {},
            onSubscriptionDetailsClick = {},
            isEnabled = true,
            onMonthlySelected = {},
            onAnnualSelected = {},
        )
    }
}

@Preview
@Composable
private fun ErrorPreview() {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        // Renders the error layout alone, with a no-op close callback.
        ErrorView(onCloseClick = {}, countryCode = "FR")
    }
}

/**
 * Error layout used when uiState has an errorModel; it needs only the close callback and the
 * country for the top bar.
 */
@Composable
internal fun ErrorView(
    onCloseClick: () -> Unit,
    countryCode: String,
) {
    // This keeps the same top bar as the normal screen so back still works. The body is the error
    // message and no bottom bar is set.
    Scaffold(
        containerColor = Design.Colors.Surface.Contrast.Light.color,
        topBar = {
            Box {
                BratevoToolbar(
                    leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(
                        onClick = onCloseClick
                    )
                )
                CountryWithIconView(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 20.dp),
                    countryCode = countryCode,
                    textStyle = Design.StyleBuilder().size16().heightRegular().weightBold()
                        .setColor(Design.Colors.Text.Secondary)
                )
            }
        },
    ) { innerPadding ->
        Box(
            contentAlignment = Alignment.Center, modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = Design.Spacing.M.dp)
        ) {
            // With no arguments, this resolves to the imported ErrorView, not this function. It is
            // centred in a full-size box inside the scaffold padding, with horizontal spacing on
            // both sides.
            ErrorView()
        }
    }
}
