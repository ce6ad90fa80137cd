/*
 * Runs a destinations screen with a data tab and a number tab. All screen state lives in one
 * MutableStateFlow, and every user action goes through onIntent. The Init and pull-to-refresh
 * intents call getDefaultDestinations, which also starts the sellable-states load. Each emission
 * stores the categories and destinations, applies any pending pre-selected filter, then rebuilds
 * both filtered lists. Search, chip and recent-search intents only rebuild the filtered lists from
 * data already in state. Navigation and focus requests are set in state.event and stay there until
 * clearEvent resets them. Recent searches are written to SharedPreferencesManager and read back
 * into state after each write.
 */
package com.bratevo.bratevo.presentation.destinations

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope

import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.common.findCountry
import com.bratevo.bratevo.domain.model.DestinationCategories
import com.bratevo.bratevo.domain.model.DestinationUseCaseModel
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters
import com.bratevo.bratevo.domain.usecase.destinations.DestinationsUseCase
import com.bratevo.bratevo.domain.usecase.number.GetSellableStatesUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

/**
 * The tracker goes to AnalyticsBaseViewModel, which supplies sendAnalyticsEvent. The two use cases
 * supply destination data and sellable states, and the preferences manager stores recent searches
 * for each tab.
 */
@HiltViewModel
class DestinationsUI2ViewModel @Inject constructor(
    private val destinationsUseCase: DestinationsUseCase,
    private val getSellableStatesUseCase: GetSellableStatesUseCase,
    private val sharedPreferencesManager: SharedPreferencesManager,
    appEventTracker: AppEventTracker,
) : AnalyticsBaseViewModel(appEventTracker) {

    /**
     * Recent searches are read from preferences at construction, before any intent arrives. The
     * default chip pairs the Popular category's server id with a label made by lowercasing the id
     * and capitalizing its first character, so an id such as "POPULAR" would give the label
     * "Popular".
     */
    private val _uiState = MutableStateFlow(
        DestinationsUI2State(
            dataTabState = DestinationsUI2State.DataTabState(
                recentSearches = sharedPreferencesManager.getDataRecents(),
                selectedChip = Pair(
                    DestinationCategories.Popular().serverId,
                    DestinationCategories.Popular().serverId.lowercase()
                        .replaceFirstChar { it.uppercaseChar() }),
            ),            numberTabState = DestinationsUI2State.NumberTabState(
                recentSearches = sharedPreferencesManager.getNumberRecents()
            )
        )
    )
    /**
     * Exposes the state read-only, so only this class's update calls change it.
     */
    val uiState: StateFlow<DestinationsUI2State> = _uiState
    /**
     * Holds the filter code from Init until the first destinations emission.
     * applyPreSelectedFilter then nulls it, so later refreshes do not override a chip the user
     * picked.
     */
    private var preSelectedFilter: String? = null
    /**
     * Kept so a new load can cancel the previous collection and two collections never write
     * categories into state at the same time.
     */
    private var destinationsJob: Job? = null

    /**
     * Every branch changes state through _uiState.update, which replaces the whole immutable state
     * object with a copied one.
     */
    fun onIntent(intent: DestinationsIntent) {
        when (intent) {
            is DestinationsIntent.Init -> {
                // Stored before loading starts, so applyPreSelectedFilter can find it when the
                // first emission arrives.
                preSelectedFilter = intent.preSelectedFilter
                // Both search fields are reset to empty on each Init. The number tab is shown only
                // when the intent reports a logged-in user.
                _uiState.update {
                    it.copy(
                        dataTabState = it.dataTabState.copy(
                            searchQuery = mutableStateOf(TextFieldValue("")),
                        ),                        numberTabState = it.numberTabState.copy(
                            searchQuery = mutableStateOf(TextFieldValue("")),
                        ),                        isInitialRequestSent = true,
                        selectedTabIndex = intent.preSelectedTabIndex,
                        isNumberTabExist = intent.isUserLogin,
                    )
                }
                getDefaultDestinations()
                return
            }
            DestinationsIntent.OnPullToRefresh -> {
                // The refresh spinner is turned off in getDefaultDestinations' onCompletion, not
                // here.
                _uiState.update { it.copy(isPullToRefreshLoading = true) }
                getDefaultDestinations()
                return
            }
            DestinationsIntent.OnClearRecentsClick -> {
                // Index 0 means the data tab, and any other index is treated as the number tab.
                val isDataTab = _uiState.value.selectedTabIndex == 0
                if (isDataTab) {
                    sharedPreferencesManager.clearDataRecents()
                    _uiState.update {
                        // The list is read back from preferences after clearing instead of being
                        // set to an empty list, so state always mirrors what is stored.
                        it.copy(
                            dataTabState = it.dataTabState.copy(
                                recentSearches = sharedPreferencesManager.getDataRecents()
                            )
                        )
                    }
                } else {
                    sharedPreferencesManager.clearNumberRecents()
                    _uiState.update {
                        it.copy(
                            numberTabState = it.numberTabState.copy(
                                recentSearches = sharedPreferencesManager.getNumberRecents()
                            )
                        )
                    }
                }
            }
            is DestinationsIntent.OnRecentsSearchClick -> {
                val isDataTab = _uiState.value.selectedTabIndex == 0
                if (isDataTab) {
                    _uiState.update {
                        it.copy(
                            dataTabState = it.dataTabState.copy(
                                searchQuery = mutableStateOf(TextFieldValue(intent.query, TextRange(intent.query.length)))
                            )
                        )
                    }
                } else {
                    _uiState.update {
                        it.copy(
                            numberTabState = it.numberTabState.copy(
                                searchQuery = mutableStateOf(TextFieldValue(intent.query, TextRange(intent.query.length)))
                            )
                        )
                    }
                }
                // Rebuilds both tabs' lists, because the text was just written into one of them.
                updateFilteredDestinations()
                return
            }
            DestinationsIntent.CloseSearch -> {
                // Clears the query on both tabs and raises ClearFocus so the UI can drop keyboard
                // focus.
                _uiState.update {
                    it.copy(
                        dataTabState = it.dataTabState.copy(
                            searchQuery = mutableStateOf(TextFieldValue(""))
                        ),
                        numberTabState = it.numberTabState.copy(
                            searchQuery = mutableStateOf(TextFieldValue(""))
                        ),
                        event = DestinationsEvent.ClearFocus
                    )
                }
                updateFilteredDestinations()
                return
            }
            is DestinationsIntent.OnQueryChange -> {
                // The same field value is copied into both tabs, so the data and number lists
                // filter on the same text.
                _uiState.update {
                    it.copy(
                        dataTabState = it.dataTabState.copy(
                            searchQuery = mutableStateOf(intent.newValue),
                        ),                        numberTabState = it.numberTabState.copy(
                            searchQuery = mutableStateOf(intent.newValue),
                        ),                    )
                }
                updateFilteredDestinations()
                return
            }
            DestinationsIntent.OnBackClick -> _uiState.update { it.copy(event = DestinationsEvent.NavigateUp) }
            is DestinationsIntent.OnDestinationDetailClick -> {
                // These values are read before the state changes below, so the analytics event
                // records the query and chip label that were in effect at the moment of the click.
                val searchQuery = _uiState.value.dataTabState.searchQuery.value.text
                val selectedFilter = _uiState.value.dataTabState.selectedChip
                sendViewedDestinationEvent(
                    clickedDestination = intent.countryCode,
                    filter = selectedFilter.second,
                    search = searchQuery,
                    currentLocation = intent.isCurrentLocation
                )
                // Empty queries are never saved as recent searches.
                if (searchQuery.isNotEmpty()) {
                    sharedPreferencesManager.addDataRecents(searchQuery)
                }
                _uiState.update {
                    it.copy(
                        dataTabState = it.dataTabState.copy(
                            recentSearches = sharedPreferencesManager.getDataRecents()
                        ),
                        event = DestinationsEvent.DestinationsList(intent.countryCode)
                    )
                }
            }
            DestinationsIntent.OnCloseErrorDialog -> _uiState.update { it.copy(errorModel = null) }
            is DestinationsIntent.OnChipSelected -> {
                // The chip is a Pair of id and label. The id drives filtering in
                // getFilteredDestinationsForDataTab and is also the value sent to analytics.
                _uiState.update {
                    it.copy(
                        dataTabState = it.dataTabState.copy(
                            selectedChip = intent.selected
                        )
                    )
                }
                updateFilteredDestinations()
                sendClickedDestinationFilterEvent(intent.selected.first)
            }
            is DestinationsIntent.OnSearchFocusChanged -> {
                val isDataTab = _uiState.value.selectedTabIndex == 0
                if (isDataTab) {
                    _uiState.update {
                        it.copy(
                            dataTabState = it.dataTabState.copy(
                                isSearchEnabled = intent.isFocused
                            )
                        )
                    }
                } else {
                    _uiState.update {
                        it.copy(
                            numberTabState = it.numberTabState.copy(
                                isSearchEnabled = intent.isFocused
                            )
                        )
                    }
                }
            }
            is DestinationsIntent.OnTabChanged -> {
                // Going through CloseSearch first clears both queries and raises ClearFocus. The
                // copy below keeps that event, so the new tab starts with an empty search.
                onIntent(DestinationsIntent.CloseSearch)
                _uiState.update { it.copy(selectedTabIndex = intent.index) }
            }
            is DestinationsIntent.OnNumberDetailClick -> {
                sendCountryClickedEvent(intent.countryCode)
                val searchQuery = _uiState.value.numberTabState.searchQuery.value.text
                if (searchQuery.isNotEmpty()) {
                    sharedPreferencesManager.addNumberRecents(searchQuery)
                }
                // The country code is matched case-insensitively against codes from
                // loadSellableStates. If that flow has not yet emitted or has failed, the set is
                // empty and the click always leads to NumberDetail.
                val isStateCapable = _uiState.value.numberTabState.stateCapableCountryCodes
                    .any { it.equals(intent.countryCode, ignoreCase = true) }
                _uiState.update {
                    it.copy(
                        numberTabState = it.numberTabState.copy(
                            recentSearches = sharedPreferencesManager.getNumberRecents()
                        ),
                        event = if (isStateCapable) {
                            DestinationsEvent.SelectState(intent.countryCode)
                        } else {
                            DestinationsEvent.NumberDetail(intent.countryCode)
                        }
                    )
                }
            }
        }
    }

    /**
     * Sends a clicked-numbers-country event to Mixpanel with the chosen country code.
     */
    private fun sendCountryClickedEvent(countryCode: String) {
        sendAnalyticsEvent(
            BratevoEventNames.MP_CLICKED_NUMBERS_COUNTRY,
            hashMapOf(
                BratevoEventParameters.MPKeys.COUNTRY_ID.key to countryCode,
            ),
            eventFrequency = EventFrequency.PostToMixpanel
        )
    }

    /**
     * Both lists are rebuilt from the current query, chip and loaded data. The helpers read
     * _uiState.value themselves rather than receiving the lambda's argument.
     */
    private fun updateFilteredDestinations() {
        _uiState.update {
            it.copy(
                dataTabState = it.dataTabState.copy(
                    filteredDestinations = getFilteredDestinationsForDataTab()
                ),
                numberTabState = it.numberTabState.copy(
                    filteredDestinations = getFilteredDestinationsForNumberTab()
                ),
            )
        }
    }

    /**
     * With an empty query, the list shows the countries of the category whose id equals the chip
     * id. With a query, the chip is ignored and the "All" category is searched. For example, if
     * the chip is Popular and the user types "fr", the list comes from All. A missing category
     * gives an empty list.
     */
    private fun getFilteredDestinationsForDataTab(): List<DestinationUI2ScreenCountryModel> {
        val allDestinationCountries = _uiState.value.dataTabState.allCategories
        val searchValue = _uiState.value.dataTabState.searchQuery.value.text
        val selectedFilter = _uiState.value.dataTabState.selectedChip
        val regionCountriesMap = _uiState.value.dataTabState.regionCountriesMap

        val selectedCategoryCountries = if (searchValue.isEmpty()) {
            allDestinationCountries.find { it.id == selectedFilter.first }?.countries ?: emptyList()
        } else {
            allDestinationCountries.find { it.id == DestinationCategories.All().serverId }?.countries ?: emptyList()
        }

        // ISO code to country name, taken from the "All" category, for region lookups
        val allCountriesMap = allDestinationCountries
            .firstOrNull { it.id == DestinationCategories.All().serverId }
            ?.countries
            ?.associate { it.country.isoAlpha2Code to it.country.name }
            ?: emptyMap()

        // An item is kept when the query is empty or its name matches. A region whose own name
        // does not match is still kept if any of its member countries matches by name.
        val filteredList = selectedCategoryCountries.filter { itemCountry ->
            if (searchValue.isNotEmpty() && !nameMatches(searchValue, itemCountry.country.name)) {
                if (itemCountry.isRegion) {
                    regionContainsMatchingCountry(
                        regionCountriesMap, allCountriesMap, searchValue, itemCountry.country.isoAlpha2Code
                    )
                } else {
                    false
                }
            } else {
                true
            }
        }
        return filteredList
    }

    /**
     * The matching rule is whatever findCountry decides; this wrapper only passes the country name
     * first and the query second.
     */
    private fun nameMatches(query: String, countryName: String): Boolean {
        return findCountry(countryName, query)
    }

    private fun regionContainsMatchingCountry(
        regionCountriesMap: Map<String, List<String>>,
        allCountriesMap: Map<String, String>,
        searchValue: String,
        regionIsoAlpha2Code: String
    ): Boolean {
        // Looks up the region's member ISO codes. A member code that is missing from
        // allCountriesMap counts as no match instead of failing the whole check.
        val countryCodes = regionCountriesMap[regionIsoAlpha2Code] ?: emptyList()
        return countryCodes.any { countryCode ->
            val countryName = allCountriesMap[countryCode] ?: return@any false
            nameMatches(searchValue, countryName)
        }
    }

    /**
     * The number tab has no categories or regions; it filters its flat destination list by name
     * only.
     */
    private fun getFilteredDestinationsForNumberTab(): List<DestinationUI2ScreenCountryModel> {
        val allNumberCountries = _uiState.value.numberTabState.destinations
        val searchValue = _uiState.value.numberTabState.searchQuery.value.text

        val filteredList = allNumberCountries.filter { itemCountry ->
            if (searchValue.isNotEmpty()) {
                searchQueryFilter(itemCountry.country.name, searchValue)
            } else {
                true
            }
        }
        return filteredList
    }

    /**
     * Returns true for an empty query, so calling this without the caller's own empty check keeps
     * every item.
     */
    private fun searchQueryFilter(countryName: String, searchValue: String): Boolean {
        if (searchValue.isNotEmpty()) {
            return findCountry(countryName, searchValue)
        }
        return true
    }

    /**
     * Sellable states are requested first, then any earlier destinations collection is cancelled.
     * onCompletion skips resetting the flags on cancellation, so a cancelled old run cannot hide
     * the new run's spinners. A failure ends with a non-cancellation cause, so the flags are reset
     * and catch then stores the resolved error.
     */
    private fun getDefaultDestinations() {
        loadSellableStates()
        destinationsJob?.cancel()
        destinationsJob = destinationsUseCase.invoke()
            .onStart { _uiState.update { it.copy(isLoading = true) } }
            .onCompletion { cause ->
                if (cause !is CancellationException) {
                    _uiState.update { it.copy(isLoading = false, isPullToRefreshLoading = false) }
                }
            }
            .catch { error ->
                _uiState.update { it.copy(errorModel = ThrowableResolver.resolve(error)) }
            }
            .onEach { destinationsUIScreenModel ->
                _uiState.update {
                    it.copy(
                        dataTabState = it.dataTabState.copy(
                            allCategories = destinationsUIScreenModel.dataTab.categories,
                            selectableChips = destinationsUIScreenModel.dataTab.selectableChips,
                            regionCountriesMap = destinationsUIScreenModel.dataTab.regionCountriesMap,
                        ),
                        numberTabState = it.numberTabState.copy(
                            destinations = destinationsUIScreenModel.numberTab.destinations,
                            isSearchVisible = destinationsUIScreenModel.numberTab.isSearchVisible,
                            isFeatureAvailable = destinationsUIScreenModel.numberTab.isFeatureAvailable,
                        ),
                    )
                }
                // The pending filter must be applied before the lists are rebuilt, so the first
                // list shown already uses the pre-selected chip.
                applyPreSelectedFilter()
                updateFilteredDestinations()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Keeps only countries that have at least one state and stores their codes as a set. Errors
     * are swallowed, which leaves the previous set in place.
     */
    private fun loadSellableStates() {
        getSellableStatesUseCase.invoke()
            .onEach { models ->
                _uiState.update {
                    it.copy(
                        numberTabState = it.numberTabState.copy(
                            stateCapableCountryCodes = models
                                .filter { c -> c.states.isNotEmpty() }
                                .map { c -> c.countryCode }.toSet()
                        ),
                    )
                }
            }
            .catch { }
            .launchIn(viewModelScope)
    }

    /**
     * The filter is one-shot: it is cleared before matching, so a code that matches no category is
     * also dropped. Matching trims the code and ignores case, so " europe " matches an id of
     * "EUROPE". The chip label comes from the matched category's translatedName.
     */
    private fun applyPreSelectedFilter() {
        val filterCode = preSelectedFilter ?: return
        preSelectedFilter = null
        val matchedCategory = _uiState.value.dataTabState.allCategories
            .find { it.id.equals(filterCode.trim(), ignoreCase = true) }
            ?: return
        _uiState.update {
            it.copy(
                dataTabState = it.dataTabState.copy(
                    selectedChip = Pair(matchedCategory.id, matchedCategory.translatedName)
                )
            )
        }
    }

    /**
     * Sends the selected chip id to Mixpanel as the filter parameter.
     */
    private fun sendClickedDestinationFilterEvent(filter: String) {
        sendAnalyticsEvent(
            BratevoEventNames.MP_CLICKED_DESTINATION_FILTER,
            hashMapOf(
                BratevoEventParameters.MPKeys.FILTER.key to filter,
            ),
            eventFrequency = EventFrequency.PostToMixpanel
        )
    }

    /**
     * Records a destination view for the data product, including the chip label, the search text
     * (which may be empty) and whether the current-location entry was tapped.
     */
    private fun sendViewedDestinationEvent(
        clickedDestination: String,
        filter: String,
        search: String,
        currentLocation: Boolean
    ) {
        sendAnalyticsEvent(
            BratevoEventNames.MP_VIEWED_DESTINATION,
            hashMapOf(
                BratevoEventParameters.MPKeys.CLICKED_DESTINATION.key to clickedDestination,
                BratevoEventParameters.MPKeys.FILTER.key to filter,
                BratevoEventParameters.MPKeys.SEARCH.key to search,
                BratevoEventParameters.MPKeys.CURRENT_LOCATION.key to currentLocation,
                BratevoEventParameters.MPKeys.PRODUCT.key to BratevoEventParameters.Values.MP_DATA.value
            ),
            eventFrequency = EventFrequency.PostToMixpanel,
        )
    }

    /**
     * Resets the one-shot event to null, so a later read of the state does not handle the same
     * navigation or focus request again.
     */
    fun clearEvent() {
        _uiState.update { it.copy(event = null) }
    }
}
