/*
 * Builds one rates state for the rates screen, with call, cellular data and SMS lists plus the
 * user's balance. Collecting the returned cold flow on the injected dispatcher reads the user's
 * decided location and gets per-country rate payloads. Those payloads come from the companion map,
 * or from the repository when the map lacks the selected country. It then fetches the logged-in
 * destinations for the user's eSIM customer type and turns both responses into models.
 * DestinationsHelper derives each list, and the flow emits a single NonOriginRatesState.Success.
 */
package com.bratevo.bratevo.domain.usecase.destinations

import android.content.Context
import com.crowdin.platform.Crowdin
import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.data.remote.response.DestinationsResponse
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.domain.usecase.location.UserDecidedCurrentLocationUseCase
import com.bratevo.bratevo.presentation.common.LocalizationManager
import com.bratevo.bratevo.presentation.common.UserStateManager
import com.bratevo.bratevo.presentation.destinations.DestinationsHelper
import com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesState
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class OriginRatesUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val userStateManager: UserStateManager,
    private val userDecidedCurrentLocation: UserDecidedCurrentLocationUseCase,
    private val dispatcher: CoroutineDispatcher,
    @ApplicationContext private val context: Context,
    private val localizationManager: LocalizationManager
) {
    operator fun invoke(
        displayedBaseCountryCode: String,
        alpha2Codes: Set<String>,
        selectedCountryCode: String?,
    ): Flow<NonOriginRatesState.Success> =
        flow {
            // The Crowdin-wrapped context goes only to the visible-text helpers below; the model
            // mappings are given the plain application context.
            val context = Crowdin.wrapContext(this@OriginRatesUseCase.context)
            // first() takes just the current location value, so this flow emits once and does not
            // follow later location changes.
            val locationFlow = userDecidedCurrentLocation.invoke().first()
            val userLocale = localizationManager.getUserLocale()
            val baseCountryCode = UserDecidedCurrentLocationUseCase.getLocationIfAvailable(locationFlow)
            // A null selection becomes the key "NONE", which is looked up in the cache like any
            // other key.
            val countryCode: String = selectedCountryCode ?: "NONE"
            // Origin rates are cached per process and only fetched when the country is missing
            var originRates =
                if (cachedMap.contains(countryCode)) {
                    cachedMap[countryCode]
                } else {
                    // On a miss the whole cache is replaced by the response for alpha2Codes, not
                    // merged, and a null payload empties it. The response may still lack
                    // countryCode, so originRates can be null. A later call with that same code
                    // then fetches again.
                    cachedMap = repository.getOriginRates(alpha2Codes.toList(), true).payload ?: mapOf()
                    cachedMap[countryCode]
                }
            val destinations = repository.getLoggedInDestinations(
                userStateManager.user.esimInfo.eSIMCustomerType,
            )
            val allDestinationModel = destinations.toModel(this@OriginRatesUseCase.context, localizationManager)
            val nonOriginRatesModel = originRates.toModel(this@OriginRatesUseCase.context, localizationManager)
            val allDestinationHelper = DestinationsHelper(allDestinationModel)
            val nonOriginRatesHelper = DestinationsHelper(nonOriginRatesModel)
            // Calls are derived from the origin-rate models, while cellular data and SMS below
            // come from all destinations. For calls, an empty displayedBaseCountryCode falls back
            // to the user's location code.
            val nonOriginRatesVoiceCall =
                nonOriginRatesHelper.getCallNonOriginRates(
                    displayedBaseCountryCode.ifEmpty {
                        baseCountryCode
                    },
                    userLocale,
                )
                    .map {
                        NonOriginRatesUseCase.addVisibleTextToModel(userLocale, context, it)
                    }
            // Unlike calls and SMS, this helper receives the location code and the displayed code
            // separately instead of the ifEmpty fallback.
            val nonOriginRatesCellularData =
                allDestinationHelper.getCellularDataNonOriginRates(
                    baseCountryCode,
                    displayedBaseCountryCode,
                    userLocale,
                )
                    .map {
                        NonOriginRatesUseCase.addVisibleTextToModelForCellularData(userLocale, context, it)
                    }
            val nonOriginRatesSMS =
                allDestinationHelper
                    .getSmsNonOriginRates(
                        displayedBaseCountryCode.ifEmpty {
                            baseCountryCode
                        },
                        userLocale,
                    ).map {
                        NonOriginRatesUseCase.addVisibleTextToModel(userLocale, context, it)
                    }
            val state =
                NonOriginRatesState.Success(
                    userBalance = userStateManager.user.esimInfo.flexBalance,
                    callItems = nonOriginRatesVoiceCall,
                    cellularDataItems = nonOriginRatesCellularData,
                    smsItems = nonOriginRatesSMS,
                )
            // Exactly one state is emitted per collection.
            emit(state)
        }.flowOn(dispatcher)

    companion object {
        // Keyed by country code, held in the companion, so it is shared by every instance and
        // lives for the whole process.
        var cachedMap: Map<String, DestinationsResponse.Payload> = mapOf()
    }
}
