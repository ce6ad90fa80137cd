/*
 * Describes the result of locating the user: either a country code, or one of three reasons why no
 * location is available.
 */
package com.bratevo.bratevo.domain.model

sealed interface UserCurrentLocation {
    data class Location(
        val currentLocationCountryCode: String,
    ) : UserCurrentLocation

    data object LocationPermissionDenied : UserCurrentLocation

    data object LocationPermissionNeeded : UserCurrentLocation

    data object DeviceLocationIsOff : UserCurrentLocation
}
