/*
 * Picks one country code for a call from three sources: the country code from the location use
 * case, the user's home country code and the device's country code. Each source is used only when
 * the ones ranked above it are empty. The keypad flag decides whether location or home ranks
 * first. The flow emits once, on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.call

import com.bratevo.bratevo.domain.usecase.location.FusedLocationUseCase
import com.bratevo.bratevo.presentation.common.CountryCodeManager
import com.bratevo.bratevo.presentation.common.UserStateManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetCallRegionCodeUseCase @Inject constructor(
    private val userStateManager: UserStateManager,
    private val countryCodeManager: CountryCodeManager,
    private val fusedLocationUseCase: FusedLocationUseCase,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(fromKeypad: Boolean = false): Flow<String> = flow {
        // Only the first location value is taken, so the flow ends after one emit. Location is
        // read on both branches, even when the home code wins.
        val locationCountryCode = fusedLocationUseCase().first()
        emit(
            if (fromKeypad) {
                // Keypad order is location, then home, then device: location "" with home "GB"
                // gives "GB".
                locationCountryCode.ifEmpty {
                    userStateManager.user.homeCountryCode.ifEmpty { countryCodeManager.getCountryCodeFromDevice() }
                }
            } else {
                // Otherwise home ranks first: home "GB" with location "FR" gives "GB".
                userStateManager.user.homeCountryCode.ifEmpty {
                    locationCountryCode.ifEmpty { countryCodeManager.getCountryCodeFromDevice() }
                }
            }
        )
    }.flowOn(dispatcher)
}
