/*
 * Builds a set-password request from the current user's email, a verification code and the new
 * password, and reports its progress and outcome through one StateFlow of SetPasswordState.
 * setPassword collects the use case's flow in viewModelScope. It marks loading when the flow
 * starts and clears it on completion, then replaces the whole state with either a resolved error
 * or the emitted success flag. resetState returns the state to its defaults.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.set_password

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.data.remote.request.SetPasswordRequest
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.user.SetPasswordUseCase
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
class SetPasswordViewModel @Inject constructor(
    private val setPasswordUseCase: SetPasswordUseCase,
    private val userStateManager: UserStateManager,
    appEventTracker: AppEventTracker,
) : AnalyticsBaseViewModel(appEventTracker) {

    private val _mainState: MutableStateFlow<SetPasswordState> = MutableStateFlow(SetPasswordState())
    val mainState: StateFlow<SetPasswordState> = _mainState

    fun setPassword(password: String, verificationCode: String) {

        // Both new-password fields take the same argument, and the email is read from the stored
        // user at call time.
        val request = SetPasswordRequest(
            email = userStateManager.getUser().emailAddress,
            code = verificationCode,
            newPassword = password,
            reNewPassword = password,
        )

        // catch and onEach emit a new SetPasswordState instead of copying the old one, so a
        // failure leaves only errorModel set and a result clears any earlier error.
        setPasswordUseCase(request)
            .onStart { _mainState.update { it.copy(isLoading = true) } }
            .onCompletion {
                _mainState.update {
                    it.copy(
                        isLoading = false
                    )
                }
            }
            .catch { throwable ->
                _mainState.emit(SetPasswordState(errorModel = ThrowableResolver.resolve(throwable)))
            }
            .onEach { isPasswordSetSuccessfully ->
                _mainState.emit(SetPasswordState(isLoading = false, isPasswordSetSuccessfully = isPasswordSetSuccessfully))
            }
            .launchIn(viewModelScope)
    }

    /**
     * Leaves a state equal to a fresh SetPasswordState().
     */
    fun resetState() {
        _mainState.update {
            it.copy(isLoading = false, errorModel = null, isPasswordSetSuccessfully = false)
        }
    }
}
