/*
 * Loads active sessions and logs the user out, publishing progress through logoutState. Each call
 * collects a use case flow in viewModelScope, sets isLoading while it runs, and replaces the whole
 * state with a fresh LogoutState on each value or error, so any field not set there returns to its
 * default.
 */
package com.bratevo.bratevo.presentation.profile.ui2.logout

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.active_sessions.GetActiveSessionsUseCase
import com.bratevo.bratevo.domain.usecase.user.LogoutUserUseCase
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
class LogoutViewModel @Inject constructor(
    private val activeSessionsUseCase : GetActiveSessionsUseCase,
    private val logoutUserUseCase: LogoutUserUseCase,
    appEventTracker : AppEventTracker
) : AnalyticsBaseViewModel(appEventTracker)
{
    /**
     * Only this class writes the state; the UI reads the read-only view below.
     */
    private val _logoutState = MutableStateFlow(LogoutState())
    val logoutState: StateFlow<LogoutState> = _logoutState

    fun getActiveSessions(){
        activeSessionsUseCase.invoke()
            .onStart {
                _logoutState.update { it.copy(isLoading = true) }
            }
            .onCompletion {
                // Runs once the use case flow ends, after its values have passed through onEach;
                // on failure it runs before catch emits.
                _logoutState.update { it.copy(isLoading = false) }
            }
            .catch {
                _logoutState.emit(LogoutState(errorModel = ThrowableResolver.resolve(it)))
            }
            .onEach {
                // A fresh state drops any earlier error or isLoggedOut flag; for example, a
                // previous error is cleared once devices arrive.
                _logoutState.emit(LogoutState(deviceList = it))
            }
            .launchIn(viewModelScope)
    }

    fun logoutUser(isKillAllSessions: Boolean){
        logoutUserUseCase.invoke(isKillAllSessions)
            .onStart {
                _logoutState.update { it.copy(isLoading = true) }
            }
            .onCompletion {
                _logoutState.update { it.copy(isLoading = false) }
            }
            .catch {
                _logoutState.emit(LogoutState(errorModel = ThrowableResolver.resolve(it)))
            }
            .onEach {
                // The emitted value is ignored, so any emission at all marks the logout as done.
                _logoutState.emit(LogoutState(isLoggedOut = true))
            }
            .launchIn(viewModelScope)
    }

}
