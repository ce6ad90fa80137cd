/*
 * Holds the reward coverage screen state and turns intents into state changes. Init stores the
 * reward amount and visible countries with an empty item list, then collects the use case's flow
 * in viewModelScope. Each emission fills cellularDataItems, while isLoading and errorModel follow
 * the flow's start, end and failure. Navigation is an event field in the state that clearEvent
 * resets.
 */
package com.bratevo.bratevo.presentation.profile.rewards.coverage

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.destinations.RewardCoverageUseCase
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
class RewardCoverageViewModel @Inject constructor(
    private val rewardCoverageUseCase: RewardCoverageUseCase,
    appEventTracker: AppEventTracker
) : AnalyticsBaseViewModel(appEventTracker) {

    private val _uiState: MutableStateFlow<RewardCoverageState> =
        MutableStateFlow(value = RewardCoverageState())
    val uiState: StateFlow<RewardCoverageState> = _uiState

    fun onIntent(intent: RewardCoverageIntent) {
        when (intent) {
            is RewardCoverageIntent.Init -> {
                // Success is set before the fetch starts because onEach only copies items into an
                // existing success through a safe call, and it drops them when success is null.
                _uiState.update {
                    it.copy(
                        success = RewardCoverageState.Success(
                            rewardAmount = intent.rewardAmount,
                            visibleCountries = intent.visibleCountries,
                            cellularDataItems = listOf()
                        )
                    )
                }
                getDestinations(intent.visibleCountries)
            }

            RewardCoverageIntent.OnNavigateUp -> {
                _uiState.update {
                    it.copy(event = RewardCoverageEvent.NavigateUp)
                }
            }
        }
    }

    /**
     * Sets event back to null, so that later state emissions no longer carry NavigateUp once it
     * has been handled.
     */
    fun clearEvent() {
        _uiState.update { it.copy(event = null) }
    }

    private fun getDestinations(visibleCountries: List<String>?) {
        rewardCoverageUseCase.invoke(visibleCountries = visibleCountries)
            .onStart {
                _uiState.update { it.copy(isLoading = true) }
            }
            .onCompletion {
                // onCompletion sits before catch, so it also runs on failure and clears isLoading
                // before catch stores the resolved error. catch covers only the use case and the
                // steps above it, not onEach below.
                _uiState.update { it.copy(isLoading = false) }
            }.catch { error ->
                _uiState.update { state ->
                    state.copy(
                        errorModel = ThrowableResolver.resolve(error)
                    )
                }
            }.onEach { destinations ->
                _uiState.update { state ->
                    state.copy(
                        success = state.success?.copy(cellularDataItems = destinations)
                    )
                }
            }.launchIn(viewModelScope)
    }
}
