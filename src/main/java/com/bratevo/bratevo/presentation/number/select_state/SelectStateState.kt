/*
 * Immutable UI state for the select-state screen. It holds the full state list, the filtered
 * subset actually displayed, recent query strings, search mode and the search field value. With
 * all defaults the screen shows the empty-result view, because search is off and filteredStates is
 * empty.
 */
package com.bratevo.bratevo.presentation.number.select_state

import androidx.compose.ui.text.input.TextFieldValue

import com.bratevo.bratevo.domain.model.error.ErrorModel
import com.bratevo.bratevo.domain.model.phone_number.SellableState

data class SelectStateState(
    val countryCode: String = "",
    val isLoading: Boolean = false,
    val errorModel: ErrorModel? = null,
    val states: List<SellableState> = emptyList(),

    val filteredStates: List<SellableState> = emptyList(),
    val recentSearches: List<String> = emptyList(),
    val isSearchEnabled: Boolean = false,
    val searchQuery: TextFieldValue = TextFieldValue("")
)
