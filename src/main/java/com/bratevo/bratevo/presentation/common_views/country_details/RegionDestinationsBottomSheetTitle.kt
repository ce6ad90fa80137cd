/*
 * Serializable sealed title choice, carrying either a country code or ready-made coverage text.
 */
package com.bratevo.bratevo.presentation.common_views.country_details

import kotlinx.serialization.Serializable

@Serializable
sealed interface RegionDestinationsBottomSheetTitle {
    @Serializable
    data class SuffixRegionDestinations(val countryCode: String) : RegionDestinationsBottomSheetTitle

    @Serializable
    data class SuffixCoverage(val text: String) : RegionDestinationsBottomSheetTitle
}
