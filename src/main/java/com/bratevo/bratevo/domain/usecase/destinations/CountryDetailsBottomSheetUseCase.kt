/*
 * Builds the country details bottom sheet state in a single emission, from one fetched snapshot of
 * the destination catalogue. The catalogue source follows the same rule as checkout: the logged-in
 * list keyed by eSIM customer type when a token is stored, otherwise the default list. Every field
 * is derived from one DestinationsHelper over the mapped models, so the lists and flags agree with
 * each other.
 */
package com.bratevo.bratevo.domain.usecase.destinations

import android.content.Context
import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.presentation.common.LocalizationManager
import com.bratevo.bratevo.presentation.common.TokenManager
import com.bratevo.bratevo.presentation.common.UserStateManager
import com.bratevo.bratevo.presentation.common_views.country_details.CountryDetailsBottomSheetState
import com.bratevo.bratevo.presentation.destinations.DestinationsHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CountryDetailsBottomSheetUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val tokenManager: TokenManager,
    private val userStateManager: UserStateManager,
    private val dispatcher: CoroutineDispatcher,
    @ApplicationContext private val context: Context,
    private val localizationManager: LocalizationManager
) {
    /**
     * This is a cold flow, so each collection fetches again. Repository or mapping exceptions
     * reach the collector, because nothing here catches them.
     */
    operator fun invoke(
        countryCode: String,
        searchQuery: String
    ): Flow<CountryDetailsBottomSheetState.Success> = flow {
        val destinationsDto = if (tokenManager.getToken().isNotEmpty()) {
            repository.getLoggedInDestinations(userStateManager.user.esimInfo.eSIMCustomerType)
        } else {
            repository.getDefaultDestinations()
        }

        val destinationsModel = destinationsDto.toModel(context, localizationManager)
        val helper = DestinationsHelper(destinationsModel)

        val destination = helper.getDestination(countryCode)
        // An unknown country code gives a null destination, which counts as not a region instead
        // of failing.
        val isRegion = (destination?.isRegion) ?: false
        val isDataAvailable = helper.isDataAvailable(countryCode)

        // Both call lists come from the same helper method with the same searchQuery; the flag
        // alone chooses calls for the country itself or for the others.
        emit(
            CountryDetailsBottomSheetState.Success(
                sameCountryList = helper.getCountryDetailsCalls(countryCode, searchQuery, true),
                otherCountriesList = helper.getCountryDetailsCalls(countryCode, searchQuery, false),
                cellularDataModel = helper.getDestinationNetworkInfos(countryCode),
                cellularDataModelsOfRegion = helper.getDestinationNetworkInfosOfRegion(countryCode),
                isRegion = isRegion,
                isDataAvailable = isDataAvailable
            )
        )
    }.flowOn(dispatcher)
}
