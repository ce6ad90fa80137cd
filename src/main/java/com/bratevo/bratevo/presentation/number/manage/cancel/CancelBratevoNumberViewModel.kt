/*
 * Holds the state for the cancel-number screen: onIntent copies each intent's effect into one
 * immutable state that the screen observes. Init must run before CancelBratevoNumber, because
 * cancelling reads the purchased number stored by Init. A cancel runs the use case's flow, which
 * sets isLoading around the work, turns a failure into an error model and turns each emitted value
 * into a NavigateUp event. Events stay in the state until clearEvent sets them back to null.
 */
package com.bratevo.bratevo.presentation.number.manage.cancel

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.model.phone_number.CancelBratevoNumberReason
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.number.CancelBratevoNumberUseCase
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
class CancelBratevoNumberViewModel @Inject constructor(
    private val cancelBratevoNumberUseCase: CancelBratevoNumberUseCase,
    appEventTracker: AppEventTracker
) : AnalyticsBaseViewModel(appEventTracker) {

    /**
     * Every change goes through update, which applies the copy atomically, so writes from the flow
     * callbacks and from intents don't overwrite each other's fields.
     */
    private val _uiState = MutableStateFlow(CancelBratevoNumberState())
    val uiState: StateFlow<CancelBratevoNumberState> = _uiState

    fun onIntent(intent: CancelBratevoNumberIntent) {
        when (intent) {
            is CancelBratevoNumberIntent.Init -> {
                _uiState.update {
                    it.copy(
                        purchasedPhoneNumber = intent.purchasedPhoneNumber
                    )
                }
            }
            // Closing uses the same event slot that a successful cancel sets.
            CancelBratevoNumberIntent.OnCloseClick -> {
                _uiState.update {
                    it.copy(
                        event = CancelBratevoNumberEvent.NavigateUp
                    )
                }
            }
            // This only opens the feedback sheet; the cancel request is sent only by the
            // CancelBratevoNumber intent, which carries the reason.
            CancelBratevoNumberIntent.OnRemoveNumberClick -> {
                _uiState.update {
                    it.copy(
                        isFeedbackBottomSheetVisible = true
                    )
                }
            }
            CancelBratevoNumberIntent.OnFeedbackBottomSheetDismiss -> {
                _uiState.update {
                    it.copy(
                        isFeedbackBottomSheetVisible = false
                    )
                }
            }
            is CancelBratevoNumberIntent.CancelBratevoNumber -> {
                // If Init never ran, purchasedPhoneNumber is null and the intent does nothing.
                _uiState.value.purchasedPhoneNumber?.let {
                    cancelNumber(it, intent.reason)
                }
            }
        }
    }

    /**
     * Each call starts a new collection in viewModelScope, which is cancelled when the ViewModel
     * is cleared.
     */
    private fun cancelNumber(purchasedPhoneNumber: PurchasedPhoneNumber, cancelBratevoNumberReason: CancelBratevoNumberReason) {
        // onStart sets loading before the use-case flow begins emitting.
        cancelBratevoNumberUseCase(purchasedPhoneNumber.id, cancelBratevoNumberReason).onStart {
            _uiState.update {
                it.copy(
                    isLoading = true
                )
            }
        }.onCompletion {
            // onCompletion runs on success, failure or cancellation, so loading is cleared in
            // every case, including before catch records an error.
            _uiState.update {
                it.copy(
                    isLoading = false
                )
            }
        }.catch { e ->
            _uiState.update {
                // catch sees only failures from the operators above it; a later successful cancel
                // does not clear this errorModel.
                it.copy(
                    errorModel = ThrowableResolver.resolve(e)
                )
            }
        }.onEach {
            // Navigation happens once per emitted value, so a flow that completes without emitting
            // leaves the screen in place.
            _uiState.update {
                it.copy(
                    event = CancelBratevoNumberEvent.NavigateUp
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Resets the event so that the same state doesn't deliver it again.
     */
    fun clearEvent() {
        _uiState.update {
            it.copy(
                event = null
            )
        }
    }
}
