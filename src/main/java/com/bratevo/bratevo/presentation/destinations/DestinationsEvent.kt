/*
 * Events for the destinations screen. The data classes carry a country code string, while
 * NavigateUp and ClearFocus carry no data.
 */
package com.bratevo.bratevo.presentation.destinations

sealed interface DestinationsEvent {
    data object NavigateUp : DestinationsEvent
    data class SelectState(val countryCode: String) : DestinationsEvent
    data object ClearFocus : DestinationsEvent
    data class DestinationsList(val countryCode: String) : DestinationsEvent
    data class NumberDetail(val countryCode: String) : DestinationsEvent
}
