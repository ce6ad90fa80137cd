/*
 * Turns user intents into a single pending event inside one StateFlow of screen state, which the
 * screen observes and acts on, then must call clearEvent so the same event is not handled twice.
 */
package com.bratevo.bratevo.presentation.verify_number.select_dial_code

import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class SelectDialCodeViewModel @Inject constructor(
    appEventTracker: AppEventTracker,
) : AnalyticsBaseViewModel(appEventTracker) {

    private val _uiState = MutableStateFlow(SelectDialCodeState())
    /**
     * Read-only view; each update swaps event atomically, so a newer intent overwrites an earlier
     * event not yet handled.
     */
    val uiState: StateFlow<SelectDialCodeState> = _uiState

    fun onIntent(intent: SelectDialCodeIntent) {
        when (intent) {
            SelectDialCodeIntent.OnNavigateUp -> {
                _uiState.update { it.copy(event = SelectDialCodeEvent.NavigateUp) }
            }

            is SelectDialCodeIntent.OnSelectClick -> {
                _uiState.update {
                    it.copy(
                        event = SelectDialCodeEvent.Selected(
                            countryCode = intent.countryCode,
                            dialCode = intent.dialCode,
                        )
                    )
                }
            }
        }
    }

    /**
     * Call after consuming an event; otherwise it stays in state and is seen again by any later
     * collector.
     */
    fun clearEvent() {
        _uiState.update { it.copy(event = null) }
    }
}
