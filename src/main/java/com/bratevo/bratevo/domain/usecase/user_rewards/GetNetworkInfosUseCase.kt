/*
 * Builds a cold flow that, on each collection, loads the destinations for the current user's eSIM
 * customer type, maps them into domain models using a Crowdin-wrapped context, and emits the
 * network info for one country code. Because of flowOn, the whole chain, including the repository
 * call, runs on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.user_rewards

import android.content.Context
import com.crowdin.platform.Crowdin
import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.domain.model.DestinationModel
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.presentation.common.LocalizationManager
import com.bratevo.bratevo.presentation.common.UserStateManager
import com.bratevo.bratevo.presentation.destinations.DestinationsHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetNetworkInfosUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val userStateManager: UserStateManager,
    private val localizationManager: LocalizationManager,
    @ApplicationContext private val context: Context,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(countryCode: String): Flow<DestinationModel.Detail.NetworkModel> = flow {
        val crowdInContext = Crowdin.wrapContext(context)
        // The customer type is read when the flow is collected, not when invoke is called.
        val destinations = repository.getLoggedInDestinations(userStateManager.user.esimInfo.eSIMCustomerType)
        // Exactly one value is emitted, and DestinationsHelper performs the country lookup over
        // the full mapped destination list.
        emit(
            DestinationsHelper(
                destinations.toModel(crowdInContext, localizationManager)
            ).getDestinationNetworkInfos(countryCode).network
        )
    }.flowOn(dispatcher)
}
