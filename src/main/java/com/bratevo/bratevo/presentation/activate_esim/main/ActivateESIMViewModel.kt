/*
 * Runs the eSIM activation check for the screen and exposes its progress, error and result as one
 * state flow. The screen sends intents to onIntent; CanIActivateESIM collects the use case flow in
 * viewModelScope, which sets isLoading around the collection, stores a resolved error on failure,
 * and stores each result as an event. The screen must send ClearEvents or ClearError after
 * consuming those fields, since nothing else resets them.
 */
package com.bratevo.bratevo.presentation.activate_esim.main

import androidx.lifecycle.viewModelScope

import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.esim.CanIActivateESIMUseCase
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
class ActivateESIMViewModel @Inject constructor(
    private val canIActivateESIMUseCase: CanIActivateESIMUseCase,
    appEventTracker: AppEventTracker
) : AnalyticsBaseViewModel(appEventTracker) {

    /**
     * Every change goes through update, so writes from the collection and from intents are applied
     * atomically.
     */
    private val _uiState: MutableStateFlow<ActivateESIMState> = MutableStateFlow(ActivateESIMState())
    val uiState: StateFlow<ActivateESIMState> = _uiState

    fun onIntent(intent: ActivateESIMIntent) {
        when(intent) {
            ActivateESIMIntent.CanIActivateESIM -> canIActivateESIM()
            ActivateESIMIntent.ClearError -> _uiState.update { it.copy(errorModel = null) }
            ActivateESIMIntent.ClearEvents -> _uiState.update { it.copy(event = null) }
        }
    }

    /**
     * Each call launches a new collection, so repeated intents can run overlapping checks.
     */
    private fun canIActivateESIM() {
        canIActivateESIMUseCase.invoke()
            .onStart {
                _uiState.update { it.copy(isLoading = true) }
            }
            .onCompletion {
                _uiState.update { it.copy(isLoading = false) }
            }
            .catch { throwable ->
                _uiState.update { it.copy(errorModel = ThrowableResolver.resolve(throwable)) }
            }
            .onEach { result ->
                _uiState.update { it.copy(errorModel = null, event = ActivateESIMEvent.CanIActivateESIM(result)) }
            }
            .launchIn(viewModelScope)
    }

}
