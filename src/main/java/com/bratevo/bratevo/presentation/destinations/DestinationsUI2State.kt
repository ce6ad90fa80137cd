/*
 * Describes a two-tab destinations screen as one immutable snapshot: shared loading, error,
 * refresh and tab-selection fields sit above a nested state for the data tab and one for the
 * number tab. Each tab keeps its own lists, recent searches and search flags. Its search text
 * lives in a Compose MutableState rather than a plain field.
 */
package com.bratevo.bratevo.presentation.destinations

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import com.bratevo.bratevo.domain.model.DestinationUseCaseModel
import com.bratevo.bratevo.domain.model.error.ErrorModel

/**
 * The defaults are not loading, no error, no initial request sent, the first tab selected, no
 * number tab and no event.
 */
data class DestinationsUI2State(

    // --- Genel ---
    val isLoading: Boolean = false,
    val errorModel: ErrorModel? = null,
    val dataTabState: DataTabState = DataTabState(),
    val numberTabState: NumberTabState = NumberTabState(),


    val isInitialRequestSent: Boolean = false,
    val isPullToRefreshLoading: Boolean = false,

    val selectedTabIndex: Int = 0,
    val isNumberTabExist: Boolean = false,
    val event: DestinationsEvent? = null

) {

    /**
     * Keeps the full category list beside the filtered country list, plus chip pairs and a
     * region-to-countries string map.
     */
    data class DataTabState(
        val allCategories: List<DestinationUseCaseModel.DataTab.DestinationCategory> = emptyList(),
        val filteredDestinations: List<DestinationUI2ScreenCountryModel> = emptyList(),
        val recentSearches: List<String> = emptyList(),
        val selectedChip: Pair<String, String> = Pair("", ""),
        val isSearchEnabled: Boolean = false,
        val searchQuery: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue("")),
        val selectableChips: List<Pair<String, String>> = emptyList(),
        val regionCountriesMap: Map<String, List<String>> = emptyMap()
    )

    /**
     * Holds a flat destination list beside its filtered list, a set of state-capable country
     * codes, and separate flags for search enabled, search visible and feature availability.
     */
    data class NumberTabState(
        val destinations: List<DestinationUI2ScreenCountryModel> = emptyList(),
        val filteredDestinations: List<DestinationUI2ScreenCountryModel> = emptyList(),
        val recentSearches: List<String> = emptyList(),
        val stateCapableCountryCodes: Set<String> = emptySet(),
        val isSearchEnabled: Boolean = false,
        val isSearchVisible: Boolean = false,
        val isFeatureAvailable: Boolean = false,
        val searchQuery: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(""))
    )
}
