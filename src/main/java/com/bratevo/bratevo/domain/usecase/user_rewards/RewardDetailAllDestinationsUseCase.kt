/*
 * Produces a cold flow that, on each collection, emits the ISO alpha-2 codes of every non-region
 * destination available to the current user's eSIM customer type. Destinations are fetched, mapped
 * with a Crowdin-wrapped context and the localization manager, then filtered, sorted and reduced
 * to codes, all on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.user_rewards

import android.content.Context
import com.crowdin.platform.Crowdin
import com.bratevo.bratevo.data.remote.mapper.toModel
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

class RewardDetailAllDestinationsUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val userStateManager: UserStateManager,
    private val localizationManager: LocalizationManager,
    @ApplicationContext private val context: Context,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(): Flow<List<String>> = flow {
        val crowdInContext = Crowdin.wrapContext(context)
        // The customer type is read at collection time, so each new collection reflects the user's
        // state at that moment.
        val destinations = repository.getLoggedInDestinations(userStateManager.user.esimInfo.eSIMCustomerType)
        val allDestinations = DestinationsHelper(
            destinations.toModel(
                crowdInContext,
                localizationManager
            )
        ).getAllDestinations()
        // Regions are dropped before sorting, and the codes follow country-name order: Spain (ES),
        // a region and France (FR) yield [FR, ES].
        emit(
            allDestinations
                .filter { !it.isRegion }
                .sortedBy { it.country.name }
                .map {
                    it.country.isoAlpha2Code
                }
        )
    }.flowOn(dispatcher)
}
