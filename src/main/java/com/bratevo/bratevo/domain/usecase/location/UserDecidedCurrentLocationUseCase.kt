/*
 * Works out one current-location result from the eSIM country code in the user state and the
 * device's fused location, then falls back to device settings, granted permissions and a stored
 * dialog flag. invoke reads the first device location, passes it with the user's eSIM code to
 * decideUserCurrentLocation and emits that single result on the injected dispatcher. Companion
 * helpers turn any result into a country code string, which is empty for every non-Location state.
 */
package com.bratevo.bratevo.domain.usecase.location

import android.content.Context
import com.bratevo.bratevo.common.isAnyLocationPermissionsGranted
import com.bratevo.bratevo.common.isDeviceLocationEnabled
import com.bratevo.bratevo.domain.model.UserCurrentLocation
import com.bratevo.bratevo.domain.model.isExceptionCountry
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import com.bratevo.bratevo.presentation.common.UserStateManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UserDecidedCurrentLocationUseCase @Inject constructor(
    private val userStateManager: UserStateManager,
    private val fusedLocationUseCase: FusedLocationUseCase,
    private val sharedPreferencesManager: SharedPreferencesManager,
    @ApplicationContext private val context: Context,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(): Flow<UserCurrentLocation> = flow {
        // Only the first emission of the fused location flow is taken, so this flow emits exactly
        // once and then completes.
        val locationFromDevice = fusedLocationUseCase.invoke().first()
        val userCurrentLocation = decideUserCurrentLocation(
            eSIMCountryCode = userStateManager.getUser().esimInfo.eSIMCurrentLocationCountryCode,
            locationFromDevice = locationFromDevice
        )
        emit(userCurrentLocation)
    }.flowOn(dispatcher)

    /**
     * The checks run in a fixed order and the first match wins. For example, eSIM "X" with device
     * "Y" gives Location("X") unless X is an exception country, in which case it gives
     * Location("Y").
     */
    private fun decideUserCurrentLocation(
        eSIMCountryCode: String,
        locationFromDevice: String
    ): UserCurrentLocation {
        // For exception countries, the device location is preferred when it is available.
        if (eSIMCountryCode.isNotEmpty() && isExceptionCountry(eSIMCountryCode) && locationFromDevice.isNotEmpty()) {
            return UserCurrentLocation.Location(locationFromDevice)
        }

        // If eSIMCountryCode is existing, it takes precedence over locationFromDevice.
        if (eSIMCountryCode.isNotEmpty()) {
            return UserCurrentLocation.Location(eSIMCountryCode)
        }

        // If eSIMCountryCode is empty, but locationFromDevice is existing, we use it.
        if (locationFromDevice.isNotEmpty()) {
            return UserCurrentLocation.Location(locationFromDevice)
        }

        // This is reached only when both the eSIM and device codes are empty.
        if (!isDeviceLocationEnabled(context)) {
            return UserCurrentLocation.DeviceLocationIsOff
        }

        if (isAnyLocationPermissionsGranted(context)) {
            // Location is on and permission is granted but no code is known, so this returns
            // Location(""). getLocationIfAvailable reads that as "", the same as the non-Location
            // states.
            return UserCurrentLocation.Location("")
        }

        // Do we have to ask the permission?
        // The permission is asked only if the dialog has not been shown yet.
        val isAbleToAskPermission = !sharedPreferencesManager.getLocationPermissionDialogIsShowed()

        // Ask for location permission
        if (isAbleToAskPermission) {
            return UserCurrentLocation.LocationPermissionNeeded
        }

        // This user denied asking the permission
        return UserCurrentLocation.LocationPermissionDenied
    }

    companion object {
        fun UserCurrentLocation.getLocationIfAvailable(): String {
            return if (this is UserCurrentLocation.Location) {
                this.currentLocationCountryCode
            } else {
                ""
            }
        }

        /**
         * JvmName is needed because this overload and the extension above both compile to a method
         * taking a UserCurrentLocation and returning String, and the JVM would reject that clash.
         */
        @JvmName("getLocationIfAvailableOf")
        fun getLocationIfAvailable(location: UserCurrentLocation): String = location.getLocationIfAvailable()
    }
}
