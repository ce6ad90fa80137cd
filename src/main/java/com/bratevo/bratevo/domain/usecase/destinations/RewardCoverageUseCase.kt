/*
 * Builds a one-shot flow with the cellular data rates for the user's destinations, optionally
 * limited to a set of country codes. It reads the current user and fetches the destinations for
 * that user's eSIM customer type from the repository. It maps them with a Crowdin-wrapped context,
 * then lets DestinationsHelper produce the non-origin rates, which are filtered, given display
 * text and sorted. All of this runs on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.destinations

import android.content.Context
import com.crowdin.platform.Crowdin
import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.presentation.common.LocalizationManager
import com.bratevo.bratevo.presentation.common.UserStateManager
import com.bratevo.bratevo.presentation.destinations.DestinationsHelper
import com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesUIModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RewardCoverageUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val userStateManager: UserStateManager,
    private val localizationManager: LocalizationManager,
    @ApplicationContext
    private val context: Context,
    private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(visibleCountries: List<String>?): Flow<List<NonOriginRatesUIModel>> =
        flow {
            // The wrapped context and the locale are computed once and shared by the destination
            // mapping and the display-text step, so both use the same localization.
            val crowdinContext = Crowdin.wrapContext(context)
            val userLocale = localizationManager.getUserLocale()

            val user = userStateManager.getUser()
            val destinationsList = repository
                .getLoggedInDestinations(user.esimInfo.eSIMCustomerType)
                .toModel(
                    crowdinContext,
                    localizationManager,
                )

            val helper = DestinationsHelper(destinationsList)
            // Only countries in visibleCountries are kept; null keeps all of them
            val filteredRates = helper
                .getCellularDataNonOriginRates("", "", userLocale)
                .run {
                    if (visibleCountries == null) {
                        return@run this
                    }
                    // Matching uses String equality on the ISO alpha-2 code, so "fr" would not
                    // match "FR". An empty list keeps no rates and emits an empty list.
                    filter { visibleCountries.contains(it.country.isoAlpha2Code) }
                }
                .map {
                    // This runs after filtering, so display text is only built for countries that
                    // are kept.
                    NonOriginRatesUseCase.addVisibleTextToModelForCellularData(
                        userLocale,
                        crowdinContext,
                        it,
                    )
                }
                .sortedBy { it.country.name }

            // The flow emits exactly once and then completes.
            emit(filteredRates)
        }
            .flowOn(dispatcher)
}
