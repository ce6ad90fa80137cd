/*
 * Builds the model for the dial-code picker: it loads the allowed calling destinations from the
 * repository, turns each into a SelectDialCodeUIModel with a country name localized through a
 * Crowdin-wrapped context, and sorts them by that name. It then chooses a default country code
 * from the user's home country, the device locale or the current location, and preselects the
 * matching entry. A single VerifyNumberUIModel is emitted, with all the work running on the
 * injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.number

import android.content.Context
import com.crowdin.platform.Crowdin
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.domain.usecase.location.FusedLocationUseCase
import com.bratevo.bratevo.presentation.common.LocalizationManager
import com.bratevo.bratevo.presentation.common.UserStateManager
import com.bratevo.bratevo.presentation.verify_number.select_dial_code.SelectDialCodeUIModel
import com.bratevo.bratevo.presentation.verify_number.verify.VerifyNumberUIModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetAllowedCallingDestinationsUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val localizationManager: LocalizationManager,
    private val userStateManager: UserStateManager,
    private val fusedLocationUseCase: FusedLocationUseCase,
    private val dispatcher: CoroutineDispatcher,
    @ApplicationContext private val context: Context,
) {
    operator fun invoke(): Flow<VerifyNumberUIModel> = flow {
        val contextWrapper = Crowdin.wrapContext(context)
        // A null payload gives an empty list, so the emitted model then has no countries and no
        // selection.
        val countries = repository.getAllowedCallingDestinations()
            .payload
            ?.map { destination ->
                val code = destination.isoCode.orEmpty()
                // A missing ISO or dial code becomes an empty string, and a null isCallingAllowed
                // counts as not allowed.
                SelectDialCodeUIModel(
                    countryCode = code,
                    dialCode = destination.dialCode.orEmpty(),
                    countryName = destination.isoCode
                        ?.getCountryName(contextWrapper, localizationManager.getUserLocale())
                        .orEmpty(),
                    isCallingAllowed = destination.isCallingAllowed == true,
                )
            }?.sortedBy { it.countryName } ?: emptyList()

        val deviceCountryCode = getDeviceLocaleCountryCode(context)
        // Home country first, then device locale, then current location
        var countryCode = userStateManager.getUser().homeCountryCode
        if (countryCode.isEmpty()) {
            // Location is collected only when both earlier codes are empty; first() suspends until
            // that flow emits, and throws if the flow completes without emitting.
            countryCode = deviceCountryCode.ifEmpty { fusedLocationUseCase.invoke().first() }
        }

        // Codes are compared as exact strings, so "us" would not match "US"; no match leaves
        // selectedCountry null.
        val defaultDialCodes = countries.firstOrNull { country ->
            country.countryCode == countryCode
        }

        emit(
            VerifyNumberUIModel(
                list = countries.toPersistentList(),
                selectedCountry = defaultDialCodes
            )
        )
    }.flowOn(dispatcher)

    /**
     * Uses the primary locale only; a language-only locale such as "en" has an empty country,
     * which sends the caller on to the location fallback.
     */
    private fun getDeviceLocaleCountryCode(context: Context): String {
        val country = context.resources.configuration.locales[0].country
        return country.ifBlank { "" }
    }
}
