/*
 * Builds the home tab state as a cold flow that emits one HomeTabModel and then completes. Each
 * collection reads the current eSIM info and user-chosen location once, then fetches
 * content-engine banners and the call-to-action dialog, destination pricing and the user's phone
 * numbers. Content-engine and number lookups that fail become empty results, while failures from
 * the other sources reach the collector. A usage card is built only when a location is known, from
 * the first two eSIM packages, the flex balance and that location's rates.
 */
package com.bratevo.bratevo.domain.usecase.home

import android.content.Context
import com.crowdin.platform.Crowdin
import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.domain.model.HomeTabModel
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.domain.model.cellular_data.CellularDataCalculator
import com.bratevo.bratevo.domain.model.content_engine.ContentEngineType
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.esim.ESIMConnectionStatus
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.domain.usecase.content.ContentEngineUseCase
import com.bratevo.bratevo.domain.usecase.esim.ESIMInfoV3UseCase
import com.bratevo.bratevo.domain.usecase.location.UserDecidedCurrentLocationUseCase
import com.bratevo.bratevo.presentation.common.LocalizationManager
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import com.bratevo.bratevo.presentation.common.UserStateManager
import com.bratevo.bratevo.presentation.destinations.DestinationsHelper
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

/**
 * Collaborators arrive by injection and the class keeps no mutable state, so each invoke call
 * starts an independent flow.
 */
class HomeTabUseCase @Inject constructor(
    private val eSIMInfoUseCase: ESIMInfoV3UseCase,
    private val repository: BratevoRepository,
    private val userStateManager: UserStateManager,
    private val localizationManager: LocalizationManager,
    private val contentEngineUseCase: ContentEngineUseCase,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val remoteConfigManager: RemoteConfigManager,
    private val userDecidedCurrentLocation: UserDecidedCurrentLocationUseCase,
    private val homeCardDataCalculator: HomeCardDataCalculator,
    private val getUserNumbersUseCase: GetUserNumbersUseCase,
    @ApplicationContext
    private val context: Context,
    private val dispatcher: CoroutineDispatcher
) {

    operator fun invoke(): Flow<HomeTabModel> = flow {
        // This shadows the injected context, so the toModel mapping below receives the
        // Crowdin-wrapped one.
        val context = Crowdin.wrapContext(context)
        // first() takes a single snapshot, so later eSIM changes do not produce a new model until
        // the flow is collected again.
        val esimInfo = eSIMInfoUseCase().first()
        val flexBalance = esimInfo.userFlexBalance
        val connectionStatus = esimInfo.eSIMConnectionStatus
        val customerType = esimInfo.eSIMCustomerType

        // Pair of (show install card, reward). For example, not yet seen and NotInstalled with
        // canGetReward gives (true, Dollar(configured amount)), and without canGetReward gives
        // (true, null). Offline, Online or an already seen prompt gives (false, null).
        val infoCardUserReward = if (!sharedPreferencesManager.isEsimInstallSeen()) {
            when (connectionStatus) {
                is ESIMConnectionStatus.NotInstalled -> {
                    true to if (connectionStatus.canGetReward) Dollar(remoteConfigManager.getESIMFirstInstallRewardAmount()) else null
                }
                ESIMConnectionStatus.Offline -> false to null
                ESIMConnectionStatus.Online -> false to null
            }
        } else false to null

        val userDecidedLocation = userDecidedCurrentLocation().first()
        val currentLocation = UserDecidedCurrentLocationUseCase.getLocationIfAvailable(userDecidedLocation)

        // A failed content-engine call yields null, which leaves no banners and no dialog instead
        // of failing the whole model.
        val contentEngineResult = runCatching {
            contentEngineUseCase(
                listOf(
                    ContentEngineType.HOME_DISCOVERY_BANNER,
                    ContentEngineType.GLOBAL_CTA,
                ),
                "",
                ""
            ).first()
        }.getOrNull()
        val bannerList = contentEngineResult?.homeBanners ?: emptyList()
        // The dialog is dropped once its id has been marked as seen.
        val globalCTA = contentEngineResult?.globalCTA
            ?.takeIf { !sharedPreferencesManager.isContentEngineCTADialogSeen(it.id) }

        // The customer type here comes from userStateManager, not from the esimInfo snapshot read
        // above.
        val customerPackages = repository.getLoggedInDestinations(userStateManager.user.esimInfo.eSIMCustomerType)
            .toModel(
                context,
                localizationManager,
            )

        // Verified numbers first, then Bratevo numbers, newest first within each group
        val topUserNumbers = runCatching {
            // A failure or an empty flow gives null, which orEmpty turns into an empty list before
            // take(3) keeps at most three entries.
            getUserNumbersUseCase(true).firstOrNull()
                ?.filterIsInstance<UserNumbersModel.HasNumber>()
        }.getOrNull()
            ?.sortedWith(
                compareBy<UserNumbersModel> {
                    // Anonymous and any other type rank last, after both number kinds.
                    when (it) {
                        is UserNumbersModel.Verified -> 0
                        is UserNumbersModel.BratevoNumber -> 1
                        else -> 2
                    }
                }.thenByDescending {
                    // Within one rank, the later date comes first. A null date sorts after
                    // non-null dates under this descending order.
                    when (it) {
                        UserNumbersModel.Anonymous -> null
                        is UserNumbersModel.BratevoNumber -> it.purchasedNumber.status.startDate
                        is UserNumbersModel.Verified -> it.verifiedNumber.verificationDate
                    }
                },
            )
            .orEmpty()
            .take(3)

        val destinationsHelper = DestinationsHelper(customerPackages)
        // Rates for the chosen location. An empty result marks the card with
        // isDestinationRateExist = false.
        val locationPricing = destinationsHelper.getCellularDataPrice(currentLocation)

        // With no location, cardDataModel stays null and the card is not built.
        val homeCard = currentLocation.takeIf { it.isNotEmpty() }?.let {
            // Data the flex balance can buy at this location's rates. It feeds every calculator
            // call below.
            val maxAmount = CellularDataCalculator(locationPricing).maxData(flexBalance)

            // getOrNull gives null when fewer packages exist, so zero or one package does not
            // throw. Only the first two packages shape the card.
            val firstPackage = esimInfo.packages.getOrNull(0)
            val secondPackage = esimInfo.packages.getOrNull(1)
            val totalCellularData = homeCardDataCalculator.calculateTotalCellularData(
                esimInfo.packages, maxAmount, locationPricing
            )
            val homeData = homeCardDataCalculator.calculateTotalExpandable(totalCellularData)
            // The second package's entry is built first because it is nested inside the first
            // package's expandable.
            val homeDataNextItem = homeCardDataCalculator.createSourceExpandableNextItem(
                secondPackage, maxAmount, locationPricing
            )
            val sourceRemainingData = homeCardDataCalculator.calculatePackageRemainingData(
                firstPackage, locationPricing, maxAmount
            )
            val firstSourceExpandable = homeCardDataCalculator.createSourceExpandable(
                firstPackage, sourceRemainingData, homeDataNextItem
            )
            val firstSource = homeCardDataCalculator.mapPackageToSource(
                firstPackage,
                esimInfo.flexBalanceActive,
                sourceRemainingData,
                firstSourceExpandable,
                flexBalance,
                locationPricing
            )

            HomeCardUiModel(
                countryCode = currentLocation,
                total = totalCellularData,
                totalExpandable = homeData,
                source = firstSource,
                isDestinationRateExist = locationPricing.isNotEmpty(),
            )
        }

        // The reward pair is split here, with second as the amount and first as the install card's
        // visibility.
        val model = HomeTabModel(
            userBalance = flexBalance,
            userCurrentLocation = userDecidedLocation,
            discoverItems = bannerList,
            eSIMCustomerType = customerType,
            cardDataModel = homeCard,
            contentEngineDialog = globalCTA,
            esimFirstInstallRewardAmount = infoCardUserReward.second,
            isInstallEsimVisible = infoCardUserReward.first,
            userNumbers = topUserNumbers.toPersistentList(),
            currentRateBasedOnCurrentLocation = locationPricing,
        )

        // Emits exactly once. flowOn runs all of the work above on the injected dispatcher, while
        // the collector keeps its own context.
        emit(model)
    }.flowOn(dispatcher)

}
