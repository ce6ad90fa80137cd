/*
 * Builds a fixed sample of the welcome screen in its loaded state and keeps it as a composable
 * lambda in a module-internal object. When called, the lambda hands WelcomeCoreScreen a
 * WelcomeState.Success that wraps one WelcomeModel, with the loading flag off and no error model.
 * The model combines destination details for country code "us", a credit reward, a plan covering
 * that country and a data usage card with a single pay-as-you-go source. The lambda value is
 * created once with the object and shared by all callers. The model inside it is rebuilt every
 * time the lambda runs.
 */
package com.bratevo.bratevo.presentation.welcome

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.bratevo.bratevo.domain.model.Country
import com.bratevo.bratevo.domain.model.CoveragePlan
import com.bratevo.bratevo.domain.model.DestinationModel
import com.bratevo.bratevo.domain.model.WelcomeModel
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.esim.EsimInfoV3Model
import com.bratevo.bratevo.presentation.welcome.views.WelcomeDataUsageCardModel
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel
import java.time.LocalDateTime

/**
 * There is one shared instance of this object. Its lambda field is set when the object is first
 * accessed, not separately for each caller.
 */
internal object ComposableSingletonsWelcomeScreenKt {
    /**
     * The sample values agree with each other, so the screen shows one coherent country. The
     * top-level country code, the destination's Country, the plan's coverage and the call and SMS
     * rates all use "us". The reward's amount and threshold are both 20 dollars, and the plan's
     * current and total data are both 20.0. The usage card's one source is active, priced at 3.45
     * per GB with 2.45 pay-as-you-go and a data total of 1.5. The same 1.5 figure appears in the
     * "1.5GB" string passed as currentData, while dataLeft and dataUsage stay null.
     */
    internal val lambda_1279263625: @Composable () -> Unit = @Composable {
        // Start dates are fixed, but end and expiry dates read the clock each time this runs, so
        // the shown periods change with the current time. onViewEvent is a remembered no-op:
        // intents from this screen are dropped, and the same handler instance is kept across
        // recompositions.
        WelcomeCoreScreen(
            countryCode = "us",
            errorModel = null,
            isLoading = false,
            successModel = WelcomeState.Success(
                WelcomeModel(
                    "us",
                    DestinationModel.Detail(
                        country = Country("us", "United States"),
                        needTwoNumbersForSms = false,
                        messages = emptyList(),
                        calls = listOf(
                            DestinationModel.Detail.Calls(
                                outgoing = Dollar(0.11), country = "us"
                            )
                        ),
                        sms = listOf(
                            DestinationModel.Detail.Sms(Dollar(0.05), "us")
                        ),
                        cellularData = DestinationModel.Detail.CellularData(
                            data = Dollar(10),
                            network = DestinationModel.Detail.NetworkModel(
                                networks = listOf(
                                    DestinationModel.Detail.NetworkModel.Network(
                                        name = "Vodafone",
                                        technology = listOf("4G", "5G")
                                    )
                                ),
                                isAutoSelect = true,
                                0
                            ),
                            plans = emptyList(),
                        ),

                        checkoutValidStates = emptyList(),
                        codeNeededStates = emptyList(),
                        statesRequired = emptyList(),
                        isGettingCountryData = false
                    ),
                    reward = EsimInfoV3Model.Package.Reward.Credit(
                        id = "us",
                        paymentCardId = emptyList(),
                        startAt = LocalDateTime.of(2025, 1, 1, 0, 0),
                        endAt = LocalDateTime.now(),
                        unlimitedDataPlan = null,
                        isVerified = true,
                        isRedeeming = false,
                        promoCode = "SNOW25",
                        amount = Dollar(20),

                        threshold = Dollar(20),
                        unlimitedDailyPlanEndAt = null
                    ),
                    plan = EsimInfoV3Model.Package.Plan(
                        startAt = LocalDateTime.of(2025, 1, 1, 0, 0),
                        expiredAt = LocalDateTime.now(),
                        activationDate = null,
                        isRecurringPlan = false,
                        canUpgradeToUnlimitedPlan = false,
                        coveragePlan = CoveragePlan.Country(
                            countryCode = "us"
                        ),
                        currentData = CellularData(
                            amount = 20.0
                        ),
                        totalData = CellularData(
                            total = 20.0
                        )
                    ),
                    usage = WelcomeDataUsageCardModel(
                        dataLeft = null, dataUsage = null, sources = listOf(
                            HomeCardUiModel.Source.PayG(
                                isActive = true, pricePerGB = Dollar(3.45f), dataAmount = CellularData(
                                    total = 1.5
                                ), payAsYouGo = Dollar(2.45f)
                            )
                        )
                    ),
                    currentData = "1.5GB",
                    plansCount = ""
                )
            ),
            onViewEvent = remember {
                {
                    // do nothing
                }
            })
    }
}
