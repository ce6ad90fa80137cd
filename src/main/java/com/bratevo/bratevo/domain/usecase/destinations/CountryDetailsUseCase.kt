/*
 * Builds the country details screen state for one country code as a flow that emits a single
 * Success. It reads the user's chosen location and picks default or logged-in destinations
 * depending on whether a token exists. It maps those destinations to models and hands them to
 * DestinationsHelper, which answers each price, plan, region and ban question. A banner is
 * requested from the content engine only for logged-in users, and all of this work runs on the
 * injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.destinations

import android.content.Context
import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.domain.model.DestinationModel
import com.bratevo.bratevo.domain.model.FakeAlpha2Codes
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.cellular_data.CellularDataCalculator
import com.bratevo.bratevo.domain.model.content_engine.ContentEngineType
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.domain.usecase.content.ContentEngineUseCase
import com.bratevo.bratevo.domain.usecase.location.UserDecidedCurrentLocationUseCase
import com.bratevo.bratevo.presentation.common.LocalizationManager
import com.bratevo.bratevo.presentation.common.TokenManager
import com.bratevo.bratevo.presentation.common.UserStateManager
import com.bratevo.bratevo.presentation.country_details.CountryDetailsState
import com.bratevo.bratevo.presentation.destinations.DestinationsHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The application context and localizationManager are used to map the destination response, and
 * localizationManager also supplies the language code for the ban check.
 */
class CountryDetailsUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val tokenManager: TokenManager,
    private val contentEngineUseCase: ContentEngineUseCase,
    private val userStateManager: UserStateManager,
    private val userDecidedCurrentLocation: UserDecidedCurrentLocationUseCase,
    private val dispatcher: CoroutineDispatcher,
    @ApplicationContext
    private val context: Context,
    private val localizationManager: LocalizationManager,
) {

    operator fun invoke(countryCode: String): Flow<CountryDetailsState.Success> = flow {
        // Only the first emission of the user-decided location is read, so later location changes
        // do not update a flow that has already been collected.
        val location = UserDecidedCurrentLocationUseCase.getLocationIfAvailable(
            userDecidedCurrentLocation().first())

        // Login is inferred only from a non-empty token, so an empty token sends the user down the
        // guest path with default destinations and no banner.
        val isUserLoggedIn = tokenManager.getToken().isNotEmpty()
        val destinations = if (!isUserLoggedIn) {
            repository.getDefaultDestinations()
        } else {
            // The logged-in list depends on the eSIM customer type from the current user state, so
            // that state must be populated before collection.
            repository.getLoggedInDestinations(
                userStateManager.user.esimInfo.eSIMCustomerType,
            )
        }.toModel(context, localizationManager)

        val destinationsHelper = DestinationsHelper(destinations)

        val callPrice = destinationsHelper.getLowestCallPrice(countryCode)
        val dataPrice = destinationsHelper.getCellularDataPrice(countryCode)
        val cellularDataPlans = destinationsHelper.getCellularDataPlans(countryCode)
        val regionRelatedDestinations = destinationsHelper.getDestinationsOfRegion(countryCode)
        val isDataDestinationsAvailable = destinationsHelper.isDataAvailable(countryCode)
        // Guests get a null banner, while a logged-in user suspends until the content engine's
        // first result for this country arrives.
        val destinationSpecificBanner =
            if (!isUserLoggedIn) null else contentEngineUseCase(
                listOf(ContentEngineType.DESTINATION_SPECIFIC_BANNER),
                countryCode,
                "",
            ).first()
                .destinationSpecificBanner

        // The ban decision combines the country, the user's location (which may be absent) and the
        // app language as an alpha-2 code.
        val isBannedDestination = destinationsHelper.isBannedDestination(
            countryCode,
            location,
            localizationManager.getUserLanguageAsAlpha2Code(),
        )

        val regions: List<DestinationModel.Detail> = destinationsHelper.getAllRegionsContainsThisCountry(countryCode)
        val globalRegion: List<DestinationModel.Detail> = destinationsHelper.getGlobalRegion()
        // isFake returns null for ordinary country codes, and null becomes false here, so only a
        // fake code flagged as a region counts.
        val isUserInRegion: Boolean = FakeAlpha2Codes.isFake(countryCode)?.isRegion ?: false
        val esimFlexBalance = userStateManager.user.esimInfo.flexBalance
        // This is the largest amount of data the flex balance can buy at this country's data
        // price.
        val maxLimitDataForFlex: CellularData =
            CellularDataCalculator(dataPrice).maxData(esimFlexBalance)

        // A non-global region code gets the global region, the global code itself gets an empty
        // list, and a real country gets every region containing it.
        val regionsAvailableInThisCountry = when (isUserInRegion) {
            true -> if (countryCode != FakeAlpha2Codes.RegionGlobal().alpha2Code) globalRegion else emptyList()
            false -> regions
        }

        emit(
            CountryDetailsState.Success(
                callPrice = callPrice,
                cellularPrice = dataPrice,
                cellularDataPlans = cellularDataPlans,
                banner = destinationSpecificBanner,
                destinationsOfRegion = regionRelatedDestinations,
                isDataAvailable = isDataDestinationsAvailable,
                isBannedDestination = isBannedDestination,
                coverageRegions = regionsAvailableInThisCountry,
                possibleData = maxLimitDataForFlex,
                userBalance = esimFlexBalance,
            )
        )
    }.flowOn(dispatcher)
}
