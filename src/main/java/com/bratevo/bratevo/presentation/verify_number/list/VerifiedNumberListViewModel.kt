/*
 * Runs the verified-number list screen. Screen intents enter through onIntent, which either starts
 * loading the verified number or stores a one-shot event in the shared state flow. Loading
 * collects the use case flow in viewModelScope, sets isLoading around the collection, and turns
 * errors into errorModel through ThrowableResolver. An event stays in the state until the screen
 * calls clearEvent.
 */
package com.bratevo.bratevo.presentation.verify_number.list

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters
import com.bratevo.bratevo.domain.usecase.verify_number.GetVerifiedNumberUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

@HiltViewModel
class VerifiedNumberListViewModel @Inject constructor(
    private val getVerifiedNumberUseCase: GetVerifiedNumberUseCase,
    appEventTracker: AppEventTracker
) : AnalyticsBaseViewModel(appEventTracker) {

    private val _uiState = MutableStateFlow(VerifiedNumberListState())
    val uiState: StateFlow<VerifiedNumberListState> = _uiState

    fun onIntent(intent: VerifiedNumberListIntent) {
        when (intent) {
            // Each Init launches a new collection in viewModelScope, so repeated Init intents run
            // several collections that all write to the same state.
            VerifiedNumberListIntent.Init -> getVerifiedNumber()
            VerifiedNumberListIntent.OnVerifyMyNumberClick -> {
                // The analytics event is sent before the navigation event is stored.
                sendVerifyNumberClickedEvent()
                _uiState.update {
                    it.copy(event = VerifiedNumberListEvent.VerifyMyNumber)
                }
            }

            VerifiedNumberListIntent.OnCloseClick -> {
               _uiState.update {
                  it.copy(event = VerifiedNumberListEvent.NavigateUp)
               }
            }

            VerifiedNumberListIntent.OnRemoveNumberClick -> {
                // Nothing happens if no number has loaded yet or the loaded number is null.
                uiState.value.success?.verifiedPhoneNumber?.let { verifiedPhoneNumber ->
                    _uiState.update {
                        it.copy(event = VerifiedNumberListEvent.RemoveNumber(verifiedPhoneNumber))
                    }
                }
            }
        }
    }

    private fun getVerifiedNumber() {
        getVerifiedNumberUseCase()
            .onStart {
                _uiState.update { it.copy(isLoading = true) }
            }
            .onCompletion {
                // This runs on both normal and failed completion, before catch below sees the
                // error.
                _uiState.update { it.copy(isLoading = false) }
            }
            .catch { e ->
                _uiState.update { it.copy(isLoading = false, errorModel = ThrowableResolver.resolve(e)) }
            }
            .onEach { number ->
                _uiState.update {
                    // A null emission resets success to null instead of keeping the previous
                    // number.
                    it.copy(
                        isLoading = false,
                        success = number?.let { verified -> VerifiedNumberListState.Success(verified) }
                    )
                }
            }
            .launchIn(viewModelScope)
    }


    fun sendVerifyNumberClickedEvent() {
        sendAnalyticsEvent(
            eventName = BratevoEventNames.MP_CLICKED_VERIFY_NUMBER,
            values = hashMapOf(
                BratevoEventParameters.MPKeys.ENTRY_POINT.key to BratevoEventParameters.Values.MP_PROFILE.value
            ),
            eventFrequency = EventFrequency.PostToMixpanel
        )
    }

    /**
     * The screen must call this after handling an event, or the same event is seen again on the
     * next state collection.
     */
    fun clearEvent() {
        _uiState.update {
            it.copy(event = null)
        }
    }
}
