/*
 * One-shot navigation events from the select-state view model, which the screen maps to navigation
 * calls.
 */
package com.bratevo.bratevo.presentation.number.select_state

sealed interface SelectStateEvent {
    data object NavigateUp : SelectStateEvent
    data class OpenNumberDetail(val countryCode: String, val stateCode: String) : SelectStateEvent
}
