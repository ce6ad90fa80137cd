/*
 * Backs the user credits screen by turning UI intents into data loads or one-shot navigation
 * events, all held in one UserCreditsUiState flow. Init collects credit history, with a loading
 * flag and a resolved error on failure. RefreshAutoTopUp collects the auto top-up status and
 * ignores failures. Each navigation event stays in the state until the UI calls clearEvent.
 */
package com.bratevo.bratevo.presentation.profile.ui2.user_credits

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.auto_top_up.AutoTopUpSettingsStatusUseCase
import com.bratevo.bratevo.domain.usecase.payment_history.CreditHistoryUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.UserStateManager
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
class UserCreditsViewModel @Inject constructor(
    private val creditHistoryUseCase: CreditHistoryUseCase,
    private val autoTopUpSettingsStatusUseCase: AutoTopUpSettingsStatusUseCase,
    userStateManager: UserStateManager,
    appEventTracker: AppEventTracker,
) : AnalyticsBaseViewModel(appEventTracker) {

    /**
     * The balance is read from the current user once, at construction, and nothing here refreshes
     * it.
     */
    private val _uiState = MutableStateFlow(
        UserCreditsUiState(
            userBalance = userStateManager.user.esimInfo.flexBalance,
        )
    )

    val uiState: StateFlow<UserCreditsUiState> get() = _uiState

    fun onIntent(intent: UserCreditsIntent) {
        when (intent) {
            UserCreditsIntent.Init -> getCreditHistory()
            UserCreditsIntent.OnCloseClick -> emitEvent(UserCreditsEvent.NavigateUp)
            UserCreditsIntent.OnAddFundsClick -> emitEvent(UserCreditsEvent.NavigateToAddFunds)
            UserCreditsIntent.OnAutoTopUpClick -> emitEvent(UserCreditsEvent.NavigateToAutoTopUp)
            UserCreditsIntent.RefreshAutoTopUp -> getAutoTopUpSettings()
        }
    }

    /**
     * Each call starts a new collection in viewModelScope, which is cancelled when the view model
     * is cleared.
     */
    private fun getCreditHistory() {
        creditHistoryUseCase.invoke()
            .onStart {
                _uiState.update { it.copy(isLoading = true) }
            }
            .onCompletion {
                _uiState.update { it.copy(isLoading = false) }
            }
            .catch { throwable ->
                _uiState.update { it.copy(errorModel = ThrowableResolver.resolve(throwable)) }
            }
            .onEach { creditHistory ->
                _uiState.update { it.copy(model = creditHistory) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Unlike getCreditHistory, this shows no loading flag or error, and only emitted statuses
     * reach the state.
     */
    private fun getAutoTopUpSettings() {
        autoTopUpSettingsStatusUseCase.invoke()
            .onStart {

            }
            .onCompletion {

            }
            .catch {
                // Failures keep the current auto top-up state
            }
            .onEach { autoTopUpState ->
                _uiState.update { it.copy(autoTopUpState = autoTopUpState) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * An event stays in the state until clearEvent, and setting one equal to the event already
     * held gives no new StateFlow value.
     */
    private fun emitEvent(event: UserCreditsEvent) {
        _uiState.update { it.copy(event = event) }
    }

    /**
     * Call this after acting on an event, so the next event of the same kind counts as a change.
     */
    fun clearEvent() {
        _uiState.update { it.copy(event = null) }
    }
}
