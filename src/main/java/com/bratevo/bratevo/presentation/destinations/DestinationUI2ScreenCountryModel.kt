/*
 * Wraps a Country with region and current-location flags for one destinations entry.
 */
package com.bratevo.bratevo.presentation.destinations

import com.bratevo.bratevo.domain.model.Country

data class DestinationUI2ScreenCountryModel(
    val country: Country,
    val isRegion: Boolean,
    val isCurrentLocation: Boolean,
)
