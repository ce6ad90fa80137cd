/*
 * Turns screen intents into navigation events kept in one state flow. onIntent stores an event in
 * the state, and the screen must call clearEvent once it has handled it. If it does not, the event
 * stays set, and repeating the same intent builds an equal state that StateFlow does not emit
 * again.
 */
package com.bratevo.bratevo.presentation.data_plan

import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class DataPlanViewModel @Inject constructor(
    appEventTracker: AppEventTracker
) : AnalyticsBaseViewModel(appEventTracker) {

    private val _uiState = MutableStateFlow(DataPlanState())
    val uiState: StateFlow<DataPlanState>
        get() = _uiState

    /**
     * The when is the function's expression, so it must cover every DataPlanIntent, and a new
     * intent needs its own branch.
     */
    fun onIntent(intent: DataPlanIntent) = when (intent) {
        is DataPlanIntent.OnAddCreditClick -> {
            _uiState.update {
                it.copy(event = DataPlanEvent.OpenAddFunds)
            }
        }
        is DataPlanIntent.OnCloseClick -> {
            _uiState.update {
                it.copy(event = DataPlanEvent.NavigateUp)
            }
        }
        is DataPlanIntent.OnGetPlanClick -> {
            _uiState.update {
                it.copy(event = DataPlanEvent.OpenDestinations)
            }
        }
    }

    fun clearEvent() {
        _uiState.update {
            it.copy(event = null)
        }
    }
}
