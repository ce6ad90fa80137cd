/*
 * Lists every action the destinations screen can send as one sealed interface, so a `when` over it
 * can be checked for exhaustiveness. Events without data are singleton data objects, and events
 * with input are data classes.
 */
package com.bratevo.bratevo.presentation.destinations

import androidx.compose.ui.text.input.TextFieldValue

sealed interface DestinationsIntent {
    /**
     * Starts the screen with the login state and the tab to open, and `preSelectedFilter` stays
     * null unless a filter is passed.
     */
    data class Init(
        val isUserLogin: Boolean,
        val preSelectedTabIndex: Int,
        val preSelectedFilter: String? = null,
    ) : DestinationsIntent

    data class OnQueryChange(val newValue: TextFieldValue) : DestinationsIntent
    /**
     * Carries the chosen chip as a pair of two strings.
     */
    data class OnChipSelected(val selected: Pair<String, String>) : DestinationsIntent
    data class OnSearchFocusChanged(val isFocused: Boolean) : DestinationsIntent
    data object CloseSearch : DestinationsIntent
    data object OnBackClick : DestinationsIntent
    data class OnTabChanged(val index: Int) : DestinationsIntent
    data object OnPullToRefresh : DestinationsIntent
    /**
     * Also carries a flag that marks whether the clicked destination is the current location.
     */
    data class OnDestinationDetailClick(val countryCode: String, val isCurrentLocation: Boolean) : DestinationsIntent
    data class OnNumberDetailClick(val countryCode: String) : DestinationsIntent
    data object OnCloseErrorDialog : DestinationsIntent
    data object OnClearRecentsClick : DestinationsIntent
    data class OnRecentsSearchClick(val query: String) : DestinationsIntent
}
