/*
 * One-off events for this destination; the only one is NavigateUp.
 */
package com.bratevo.bratevo.presentation.destinations.rates

sealed interface NonOriginRatesEvent {
    data object NavigateUp : NonOriginRatesEvent
}
