/*
 * Drives a screen for choosing a state within one country. The country code comes from the
 * navigation route, and sellable states are collected from init into a StateFlow that holds both
 * the full list and a filtered list. User intents arrive through onIntent. Search edits re-filter
 * the list, and recent queries are stored through SharedPreferencesManager. One-shot navigation
 * goes out through a buffered channel rather than the state.
 */
package com.bratevo.bratevo.presentation.number.select_state

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.common.findCountry
import com.bratevo.bratevo.domain.model.phone_number.SellableState
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.number.GetSellableStatesUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SelectStateViewModel @Inject constructor(
    private val getSellableStatesUseCase: GetSellableStatesUseCase,
    private val sharedPreferencesManager: SharedPreferencesManager,
    appEventTracker: AppEventTracker,
    savedStateHandle: SavedStateHandle
) : AnalyticsBaseViewModel(appEventTracker) {

    /**
     * Must stay declared above _uiState, because initialState() reads it and Kotlin runs property
     * initializers in order.
     */
    private val countryCode = savedStateHandle.toRoute<Screens.SelectState>().countryCode

    private val _uiState = MutableStateFlow(initialState())
    val uiState: StateFlow<SelectStateState> = _uiState

    /**
     * Buffering holds events sent before the screen starts collecting. Because receiveAsFlow is
     * used, each event reaches only one collector.
     */
    private val _event = Channel<SelectStateEvent>(Channel.BUFFERED)
    val event: Flow<SelectStateEvent> = _event.receiveAsFlow()

    init {
        loadStates()
    }

    fun onIntent(intent: SelectStateIntent) {
        when (intent) {
            SelectStateIntent.OnBackClick -> sendEvent(SelectStateEvent.NavigateUp)
            is SelectStateIntent.OnQueryChange -> onQueryChange(intent.value)
            is SelectStateIntent.OnSearchFocusChanged -> _uiState.update { it.copy(isSearchEnabled = intent.isFocused) }
            SelectStateIntent.OnCancelSearchClick -> _uiState.update {
                // Cancelling restores the full list and clears the query, so no filter stays
                // applied after the search closes.
                it.copy(filteredStates = it.states, isSearchEnabled = false, searchQuery = TextFieldValue(""))
            }
            SelectStateIntent.OnClearRecentsClick -> {
                sharedPreferencesManager.clearStateRecents()
                // Re-reads the recents after clearing so the shown list matches what is actually
                // stored.
                _uiState.update { it.copy(recentSearches = sharedPreferencesManager.getStateRecents()) }
            }
            is SelectStateIntent.OnRecentSearchClick -> onQueryChange(
                TextFieldValue(
                    text = intent.query,
                    selection = TextRange(intent.query.length)
                )
            )
            is SelectStateIntent.OnStateClick -> onStateClick(intent.state)
        }
    }

    private fun initialState() = SelectStateState(
        countryCode = countryCode,
        isLoading = true,
        recentSearches = sharedPreferencesManager.getStateRecents()
    )

    private fun loadStates() {
        // onStart resets loading and clears any old error before the first emission. catch turns
        // an upstream failure into an error model, and collection ends at that point.
        getSellableStatesUseCase()
            .onStart { _uiState.update { it.copy(isLoading = true, errorModel = null) } }
            .onEach { allStates ->
                val states = allStates
                    .firstOrNull { it.countryCode.equals(countryCode, ignoreCase = true) }
                    ?.states
                    .orEmpty()
                // Re-applies the current query, so text typed while loading still filters the
                // list. For example, "ca" typed early filters the states as soon as they arrive.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        states = states,
                        filteredStates = applyFilter(states = states, query = it.searchQuery.text)
                    )
                }
            }
            .catch { exception ->
                _uiState.update { it.copy(isLoading = false, errorModel = ThrowableResolver.resolve(exception)) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Recent-search taps also land here, with the cursor placed at the end of the query text.
     */
    private fun onQueryChange(value: TextFieldValue) {
        _uiState.update {
            it.copy(
                filteredStates = applyFilter(states = it.states, query = value.text),
                searchQuery = value
            )
        }
    }

    /**
     * An empty query returns the list unchanged. Otherwise each state name is matched against the
     * query with findCountry.
     */
    private fun applyFilter(states: List<SellableState>, query: String): List<SellableState> =
        if (query.isEmpty()) states
        else states.filter { findCountry(it.name, query) }

    private fun onStateClick(state: SellableState) {
        // Only the query text typed by the user is stored as a recent, not the chosen state's
        // name. A click made with an empty query saves nothing.
        val query = _uiState.value.searchQuery.text
        if (query.isNotEmpty()) sharedPreferencesManager.addStateRecents(query)
        _uiState.update { it.copy(recentSearches = sharedPreferencesManager.getStateRecents()) }
        sendEvent(SelectStateEvent.OpenNumberDetail(countryCode = countryCode, stateCode = state.code))
    }

    private fun sendEvent(event: SelectStateEvent) {
        // send can suspend once the buffer is full, so it runs in a coroutine and onIntent is not
        // blocked.
        viewModelScope.launch {
            _event.send(event)
        }
    }
}
