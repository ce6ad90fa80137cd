/*
 * Runs the screen for removing a verified phone number. UI intents update one immutable state
 * object held in a StateFlow, and the screen reads one-shot navigation events from it. Init must
 * come first to store the number, because the removal intent needs it. Removal runs the delete
 * flow in viewModelScope, toggles loading, turns failures into an error model and then refreshes
 * the user's numbers.
 */
package com.bratevo.bratevo.presentation.verify_number.remove

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.model.VerifyNumberRemoveReason
import com.bratevo.bratevo.domain.model.phone_number.VerifiedPhoneNumber
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.home.GetUserNumbersUseCase
import com.bratevo.bratevo.domain.usecase.verify_number.DeleteVerifiedNumberUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

@HiltViewModel
class RemoveVerifiedNumberViewModel @Inject constructor(
    private val deleteVerifiedNumberUseCase: DeleteVerifiedNumberUseCase,
    private val getUserNumbersUseCase: GetUserNumbersUseCase,
    appEventTracker: AppEventTracker,
) : AnalyticsBaseViewModel(appEventTracker) {
    private val _uiState = MutableStateFlow(RemoveVerifiedNumberState())
    val uiState: StateFlow<RemoveVerifiedNumberState> get() = _uiState

    fun onIntent(intent: RemoveVerifiedNumberIntent) {
        when (intent) {
            is RemoveVerifiedNumberIntent.Init -> {
                _uiState.update {
                    it.copy(
                        verifiedPhoneNumber = intent.verifiedPhoneNumber
                    )
                }
            }

            RemoveVerifiedNumberIntent.OnCloseClick -> {
                _uiState.update { it.copy(event = RemoveVerifiedNumberEvent.NavigateUp) }
            }

            // Tapping remove only opens the feedback sheet. The actual deletion waits for
            // RemoveVerifiedNumber, which carries the reason the user chose.
            RemoveVerifiedNumberIntent.OnRemoveNumberClick -> {
                _uiState.update { it.copy(isFeedbackBottomSheetVisible = true) }
            }

            RemoveVerifiedNumberIntent.OnFeedbackBottomSheetDismiss -> {
                _uiState.update { it.copy(isFeedbackBottomSheetVisible = false) }
            }

            is RemoveVerifiedNumberIntent.RemoveVerifiedNumber -> {
                val verifiedPhoneNumber = _uiState.value.verifiedPhoneNumber ?: return
                removeVerifiedNumber(verifiedPhoneNumber = verifiedPhoneNumber, reason = intent.reason)
            }
        }
    }

    private fun removeVerifiedNumber(
        verifiedPhoneNumber: VerifiedPhoneNumber,
        reason: VerifyNumberRemoveReason
    ) {
        deleteVerifiedNumberUseCase(verifiedPhoneNumber, reason)
            .onStart { _uiState.update { it.copy(isLoading = true) } }
            .onCompletion {
                // onCompletion sits before catch, so it runs after success, failure or
                // cancellation alike. It clears loading and then suspends until the refreshed
                // number list emits once.
                _uiState.update { it.copy(isLoading = false) }
                // Refresh the user's numbers after the removal attempt
                getUserNumbersUseCase(true).first()
            }
            .catch { throwable -> _uiState.update { it.copy(errorModel = ThrowableResolver.resolve(throwable)) } }
            .onEach {
                // A failure is absorbed by catch upstream without emitting anything, so NavigateUp
                // is set only when the delete flow emits a value.
                _uiState.update { state -> state.copy(event = RemoveVerifiedNumberEvent.NavigateUp) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The StateFlow replays its latest value to collectors, so the screen clears a handled event
     * here to keep it from firing again.
     */
    fun clearEvent() {
        _uiState.update { it.copy(event = null) }
    }
}
