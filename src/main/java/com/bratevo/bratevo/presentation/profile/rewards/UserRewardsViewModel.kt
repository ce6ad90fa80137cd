/*
 * Drives the rewards screen by turning each UserRewardsIntent into a new immutable
 * UserRewardsState, held in a MutableStateFlow that the UI collects. Init marks the state as
 * initialized and starts collecting the rewards use case, which stores both raw lists and derives
 * the visible items from the selected tab. Navigation is carried as an event field inside the
 * state, so the UI must call clearEvent after handling it or the event stays set.
 */
package com.bratevo.bratevo.presentation.profile.rewards

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.model.RewardsScreenModel
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.user_rewards.UserRewardsUseCase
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
class UserRewardsViewModel @Inject constructor(
    private val userRewardsUseCase: UserRewardsUseCase,
    appEventTracker: AppEventTracker,
) : AnalyticsBaseViewModel(appEventTracker) {

    private val _uiState = MutableStateFlow(UserRewardsState())
    /**
     * Read-only view for the UI; all writes go through _uiState.
     */
    val uiState: StateFlow<UserRewardsState> = _uiState

    fun onIntent(intent: UserRewardsIntent) {
        when (intent) {
            UserRewardsIntent.Init -> {
                // Each Init starts a new collection of the use case.
                _uiState.update { it.copy(isInitialized = true) }
                getUserRewards()
            }

            UserRewardsIntent.OnCloseClick -> {
                _uiState.update { it.copy(event = UserRewardsEvent.NavigateUp) }
            }

            is UserRewardsIntent.OnTabChanged -> {
                // Switches the shown list using the cached raw lists, with no new fetch: index 0
                // picks current rewards and any other index, for example 1, picks expired ones.
                _uiState.update { currentState ->
                    // Seçilen sekmeye göre listeyi güncelle
                    val rewards = if (intent.index == 0) currentState.rawCurrentRewards else currentState.rawExpiredRewards
                    currentState.copy(
                        items = rewards,
                        selectedTabIndex = intent.index
                    )
                }
            }

            is UserRewardsIntent.OnDetailClick -> {
                _uiState.update { it.copy(event = UserRewardsEvent.RewardDetail(intent.model)) }
            }
        }
    }

    private fun getUserRewards() {
        // Operator order matters: catch only sees failures from upstream of it, and onCompletion
        // runs on both success and failure, so isLoading always returns to false. The collection
        // is tied to viewModelScope and stops when the ViewModel is cleared.
        userRewardsUseCase()
            .onStart {
                _uiState.update { it.copy(isLoading = true) }
            }.onCompletion {
                _uiState.update { it.copy(isLoading = false) }
            }.catch { e ->
                _uiState.update {
                    // On failure all lists are emptied, so old rewards are not shown next to the
                    // error.
                    it.copy(
                        errorModel = ThrowableResolver.resolve(e),
                        rawCurrentRewards = emptyList(),
                        rawExpiredRewards = emptyList(),
                        items = emptyList()
                    )
                }
            }.onEach { model: RewardsScreenModel ->
                _uiState.update { currentState ->
                    currentState.copy(
                        rawCurrentRewards = model.currentRewards,
                        rawExpiredRewards = model.expiredRewards,
                        items = if (currentState.selectedTabIndex == 0) model.currentRewards else model.expiredRewards
                    )
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Resets the event after the UI has consumed it, so the same navigation is not triggered again
     * when the state is collected anew.
     */
    fun clearEvent() {
        _uiState.update { it.copy(event = null) }
    }
}
