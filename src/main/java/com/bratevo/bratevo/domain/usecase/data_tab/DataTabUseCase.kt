/*
 * Builds the data tab model by fetching it from the repository and adding the user's chosen
 * current location, that location's cellular data rate, and the pay-as-you-go data the flex
 * balance buys at that rate. The location comes from UserDecidedCurrentLocationUseCase, and the
 * rate comes from the logged-in destinations list looked up through DestinationsHelper. Failures
 * in the location steps become null values, but a failing dataTab call fails the whole flow.
 */
package com.bratevo.bratevo.domain.usecase.data_tab

import android.content.Context
import com.crowdin.platform.Crowdin
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.domain.model.DataTabModel
import com.bratevo.bratevo.domain.model.UserCurrentLocation
import com.bratevo.bratevo.domain.model.cellular_data.CellularDataCalculator
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.domain.usecase.location.UserDecidedCurrentLocationUseCase
import com.bratevo.bratevo.presentation.common.LocalizationManager
import com.bratevo.bratevo.presentation.common.UserStateManager
import com.bratevo.bratevo.presentation.destinations.DestinationsHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class DataTabUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val userStateManager: UserStateManager,
    private val localizationManager: LocalizationManager,
    private val userDecidedCurrentLocation: UserDecidedCurrentLocationUseCase,
    @ApplicationContext private val context: Context,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(): Flow<DataTabModel> = flow {
        // Only the first emitted location is used, and any failure here leaves the location null
        // instead of failing the tab.
        val userCurrentLocation = runCatching {
            userDecidedCurrentLocation().first()
        }.getOrNull()

        val currentLocation = userCurrentLocation?.let { resolveCurrentLocation(it) }
        val dataTabModel = repository.dataTab().toModel()
        // When no location resolves, the calculator gets a zero Dollar rate.
        val rate = currentLocation?.rate ?: Dollar(0)
        emit(
            dataTabModel.copy(
                currentLocation = currentLocation,
                paygData = CellularDataCalculator(rate).maxData(
                    dataTabModel.flexBalance
                ),
                userCurrentLocation = userCurrentLocation
            )
        )
    }.flowOn(dispatcher)

    /**
     * Returns null when no country code is available or when any step throws, including the user
     * lookup, the destinations fetch, the mapping or the price lookup.
     */
    private suspend fun resolveCurrentLocation(userCurrentLocation: UserCurrentLocation): DataTabModel.CurrentLocation? {
        return runCatching {
            val countryCode = UserDecidedCurrentLocationUseCase.getLocationIfAvailable(userCurrentLocation)
            // return@runCatching exits only the lambda, so this yields a successful null result.
            if (countryCode.isEmpty()) return@runCatching null

            val destinationsResponse = repository.getLoggedInDestinations(
                customerType = userStateManager.getUser().esimInfo.eSIMCustomerType
            )
            val allDestinations = destinationsResponse.toModel(
                context = Crowdin.wrapContext(context),
                localizationManager = localizationManager
            )
            val helper = DestinationsHelper(allDestinations)
            DataTabModel.CurrentLocation(
                countryCode = countryCode,
                countryName = countryCode.getCountryName(context, localizationManager.getUserLocale()),
                rate = helper.getCellularDataPrice(countryCode)
            )
        }.getOrNull()
    }
}
