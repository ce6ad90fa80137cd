/*
 * Produces the list of cellular networks per country for the provider capabilities screen. The
 * returned cold flow runs on the injected dispatcher. It fetches logged-in destinations for the
 * user's eSIM customer type and maps them to models with a Crowdin-wrapped context. It keeps only
 * non-region destinations, optionally limits them to the given codes and sorts them by country
 * name. It then emits one list pairing each ISO alpha-2 code with its cellular data networks.
 */
package com.bratevo.bratevo.domain.usecase.destinations

import android.content.Context
import com.crowdin.platform.Crowdin
import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.presentation.common.LocalizationManager
import com.bratevo.bratevo.presentation.common.UserStateManager
import com.bratevo.bratevo.presentation.destinations.DestinationsHelper
import com.bratevo.bratevo.presentation.provider_capabilities.ProviderCapabilityItem
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ProviderCapabilitiesUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val userStateManager: UserStateManager,
    private val localizationManager: LocalizationManager,
    @ApplicationContext private val context: Context,
    private val dispatcher: CoroutineDispatcher,
) {

    operator fun invoke(countryCodes: List<String>?): Flow<List<ProviderCapabilityItem>> =
        flow {
            val context = Crowdin.wrapContext(this@ProviderCapabilitiesUseCase.context)
            val destinationsResponse = repository.getLoggedInDestinations(
                userStateManager.user.esimInfo.eSIMCustomerType,
            )

            val destinationsModel = destinationsResponse.toModel(context, localizationManager)
            // Countries only, optionally limited to the given codes, sorted by name
            val possibleDestinations = DestinationsHelper(destinationsModel)
                .getAllDestinations()
                .filter { !it.isRegion }
                .let { list ->
                    countryCodes?.let {
                        // A null countryCodes keeps every country, while an empty list removes all
                        // of them. For example, ["FR", "DE"] keeps just those two.
                        list.filter { destination -> destination.country.isoAlpha2Code in countryCodes }
                    } ?: list
                }.sortedBy {
                    // sortedBy is stable, so countries with equal names keep the helper's order.
                    it.country.name
                }

            val mappedDestinationsModel = ArrayList<ProviderCapabilityItem>()
            // Each remaining destination becomes exactly one item, in sorted order.
            for (destination in possibleDestinations) {
                val mappedDestinationModel =
                    ProviderCapabilityItem(
                        countryCode = destination.country.isoAlpha2Code,
                        networks = destination.cellularData.networkModel.networks,
                    )
                mappedDestinationsModel.add(mappedDestinationModel)
            }
            // Emitted once, even when the list is empty.
            emit(mappedDestinationsModel)
        }.flowOn(dispatcher)
}
