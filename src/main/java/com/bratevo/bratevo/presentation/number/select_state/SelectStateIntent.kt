/*
 * User actions the select-state screen passes to its view model through one onIntent callback.
 * Search intents carry the raw field value, the focus flag or the tapped recent query. A state
 * click carries the chosen SellableState.
 */
package com.bratevo.bratevo.presentation.number.select_state

import androidx.compose.ui.text.input.TextFieldValue

import com.bratevo.bratevo.domain.model.phone_number.SellableState

sealed interface SelectStateIntent {
    data object OnBackClick : SelectStateIntent

    data class OnStateClick(val state: SellableState) : SelectStateIntent

    data class OnSearchFocusChanged(val isFocused: Boolean) : SelectStateIntent
    data object OnCancelSearchClick : SelectStateIntent
    data class OnQueryChange(val value: TextFieldValue) : SelectStateIntent
    data class OnRecentSearchClick(val query: String) : SelectStateIntent
    data object OnClearRecentsClick : SelectStateIntent
}
