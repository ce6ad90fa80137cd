/*
 * Builds the detail state for one pay-as-you-go destination, keyed by country code. The
 * destination list comes from the repository, mapped to models with the app context and
 * localization, and is wrapped in a DestinationsHelper. The country's own network info, its
 * region's network info and the region flag are then read from that helper. Exactly one Success is
 * emitted, with the work run on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.payg_plan_detail

import android.content.Context
import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.presentation.common.LocalizationManager
import com.bratevo.bratevo.presentation.common.TokenManager
import com.bratevo.bratevo.presentation.common.UserStateManager
import com.bratevo.bratevo.presentation.destinations.DestinationsHelper
import com.bratevo.bratevo.presentation.payg_plan_detail.PaygPlanDetailState
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PaygPlanDetailUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val tokenManager: TokenManager,
    private val userStateManager: UserStateManager,
    private val dispatcher: CoroutineDispatcher,
    @ApplicationContext private val context: Context,
    private val localizationManager: LocalizationManager,
) {

    operator fun invoke(countryCode: String): Flow<PaygPlanDetailState.Success> = flow {
        // An empty token selects the default destination list; otherwise the stored user's eSIM
        // customer type chooses the logged-in list.
        val destinations = if (tokenManager.getToken().isEmpty()) {
            repository.getDefaultDestinations()
        } else {
            repository.getLoggedInDestinations(userStateManager.getUser().esimInfo.eSIMCustomerType)
        }.toModel(context, localizationManager)

        val destinationsHelper = DestinationsHelper(destinations)

        val destination = destinationsHelper.getDestination(countryCode)
        // An unknown country code gives a null destination, which counts as not a region rather
        // than failing.
        val isRegion = destination?.isRegion == true

        val countryDetails = destinationsHelper.getDestinationNetworkInfos(countryCode)
        val regionDetails = destinationsHelper.getDestinationNetworkInfosOfRegion(countryCode)

        // Entries of every region map are concatenated in order, so maps of 2 and 3 entries give 5
        // pairs; a key repeated across maps is kept twice because the result is a list.
        val regionDetailsFlat = regionDetails.flatMap { it.entries }.map { it.toPair() }

        // Repository or mapping exceptions skip this emit and reach the collector as the flow's
        // error.
        emit(PaygPlanDetailState.Success(countryDetails, regionDetailsFlat, isRegion))
    }.flowOn(dispatcher)
}
