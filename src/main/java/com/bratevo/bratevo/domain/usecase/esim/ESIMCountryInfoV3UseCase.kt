/*
 * Builds the welcome-screen model for one country as a single-value flow. It first settles the
 * country code: a blank input is replaced by the first location from
 * UserDecidedCurrentLocationUseCase. It then fetches the country's eSIM info and the logged-in
 * destination list, and prices the user's flex balance as data at that country's rate.
 * HomeCardDataCalculator turns the packages into usage sources, which become the donut-chart
 * slices and the card's source list. Everything is packed into WelcomeModel and emitted once, with
 * the whole block run on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.esim

import android.content.Context
import com.crowdin.platform.Crowdin
import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.domain.model.WelcomeModel
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.cellular_data.CellularDataCalculator
import com.bratevo.bratevo.domain.model.cellular_data.CellularDataPrinter
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.esim.ESIMConnectionStatus
import com.bratevo.bratevo.domain.model.esim.EsimInfoV3Model
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.domain.usecase.home.HomeCardDataCalculator
import com.bratevo.bratevo.domain.usecase.location.UserDecidedCurrentLocationUseCase
import com.bratevo.bratevo.domain.usecase.location.UserDecidedCurrentLocationUseCase.Companion.getLocationIfAvailable
import com.bratevo.bratevo.presentation.common.LocalizationManager
import com.bratevo.bratevo.presentation.common.UserStateManager
import com.bratevo.bratevo.presentation.destinations.DestinationsHelper
import com.bratevo.bratevo.presentation.welcome.views.DonutChartSlice
import com.bratevo.bratevo.presentation.welcome.views.WelcomeDataUsageCardModel
import com.bratevo.bratevo.presentation.welcome.views.WelcomeDataUsageChartModel
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ESIMCountryInfoV3UseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val userStateManager: UserStateManager,
    private val localizationManager: LocalizationManager,
    private val userDecidedCurrentLocation: UserDecidedCurrentLocationUseCase,
    private val homeCardDataCalculator: HomeCardDataCalculator,
    private val dispatcher: CoroutineDispatcher,
    @ApplicationContext private val context: Context
) {
    /**
     * Each collection reruns every fetch, because the flow is cold and emits exactly one
     * WelcomeModel.
     */
    operator fun invoke(countryCode: String): Flow<WelcomeModel> = flow {
        // Only a blank argument triggers the lookup, which waits for the first emitted location,
        // so a non-blank code is always used as given.
        val userDecidedCountryCode = if (countryCode.isBlank()) {
            userDecidedCurrentLocation.invoke()
                .first()
                .getLocationIfAvailable()
        } else countryCode

        // Destinations are mapped with this wrapped context, so strings resolved during mapping go
        // through Crowdin's localized resources rather than the plain application context.
        val finalContext = Crowdin.wrapContext(context)

        val esimInfoV3ApiModel = repository.eSIMCountryInfoV3(userDecidedCountryCode)
        val esimInfoV3 = esimInfoV3ApiModel.toModel()

        val flexBalance = esimInfoV3.userFlexBalance
        val connectionStatus = esimInfoV3.eSIMConnectionStatus
        // The customer type is read from the user held by UserStateManager at call time, and it
        // selects which destination list the repository returns.
        val eSIMCustomerType = userStateManager.user.esimInfo.eSIMCustomerType
        val destinationsApiResponse = repository.getLoggedInDestinations(eSIMCustomerType)
        val destinations = destinationsApiResponse.toModel(finalContext, localizationManager)
        val destinationsHelper = DestinationsHelper(destinations)

        val country = destinationsHelper.getDestination(userDecidedCountryCode)
        // find keeps only the first reward package and the first plan package, and each is null
        // when none exists.
        val reward =
            esimInfoV3.packages.find { it is EsimInfoV3Model.Package.Reward } as? EsimInfoV3Model.Package.Reward
        val plan =
            esimInfoV3.packages.find { it is EsimInfoV3Model.Package.Plan } as? EsimInfoV3Model.Package.Plan
        // This is the per-country rate, used both to turn the flex balance into data and to price
        // credit rewards when they are merged below.
        val cellularDataPrice = destinationsHelper.getCellularDataPrice(userDecidedCountryCode)
        val flexBalanceAsCellularData = CellularDataCalculator(cellularDataPrice).maxData(flexBalance)
        // Only an Online connection marks the package sources as in use, while NotInstalled and
        // Offline both give false.
        val testMode = when (connectionStatus) {
            is ESIMConnectionStatus.NotInstalled -> false
            ESIMConnectionStatus.Offline -> false
            ESIMConnectionStatus.Online -> true
        }

        val totalCellularData = homeCardDataCalculator.calculateTotalCellularData(
            packages = esimInfoV3.packages,
            possiblePayGData = flexBalanceAsCellularData,
            currentRateBasedOnCurrentLocation = cellularDataPrice
        )
        // An empty resolved code, for example when no location was available, leaves the usage
        // card null while the rest of the model is still built.
        val dataUsageCardModel = if (userDecidedCountryCode.isNotEmpty())
            homeCardDataCalculator
                .mapPackagesToSources(
                    packages = esimInfoV3.packages,
                    isInUse = testMode,
                    currentRateBasedOnCurrentLocation = cellularDataPrice,
                    userBalance = flexBalance,
                    possiblePayGData = flexBalanceAsCellularData
                ).let { homeCardSources ->
                    val planSources = homeCardSources
                        .filterIsInstance<HomeCardUiModel.Source.Plan>()
                    // Several plans are shown as one combined plan
                    val combinedPlansSource = planSources
                        .takeIf { it.size > 1 }
                        ?.let { plans ->
                            HomeCardUiModel.Source.Plan(
                                plans.any { it.isInUse },
                                plans.first().coverage,
                                plans.fold(CellularData(0.0, CellularData.Unit.GB)) { acc, source ->
                                    acc + source.totalData
                                },
                                plans.fold(CellularData(0.0, CellularData.Unit.GB)) { acc, source ->
                                    acc + source.remainingData
                                },
                                null,
                                false,
                                LocalDateTime.MIN,
                                LocalDateTime.MIN,
                                LocalDateTime.MIN,
                            )
                        }
                    // Rewards can mix data and credit, so each credit reward is converted to data
                    // with the same per-country price before summing. For example, two data
                    // rewards of 0.5 GB each merge into one 1 GB Data reward.
                    val rewardSources = homeCardSources
                        .filterIsInstance<HomeCardUiModel.Source.Reward>()
                    // Several rewards are shown as one combined data reward
                    val combinedRewardSource = rewardSources
                        .takeIf { it.size > 1 }
                        ?.let { rewards ->
                            val remainingData = rewards.fold(
                                CellularData(0.0, CellularData.Unit.GB)
                            ) { acc, source: HomeCardUiModel.Source.Reward ->
                                acc + when (source) {
                                    is HomeCardUiModel.Source.Reward.Data -> source.remainingData

                                    is HomeCardUiModel.Source.Reward.Credit -> CellularDataCalculator(
                                        cellularDataPrice
                                    ).maxData(source.remainingCredit)
                                }
                            }
                            // The summed amount fills both the total and the remaining slots, and
                            // the name comes from the first reward.
                            HomeCardUiModel.Source.Reward.Data(
                                rewards.any { it.isInUse },
                                rewards.first().rewardName,
                                remainingData,
                                remainingData,
                                null,
                                LocalDateTime.MIN,
                                LocalDateTime.MIN,
                                false,
                                null,
                            )
                        }

                    // Slices are ordered rewards, then plans, then PayG. Each group holds either
                    // its merged source or the original sources, and the PayG source is always
                    // added last.
                    buildList<HomeCardUiModel.Source> {
                        combinedRewardSource?.let(::add) ?: addAll(rewardSources)
                        combinedPlansSource?.let(::add) ?: addAll(planSources)
                        // PayG's in-use flag comes from flexBalanceActive rather than from the
                        // connection status, and its rate is fixed at Dollar(0).
                        add(
                            HomeCardUiModel.Source.PayG(
                                isInUse = esimInfoV3.flexBalanceActive,
                                credit = flexBalance,
                                data = flexBalanceAsCellularData,
                                currentRate = Dollar(0),
                            )
                        )
                    }
                }.let { homeCardSourcesList ->
                    val sources = homeCardDataCalculator
                        .mapPackagesToSources(
                            packages = esimInfoV3.packages,
                            isInUse = testMode,
                            currentRateBasedOnCurrentLocation = cellularDataPrice,
                            userBalance = flexBalance,
                            possiblePayGData = flexBalanceAsCellularData
                        ).toMutableList().apply {
                            add(
                                HomeCardUiModel.Source.PayG(
                                    isInUse = esimInfoV3.flexBalanceActive,
                                    credit = flexBalance,
                                    data = flexBalanceAsCellularData,
                                    currentRate = Dollar(0),
                                )
                            )
                        }
                    // The centre label prints the total from calculateTotalCellularData in a fixed
                    // GB display mode.
                    val partialChartModel = WelcomeDataUsageChartModel(
                        centerValue = CellularDataPrinter(totalCellularData).print(
                            CellularDataPrinter.DisplayMode.Fixed(CellularData.Unit.GB)
                        ),
                        slices = homeCardSourcesList.map { DonutChartSlice(it) },
                    )
                    WelcomeDataUsageCardModel(
                        partialChartModel,
                        homeCardDataCalculator.calculateTotalExpandable(
                            totalCellularData = totalCellularData
                        ),
                        sources
                    )
                }
        else null
        // The reward name is shown only when the reward found earlier is active. Both reward kinds
        // apply the same rule, and no reward gives null.
        val rewardText = when (reward) {
            is EsimInfoV3Model.Package.Reward.Credit -> if (reward.active) reward.name else null
            is EsimInfoV3Model.Package.Reward.Data -> if (reward.active) reward.name else null
            else -> null
        }
        // totalCellularData is printed here in the same fixed GB mode as the chart centre, so both
        // show the same text.
        val welcomeScreenUi = WelcomeModel(
            countryCode = userDecidedCountryCode,
            destination = country,
            reward = reward,
            plan = plan,
            dataUsageCardModel = dataUsageCardModel,
            totalCellularData = CellularDataPrinter(totalCellularData).print(
                CellularDataPrinter.DisplayMode.Fixed(CellularData.Unit.GB)
            ),
            rewardName = rewardText
        )

        // The dispatcher passed to flowOn runs this emit and every repository call above it.
        emit(welcomeScreenUi)
    }.flowOn(dispatcher)

}
