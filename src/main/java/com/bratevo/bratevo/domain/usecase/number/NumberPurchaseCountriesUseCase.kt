/*
 * Builds the country list for the number purchase screen as a one-shot flow on the injected
 * dispatcher. It reads the first value of the user's chosen location and fetches the purchasable
 * countries. Each country gets a localized name and a flag marking whether it matches that
 * location.
 */
package com.bratevo.bratevo.domain.usecase.number

import android.content.Context

import com.crowdin.platform.Crowdin
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.domain.model.Country
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.domain.usecase.location.UserDecidedCurrentLocationUseCase
import com.bratevo.bratevo.presentation.common.LocalizationManager
import com.bratevo.bratevo.presentation.destinations.DestinationUI2ScreenCountryModel

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class NumberPurchaseCountriesUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val localizationManager: LocalizationManager,
    private val userDecidedCurrentLocationUseCase: UserDecidedCurrentLocationUseCase,
    @ApplicationContext private val context: Context,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(): Flow<List<DestinationUI2ScreenCountryModel>> = flow {
        // Only the first emission of the location flow is taken, so later location changes do not
        // re-run this flow.
        val userLocation = UserDecidedCurrentLocationUseCase.getLocationIfAvailable(userDecidedCurrentLocationUseCase().first())
        // Names are resolved through a Crowdin-wrapped application context together with the user
        // locale from the localization manager.
        val localizedContext =
            Crowdin.wrapContext(context)

        emit(
            repository.numberPurchaseCountries().payload?.map {
                // Sorting puts the matching country first and orders the rest by name, so a user
                // located in Spain sees Spain, then Austria, Brazil and so on.
                DestinationUI2ScreenCountryModel(
                    Country(
                        it,
                        it.getCountryName(localizedContext,
                            localizationManager.getUserLocale())
                    ),
                    false,
                    isCurrentLocation = userLocation == it
                )
            }?.sortedWith(compareByDescending<DestinationUI2ScreenCountryModel> { it.isCurrentLocation }
                .thenBy { it.country.name }) ?: listOf()
        )
    }.flowOn(dispatcher)
}
