/*
 * Builds the non-origin rates screen state as a cold flow that emits a single Success value per
 * collection. It reads the user's locale and decided current location, fetches guest or logged-in
 * destinations depending on whether a token is stored, and maps them to models with a
 * Crowdin-wrapped context. DestinationsHelper then derives call, cellular data and SMS rate lists,
 * and the companion helpers rewrite each item's destination text with a localized country name.
 * All of this work runs on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.destinations

import android.content.Context
import com.crowdin.platform.Crowdin
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.common.parseDestination
import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.domain.usecase.location.UserDecidedCurrentLocationUseCase
import com.bratevo.bratevo.presentation.common.LocalizationManager
import com.bratevo.bratevo.presentation.common.TokenManager
import com.bratevo.bratevo.presentation.common.UserStateManager
import com.bratevo.bratevo.presentation.destinations.DestinationsHelper
import com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesState
import com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesUIModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.util.Locale
import javax.inject.Inject

class NonOriginRatesUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val tokenManager: TokenManager,
    private val userStateManager: UserStateManager,
    private val userDecidedCurrentLocation: UserDecidedCurrentLocationUseCase,
    private val dispatcher: CoroutineDispatcher,
    @ApplicationContext private val context: Context,
    private val localizationManager: LocalizationManager
) {
    /**
     * Every collection repeats the whole lookup, and nothing here catches failures, so any
     * exception from the repository or location source reaches the collector instead of producing
     * a state.
     */
    operator fun invoke(displayedBaseCountryCode: String): Flow<NonOriginRatesState.Success> {
        return flow {
            val localizedContext = Crowdin.wrapContext(context)
            val userLocale = localizationManager.getUserLocale()
            // Only the first value of the decided-location flow is taken, so later location
            // changes don't update an already emitted state.
            val location = UserDecidedCurrentLocationUseCase.getLocationIfAvailable(
                userDecidedCurrentLocation().first()
            )
            // Guests (no token) get the default destinations
            val destinationsResource = if (tokenManager.getToken().isEmpty()) {
                repository.getDefaultDestinations()
            } else {
                // The logged-in destination list depends on the customer type of the stored user's
                // eSIM info.
                repository.getLoggedInDestinations(
                    userStateManager.getUser().esimInfo.eSIMCustomerType
                )
            }.toModel(localizedContext, localizationManager)

            val destinationHelper = DestinationsHelper(destinationsResource)
            // An empty displayedBaseCountryCode falls back to the user's location for call rates,
            // so the list is still based on some country.
            val updatedCallRates =
                destinationHelper.getCallNonOriginRates(
                    displayedBaseCountry = displayedBaseCountryCode.ifEmpty { location },
                    userLocale = userLocale
                ).map {
                    addVisibleTextToModel(
                        userLocale = userLocale,
                        localizedContext = localizedContext,
                        model = it
                    )
                }
            // Cellular data gets the location and the displayed code as separate arguments, with
            // no empty-string fallback, so the helper decides how to combine them.
            val updatedCellularRates =
                destinationHelper.getCellularDataNonOriginRates(
                    userCurrentCountry = location,
                    displayedBaseCountry = displayedBaseCountryCode,
                    userLocale = userLocale
                ).map {
                    addVisibleTextToModelForCellularData(
                        userLocale = userLocale,
                        localizedContext = localizedContext,
                        model = it
                    )
                }

            // SMS rates use the same empty-code fallback to location as call rates.
            val updatedSmsRates = destinationHelper.getSmsNonOriginRates(
                displayedBaseCountry = displayedBaseCountryCode.ifEmpty { location },
                userLocale = userLocale
            ).map {
                addVisibleTextToModel(
                    userLocale = userLocale,
                    localizedContext = localizedContext,
                    model = it
                )
            }

            // The balance is read from the user object after the rate lists are built and is
            // passed through unchanged.
            val currency = userStateManager.getUser().esimInfo.flexBalance
            emit(
                NonOriginRatesState.Success(
                    userBalance = currency,
                    callItems = updatedCallRates,
                    cellularDataItems = updatedCellularRates,
                    smsItems = updatedSmsRates
                )
            )
        }.flowOn(dispatcher)
    }

    /**
     * Both helpers are stateless and take the locale and context as arguments, so they can be used
     * without an instance of the use case.
     */
    companion object {
        /**
         * Splits the stored destination string into an alpha-2 code and its remaining text, then
         * rebuilds it as the localized country name, a space and that remaining text, so any
         * suffix after the code is kept.
         */
        fun addVisibleTextToModel(
            userLocale: Locale,
            localizedContext: Context,
            model: NonOriginRatesUIModel
        ): NonOriginRatesUIModel {
            val destination = parseDestination(localizedContext, model.destination)
            return model.copy(
                destination = destination.alpha2Code.getCountryName(localizedContext,
                    userLocale) + " " + destination.remainingText
            )
        }
        /**
         * Cellular rows take the country name from model.country's ISO code rather than parsing
         * the destination string, so the whole label becomes just the localized country name.
         */
        fun addVisibleTextToModelForCellularData(
            userLocale: Locale,
            localizedContext: Context,
            model: NonOriginRatesUIModel
        ): NonOriginRatesUIModel {
            val destination = model.country.isoAlpha2Code.getCountryName(localizedContext, userLocale)
            return model.copy(
                destination = destination
            )
        }
    }
}
