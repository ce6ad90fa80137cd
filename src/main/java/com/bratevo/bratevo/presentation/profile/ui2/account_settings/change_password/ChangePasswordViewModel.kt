/*
 * Drives the change-password screen. changePassword sends both passwords through the use case and
 * publishes progress, error or result into one state flow that the UI observes. Loading is set
 * when collection starts and cleared when it ends, while each result or error replaces the whole
 * state. resetState restores the defaults so that a shown error or success is not handled twice.
 * removeToken and userEmail delegate to the token and user managers.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.change_password

import androidx.lifecycle.viewModelScope

import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.data.remote.request.ChangePasswordRequest
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.user.ChangePasswordUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.TokenManager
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
class ChangePasswordViewModel @Inject constructor(
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val userStateManager: UserStateManager,
    private val tokenManager: TokenManager,
    appEventTracker: AppEventTracker
) : AnalyticsBaseViewModel(appEventTracker) {

    private val _mainState: MutableStateFlow<ChangePasswordState> =
        MutableStateFlow(ChangePasswordState())
    val mainState: StateFlow<ChangePasswordState> get() = _mainState

    /**
     * Each call starts a new collection in viewModelScope, so it is cancelled when the ViewModel
     * is cleared.
     */
    fun changePassword(currentPassword: String, newPassword: String) {
        changePasswordUseCase.invoke(
            ChangePasswordRequest(
                currentPassword = currentPassword,
                newPassword = newPassword
            )
        )
            .onStart {
                _mainState.update {
                    it.copy(
                        isLoading = true
                    )
                }
            }
            .onCompletion {
                // Sits upstream of catch, so it runs on both success and failure, after any values
                // have reached onEach.
                _mainState.update {
                    it.copy(
                        isLoading = false
                    )
                }
            }
            .catch {
                // Emits a fresh state, which drops any earlier success flag and leaves isLoading
                // false.
                _mainState.emit(
                    ChangePasswordState(errorModel = ThrowableResolver.resolve(it))
                )
            }
            .onEach {
                // A fresh state clears any previous error. A false result gives a state with
                // neither an error nor success.
                _mainState.emit(
                    ChangePasswordState(
                        isSuccess = it
                    )
                )
            }.launchIn(viewModelScope)
    }

    fun userEmail(): String = userStateManager.getUser().emailAddress

    fun resetState() = _mainState.update {
        it.copy(
            isLoading = false,
            errorModel = null,
            isSuccess = false
        )
    }

    fun removeToken() {
        tokenManager.deleteToken()
    }
}
