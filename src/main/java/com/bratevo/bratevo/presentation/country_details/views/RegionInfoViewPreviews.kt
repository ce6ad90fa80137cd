/*
 * Holds one private composable lambda with no receiver that calls RegionInfoView for country code
 * tr, with isRegion true, zero destinations and a no-op click callback.
 */
package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.runtime.Composable

private val regionInfoViewPreview1: @Composable () -> Unit = {
    RegionInfoView(
        countryCode = "tr",
        isRegion = true,
        destinationsNumberOfRegion = 0,
        onSeeAllDestinationsClicked = {}
    )
}
