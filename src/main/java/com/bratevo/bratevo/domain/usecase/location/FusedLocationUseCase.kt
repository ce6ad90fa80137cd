/*
 * Looks up the device's current country code and delivers it as a cold Flow that emits one String.
 * invoke first checks that a location provider is on and a location permission is granted. It then
 * reads a cached fused-location fix and falls back to a fresh one; each step turns a Play Services
 * Task into a suspending call with its own timeout. The coordinates go to Geocoder, and the first
 * address supplies the country code. All of this work, including the blocking geocoder call on
 * older API levels, runs on the injected dispatcher through flowOn.
 */
package com.bratevo.bratevo.domain.usecase.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.bratevo.bratevo.common.isAnyLocationPermissionsGranted
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds no mutable state, and each lookup builds its own provider client and Geocoder, so separate
 * collections do not interfere.
 */
class FusedLocationUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * Nothing runs until the flow is collected, and every collection repeats the whole lookup from
     * the permission check onward.
     */
    operator fun invoke(): Flow<String> {
        return flow {
            val country = try {
                // Every path emits exactly one String. An empty string stands for no country,
                // whether location is off, no permission is granted, no fix is found or any step
                // throws.
                // The cached location is tried first, for up to 5 seconds. A fresh high-accuracy
                // fix is requested only when that gives null or times out, for up to 10 more
                // seconds. So about 15 seconds can pass before geocoding starts.
                val location = if (!isLocationEnabled(context) || !isAnyLocationPermissionsGranted(context)) null
                    else getLastLocation() ?: getCurrentLocation()

                // Geocoding runs only when one of the two fixes succeeded.
                if (location == null) "" else getFromLocation(location)
            } catch (e: Throwable) {
                ""
            }

            // emit sits outside the try, so an exception thrown by the collector propagates
            // instead of being turned into an empty result.
            emit(country)
        }.flowOn(dispatcher)
    }

    // Fetch last known location from Google Play Service
    @SuppressLint("MissingPermission")
    private suspend fun getLastLocation(): Location? {
        // A stalled task becomes null after the timeout, so invoke falls through to
        // getCurrentLocation instead of failing.
        return withTimeoutOrNull(LAST_LOCATION_TIMEOUT) {
            suspendCancellableCoroutine { continuation ->
                val locationClient = LocationServices.getFusedLocationProviderClient(context)
                // The listener runs for both success and failure, and reading result on a failed
                // task throws.
                locationClient.lastLocation.addOnCompleteListener {
                    // A failed task yields null
                    continuation.resume(try {
                        it.result
                    } catch (e: Exception) {
                        null
                    })
                }
                continuation.invokeOnCancellation { }
            }
        }
    }

    // Request a fresh high-accuracy location
    @SuppressLint("MissingPermission")
    private suspend fun getCurrentLocation(): Location? {
        return withTimeoutOrNull(CURRENT_LOCATION_TIMEOUT) {
            suspendCancellableCoroutine { continuation ->
                val cancellationToken = CancellationTokenSource()
                val locationClient = LocationServices.getFusedLocationProviderClient(context)
                // The token links the Play Services request to the coroutine, so when the 10
                // second timeout cancels the wait, the cancellation handler below also stops the
                // pending request.
                locationClient.getCurrentLocation(
                    Priority.PRIORITY_HIGH_ACCURACY,
                    cancellationToken.token
                ).addOnCompleteListener {
                    // A failed task yields null
                    continuation.resume(try {
                        it.result
                    } catch (e: Exception) {
                        null
                    })
                }
                continuation.invokeOnCancellation { cancellationToken.cancel() }
            }
        }
    }

    // Get country code from given location and geocoder
    private suspend fun getFromLocation(location: Location): String {
        // Each branch resumes the continuation once: with the first address's country code, or
        // with an empty string when there is no address, no code or a geocoder error.
        return suspendCancellableCoroutine { continuation ->
            val country = { addresses: List<Address> ->
                if (addresses.isEmpty()) continuation.resume("")
                else continuation.resume(addresses.first().countryCode ?: "")
            }
            val geocoder = Geocoder(context, Locale.getDefault())
            // From API 33 on, the listener form returns its result asynchronously, so the
            // continuation is resumed from the callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Only one result is requested, because only the first address is read.
                geocoder.getFromLocation(
                    location.latitude,
                    location.longitude,
                    1,
                    object : Geocoder.GeocodeListener {
                        override fun onGeocode(addresses: MutableList<Address>) = country(addresses)
                        override fun onError(errorMessage: String?) {
                            super.onError(errorMessage)
                            // Any geocoding error is reported as an empty string, which invoke
                            // then emits.
                            continuation.resume("")
                        }
                    }
                )
            } else {
                // Blocking call on older API levels
                val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1) as List<Address>
                if (addresses.isEmpty()) continuation.resume("")
                else continuation.resume(addresses.first().countryCode ?: "")
            }
            continuation.invokeOnCancellation { }
        }
    }

    /**
     * Returns true if either the GPS or the network provider is on. When both are off, invoke
     * skips the lookup and emits an empty string.
     */
    private fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    companion object {
        /**
         * With these values, a device with no cached fix waits 5 seconds and then up to 10 seconds
         * for a fresh fix before geocoding.
         */
        private val LAST_LOCATION_TIMEOUT = 5.seconds

        private val CURRENT_LOCATION_TIMEOUT = 10.seconds
    }
}
