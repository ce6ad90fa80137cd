/*
 * Resolves the device's country code in the background and reports progress through a StateFlow.
 * getLocation sets LOADING, checks that a GPS or network provider is on and that both location
 * permissions are granted, then asks the fused provider for its last known fix. The fix is
 * reverse-geocoded to one address, by listener on API 33 and above or by a blocking call on a
 * worker thread below that. Every path ends by writing currentLocation and then a SUCCESSFUL or
 * ERROR status, so observers of the flow can read currentLocation once the status changes.
 * resetLocation returns both to their starting state.
 */
package com.bratevo.bratevo.presentation.common

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.LocationServices
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LocationManager @Inject constructor(val context: Context) {

    /**
     * Written from the main thread and from the geocoding worker thread; StateFlow value
     * assignment is thread-safe, and the last write wins.
     */
    private val _locationFetchingStatus: MutableStateFlow<LocationFetchStatus> =
        MutableStateFlow(LocationFetchStatus.DEFAULT)

    val locationFetchingStatus: StateFlow<LocationFetchStatus> =
        _locationFetchingStatus

    /**
     * Holds the first address's country code after a successful lookup and is cleared on every
     * failure path; it is written before the status each time so it is already set when SUCCESSFUL
     * is emitted.
     */
    var currentLocation = ""

    /**
     * The lint warning is suppressed because permissions are checked by hand below, just before
     * lastLocation is read.
     */
    @SuppressLint("MissingPermission")
    fun getLocation(activity: Activity) {
        _locationFetchingStatus.value = LocationFetchStatus.LOADING

        val isLocationEnabled = isLocationEnabled(context = activity.baseContext)

        if (!isLocationEnabled) {
            currentLocation = ""
            _locationFetchingStatus.value = LocationFetchStatus.ERROR
        } else {

            val fusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(activity.baseContext)

            val fineLocationGranted =
                ActivityCompat.checkSelfPermission(
                    activity.baseContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )

            val coarseLocationGranted = ActivityCompat.checkSelfPermission(
                activity.baseContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )

            // Both fine and coarse permission must be granted; holding only coarse location sends
            // the call to the ERROR branch at the end.
            if (fineLocationGranted == PackageManager.PERMISSION_GRANTED && coarseLocationGranted == PackageManager.PERMISSION_GRANTED) {
                try {
                    // Binding the listener to the activity means Play Services drops it when that
                    // activity stops, so a lookup begun just before leaving the screen may never
                    // report and the status can stay LOADING.
                    fusedLocationProviderClient.lastLocation.addOnCompleteListener(activity) { task ->
                        try {
                            // Reading result on a failed task throws, which the catch around this
                            // block turns into ERROR; a null location means the provider has no
                            // cached fix.
                            val location: Location? = task.result

                            if (location == null) {
                                currentLocation = ""
                                _locationFetchingStatus.value = LocationFetchStatus.ERROR
                            } else {
                                val geoCoder = Geocoder(activity.baseContext, Locale.getDefault())

                                // From API 33 the geocoder answers through a listener; older
                                // versions use the blocking overload on a background thread.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    // Asks for at most one address, so only index 0 is ever read.
                                    geoCoder.getFromLocation(
                                        location.latitude,
                                        location.longitude,
                                        1,
                                        object : Geocoder.GeocodeListener {
                                            override fun onGeocode(addresses: MutableList<Address>) {
                                                // An empty list or an address with no country code
                                                // is treated as a failure rather than stored.
                                                if (addresses.size == 0 || addresses[0].countryCode == null) {
                                                    currentLocation = ""
                                                    _locationFetchingStatus.value =
                                                        LocationFetchStatus.ERROR
                                                } else {
                                                    currentLocation =
                                                        addresses[0].countryCode
                                                    _locationFetchingStatus.value =
                                                        LocationFetchStatus.SUCCESSFUL
                                                }
                                            }

                                            // Geocoding failures on API 33 and above arrive here
                                            // instead of as exceptions.
                                            override fun onError(errorMessage: String?) {
                                                super.onError(errorMessage)
                                                currentLocation = ""
                                                _locationFetchingStatus.value =
                                                    LocationFetchStatus.ERROR
                                            }
                                        }
                                    )
                                } else {
                                    // The pre-33 overload blocks on network I/O, so it runs on a
                                    // plain worker thread instead of the main-thread completion
                                    // callback.
                                    Thread {
                                    try {
                                        val addresses: MutableList<Address>? = geoCoder.getFromLocation(
                                            location.latitude,
                                            location.longitude,
                                            1
                                        )

                                        // The old overload can return null as well as an empty
                                        // list; both end in ERROR.
                                        if (addresses != null) {
                                            if (addresses.size == 0) {
                                                currentLocation = ""
                                                _locationFetchingStatus.value =
                                                    LocationFetchStatus.ERROR
                                            } else {
                                                currentLocation = addresses[0].countryCode
                                                _locationFetchingStatus.value =
                                                    LocationFetchStatus.SUCCESSFUL
                                            }
                                        } else {
                                            currentLocation = ""
                                            _locationFetchingStatus.value = LocationFetchStatus.ERROR
                                        }
                                    } catch (e: Exception) {
                                        currentLocation = ""
                                        _locationFetchingStatus.value = LocationFetchStatus.ERROR
                                    }
                                    }.start()
                                }
                            }
                        } catch (e: Exception) {
                            currentLocation = ""
                            _locationFetchingStatus.value = LocationFetchStatus.ERROR
                        }
                    }
                } catch (e: Exception) {
                    currentLocation = ""
                    _locationFetchingStatus.value = LocationFetchStatus.ERROR
                }
            } else {
                currentLocation = ""
                _locationFetchingStatus.value = LocationFetchStatus.ERROR
            }
        }
    }

    /**
     * Counts location as enabled when either the GPS or the network provider is on, so a device
     * with GPS off but network location on still passes.
     */
    private fun isLocationEnabled(context: Context): Boolean {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        return locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Unlike the failure paths, this returns the status to DEFAULT, not ERROR, so screens can tell
     * "never asked" from "failed".
     */
    fun resetLocation() {
        currentLocation = ""
        _locationFetchingStatus.value = LocationFetchStatus.DEFAULT
    }

    enum class LocationFetchStatus {
        DEFAULT,
        SUCCESSFUL,
        LOADING,
        ERROR
    }

}
