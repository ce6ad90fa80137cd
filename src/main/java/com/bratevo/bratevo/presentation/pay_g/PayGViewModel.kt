/*
 * Turns taps on the pay-as-you-go screen into one-shot navigation events kept in the observed
 * state. onIntent writes the matching PayGEvent into the state's event field, and clearEvent sets
 * it back to null; until that call, every new read of uiState still carries the same event.
 */
package com.bratevo.bratevo.presentation.pay_g

import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class PayGViewModel @Inject constructor(
    appEventTracker: AppEventTracker,
) : AnalyticsBaseViewModel(appEventTracker) {

    /**
     * Only this class writes the state, and it is exposed below as a read-only StateFlow.
     */
    private val _uiState = MutableStateFlow(PayGState())
    val uiState: StateFlow<PayGState> = _uiState

    fun onIntent(intent: PayGIntent) {
        when (intent) {
            // update swaps in the copied state atomically, and copy keeps every field except
            // event.
            PayGIntent.OnAddCreditClick -> _uiState.update { it.copy(event = PayGEvent.OpenAddFunds) }
            PayGIntent.OnCloseClick -> _uiState.update { it.copy(event = PayGEvent.NavigateUp) }
            PayGIntent.OnGetPlanClick -> _uiState.update { it.copy(event = PayGEvent.OpenDestinations) }
        }
    }

    fun clearEvent() {
        _uiState.update { it.copy(event = null) }
    }
}
