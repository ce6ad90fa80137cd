/*
 * Connects WelcomeViewModel to the navigation graph and draws the welcome page for one country.
 * WelcomeScreen collects the view model's state, sends an Init intent once with the country code,
 * and turns each one-shot event in that state into a navigation call. WelcomeCoreScreen is
 * stateless apart from its scroll position. It shows a loading view, an error view or the success
 * content, and sends every user action back as a WelcomeIntent through one callback. The scroll
 * offset survives recreation through ScrollStateSaver and is reset when the country code changes.
 */
package com.bratevo.bratevo.presentation.welcome

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.annotatedStringResource
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.domain.model.PurchasedUserPlanModel
import com.bratevo.bratevo.domain.model.PurchasedUserRewardModel
import com.bratevo.bratevo.domain.model.error.ErrorModel
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesPageOptions
import com.bratevo.bratevo.presentation.welcome.views.WelcomeDataUsageCard
import com.bratevo.bratevo.presentation.welcome.views.WelcomeNeedMoreDataSection
import com.bratevo.bratevo.presentation.welcome.views.WelcomeRatesCard
import com.bratevo.bratevo.presentation.welcome.views.WelcomeTipsTricksSection
import com.bratevo.bratevo.ui.component.DefaultErrorView
import com.bratevo.bratevo.ui.component.DefaultLoadingView
import com.bratevo.bratevo.ui.component.FlagIcon
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design
import java.util.Locale

@Composable
fun WelcomeScreen(
    navController: NavController,
    countryCode: String,
    viewModel: WelcomeViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // updates that arrive in the background are applied when the screen returns.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on the event, so the block runs again whenever a different event value arrives.
    // clearEvent is called before dispatching, and the null branch makes an empty event do
    // nothing, so each event is meant to navigate once.
    LaunchedEffect(uiState.event) {
        viewModel.clearEvent()
        when (uiState.event) {
            WelcomeEvent.NavigateUp -> navController.navigateUp()
            is WelcomeEvent.NavigateToCountryDetail -> {
                // uiState is a delegated property, so Kotlin cannot smart-cast it after the is
                // check. Each field is read through an explicit cast of the current event instead.
                navController.navigate(
                    Screens.CountryDetails(
                        countryCode = (uiState.event as WelcomeEvent.NavigateToCountryDetail).countryCode,
                        isUserLogin = (uiState.event as WelcomeEvent.NavigateToCountryDetail).isUserLogin
                    )
                )
            }

            is WelcomeEvent.NavigateToAddFunds -> {
                // The add-funds destination receives both the country code and the data price
                // carried by the event.
                navController.navigate(
                    Screens.AddFunds(
                        countryCode = (uiState.event as WelcomeEvent.NavigateToAddFunds).countryCode,
                        dataPriceInCountry = (uiState.event as WelcomeEvent.NavigateToAddFunds).dataPrice
                    )
                )
            }

            is WelcomeEvent.NavigateToRates -> {
                // The rates sheet uses this screen's countryCode, not a code from the event. It
                // uses a single balance and always offers the data, call and SMS tabs.
                val options = NonOriginRatesPageOptions(
                    displayedBaseCountryCode = countryCode,
                    preSelectedTab = (uiState.event as WelcomeEvent.NavigateToRates).selectedTab,
                    visibleTabs = listOf(
                        NonOriginRatesPageOptions.Tab.Data(),
                        NonOriginRatesPageOptions.Tab.Call(),
                        NonOriginRatesPageOptions.Tab.SMS()
                    ),
                    visibleBalanceType = NonOriginRatesPageOptions.BalanceType.Single,
                )
                // The whole options object is passed as the route parameter of the bottom sheet.
                // The sheet's tab set and balance type are therefore fixed here rather than in the
                // view model.
                navController.navigate(
                    Screens.NonOriginRatesBottomSheet(parameters = options)
                )
            }

            is WelcomeEvent.NavigateToRewardDetail -> {
                // The reward from the event is wrapped with isRemainingDataDetermined set to true
                // before it is handed to the detail destination.
                navController.navigate(
                    Screens.RewardDetail(
                        PurchasedUserRewardModel(
                            reward = (uiState.event as WelcomeEvent.NavigateToRewardDetail).reward,
                            isRemainingDataDetermined = true
                        )
                    )
                )
            }

            is WelcomeEvent.NavigateToPlanDetail -> {
                // The plan from the event is wrapped in PurchasedUserPlanModel so the detail
                // destination takes the same model type for every plan.
                navController.navigate(
                    Screens.PlanDetail(
                        PurchasedUserPlanModel(
                            (uiState.event as WelcomeEvent.NavigateToPlanDetail).plan
                        )
                    )
                )
            }

            // A null event means nothing is pending. The branch also keeps the when exhaustive
            // over the nullable event type. Its value is not used.
            null -> true
        }

    }
    // Keyed on Unit, so Init is sent once each time the screen enters composition. A later change
    // of countryCode does not send Init again.
    LaunchedEffect(Unit) {
        viewModel.onIntent(WelcomeIntent.Init(countryCode))
    }
    // The core screen receives only plain values and viewModel::onIntent, so every button press
    // reaches the view model through that one function.
    WelcomeCoreScreen(
        countryCode = countryCode,
        isLoading = uiState.isLoading,
        errorModel = uiState.errorModel,
        successModel = uiState.successModel,
        onViewEvent = viewModel::onIntent
    )
}

/**
 * Only the pixel offset is saved. For example, after scrolling 420 px, recreation restores
 * ScrollState(420) and the list reopens at the same place.
 */
private val ScrollStateSaver =
    Saver<ScrollState, Int>(save = { it.value }, restore = { ScrollState(it) })

@Composable
internal fun WelcomeCoreScreen(
    countryCode: String,
    isLoading: Boolean,
    errorModel: ErrorModel?,
    successModel: WelcomeState.Success?,
    onViewEvent: (WelcomeIntent) -> Unit
) {
    // countryCode is the remember key, so opening the screen for another country drops the saved
    // offset and starts again at 0.
    val state = rememberSaveable(countryCode, saver = ScrollStateSaver) { ScrollState(0) }
    Scaffold(
        topBar = {
            Column {
                BratevoToolbar(
                    backgroundColor = Design.Colors.Surface.Contrast.Light,
                    leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton {
                        onViewEvent(
                            WelcomeIntent.OnCloseClick
                        )
                    }
                )
            }
        },
        containerColor = Design.Colors.Surface.Contrast.Light.color
    ) { innerPadding ->
        if (isLoading) {
            // isLoading takes precedence over an error, and an error over success data. If none
            // applies, the scaffold body stays empty.
            DefaultLoadingView()
        } else if (errorModel != null) {
            // Any non-null errorModel leads to the same default error view, whatever its contents.
            DefaultErrorView()
        } else if (successModel != null) {
            // Only this branch applies innerPadding from the scaffold, and only this branch uses
            // the saved scroll state.
            Column(modifier = Modifier
                .padding(innerPadding)
                .verticalScroll(state)) {
                FlagIcon(
                    modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                    size = Design.IconSize.X2Large,
                    countryCode = successModel.model.countryCode
                )
                // The header's country name comes from the destination's ISO alpha-2 code. A null
                // at any step of that chain passes an empty string into the format.
                Text(
                    text = stringResource(
                        R.string.welcome_screen_header,
                        successModel.model.destination?.country?.isoAlpha2Code?.getCountryName()
                            ?: ""
                    ),
                    modifier = Modifier
                        .padding(
                            top = Design.Spacing.M.dp,
                            start = Design.Spacing.M.dp,
                            end = Design.Spacing.M.dp,
                        )
                        .fillMaxWidth(),
                    style = Design.StyleBuilder().size28().weightBold().setColor(Design.Colors.Text.Primary).build(),
                )
                // A reward name that is null, empty or only whitespace gives the data line alone.
                // Otherwise the data line, a space and the reward line are joined as
                // AnnotatedStrings, so each part keeps its own styling.
                val buttomTitle = if (!successModel.model.rewardName.isNullOrBlank()) {
                    annotatedStringResource(
                        R.string.welcome_screen_title_data,
                        successModel.model.totalCellularData
                    ).plus(
                        AnnotatedString.Builder(" ").toAnnotatedString().plus(
                            annotatedStringResource(
                                R.string.welcome_screen_title_reward,
                                successModel.model.rewardName
                            )
                        )
                    )
                } else annotatedStringResource(
                    R.string.welcome_screen_title_data,
                    successModel.model.totalCellularData
                )
                // There is no top padding, so the subtitle sits directly under the header text.
                Text(
                    text = buttomTitle,
                    modifier = Modifier
                        .padding(
                            start = Design.Spacing.M.dp,
                        ),
                    style = Design.StyleBuilder().weightMedium().heightRegular().size16().setColor(Design.Colors.Text.Secondary).alignStart().build(),
                )
                Spacer(modifier = Modifier.size(Design.Spacing.L.dp))
                // The usage card and its trailing spacer are shown only when the model provides
                // card data. Its credit and plan buttons send the same intents as the
                // need-more-data section below.
                successModel.model.dataUsageCardModel?.let {
                    WelcomeDataUsageCard(
                        model = it,
                        onAddCreditClick = { onViewEvent(WelcomeIntent.OnNeedFundsClick) },
                        onGetAPlanClick = { onViewEvent(WelcomeIntent.OnNeedPlanClick) },
                        onPlanClick = { plan -> onViewEvent(WelcomeIntent.OnPlanDetailClick(plan)) },
                        onRewardClick = { reward ->
                            onViewEvent(
                                WelcomeIntent.OnRewardDetailClick(
                                    reward = reward
                                )
                            )
                        }
                    )
                    Spacer(modifier = Modifier.size(Design.Spacing.L.dp))
                }
                // The data price is the destination's single rate. Calls and SMS show their lowest
                // rate instead: call rates of 0.10 and 0.05 give 0.05. minOfOrNull yields null for
                // an empty list, and a null destination makes all three null.
                val dataPrice = successModel.model.destination?.cellularData?.rate
                val callPrice = successModel.model.destination?.calls?.minOfOrNull { it.rate }
                val smsPrice = successModel.model.destination?.smsList?.minOfOrNull { it.rate }
                // The tap callbacks carry no rate values; they send only the intent for the tapped
                // kind of rate.
                WelcomeRatesCard(
                    modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                    dataRate = dataPrice,
                    callRate = callPrice,
                    smsRate = smsPrice,
                    onDataClick = { onViewEvent(WelcomeIntent.OnDataClick) },
                    onCallClick = { onViewEvent(WelcomeIntent.OnCallClick) },
                    onSMSClick = { onViewEvent(WelcomeIntent.OnSMSClick) }
                )
                Spacer(modifier = Modifier.size(Design.Spacing.L.dp))
                // This section has no model of its own. Both buttons reuse the funds and plan
                // intents, so they lead wherever the usage card's buttons lead.
                WelcomeNeedMoreDataSection(
                    modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                    onAddCreditsClick = { onViewEvent(WelcomeIntent.OnNeedFundsClick) },
                    onPlansClick = { onViewEvent(WelcomeIntent.OnNeedPlanClick) }
                )
                Spacer(modifier = Modifier.size(Design.Spacing.L.dp))
                // The tips section receives no callbacks, so it sends no intents back to the view
                // model.
                WelcomeTipsTricksSection(
                    modifier = Modifier.padding(horizontal = Design.Spacing.M.dp)
                )
                Spacer(modifier = Modifier.size(Design.Spacing.L.dp))
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
    }
}
