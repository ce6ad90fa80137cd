/*
 * Groups destination data into a data tab and a number tab, both listing
 * DestinationUI2ScreenCountryModel entries.
 */
package com.bratevo.bratevo.domain.model

import com.bratevo.bratevo.presentation.destinations.DestinationUI2ScreenCountryModel

data class DestinationUseCaseModel(
    val dataTab: DataTab,
    val numberTab: NumberTab
) {
    /**
     * Each category carries its own country list, while regionCountriesMap is separate and
     * defaults to empty, so callers may omit it.
     */
    data class DataTab(
        val categories: List<DestinationCategory>,
        val selectableChips: List<Pair<String, String>>,
        val regionCountriesMap: Map<String, List<String>> = emptyMap()
    ) {
        data class DestinationCategory(
            val id: String,
            val translatedName: String,
            val countries: List<DestinationUI2ScreenCountryModel>
        )
    }

    /**
     * Search visibility and feature availability are independent flags; nothing here links one to
     * the other.
     */
    data class NumberTab(
        val destinations: List<DestinationUI2ScreenCountryModel>,
        val isSearchVisible: Boolean,
        val isFeatureAvailable: Boolean
    )
}
