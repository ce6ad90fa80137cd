/*
 * Sends a new password with its verification code and turns the result into screen state.
 * setNewPassword builds a request and collects the use case's flow in viewModelScope. Loading is
 * switched on at the start and off at the end. Each result or error replaces the whole state.
 * After a result, whether a token is stored decides between a redirect flag and a login prompt.
 * resetState clears loading, error and prompt.
 */
package com.bratevo.bratevo.presentation.forgot_password.ui2.set_password

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.data.remote.request.SetNewPasswordRequest
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.forgot_password.SetNewPasswordUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.TokenManager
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
class ForgotPasswordSetPasswordViewModel @Inject constructor(
    private val setNewPasswordUseCase: SetNewPasswordUseCase,
    val tokenManager: TokenManager,
    appEventTracker: AppEventTracker,
) : AnalyticsBaseViewModel(appEventTracker) {

    /**
     * Only this ViewModel writes the state; mainState exposes the same flow as read-only.
     */
    private val mutableMainState: MutableStateFlow<ForgotPasswordSetNewPasswordUI2State> =
        MutableStateFlow(ForgotPasswordSetNewPasswordUI2State())
    val mainState: StateFlow<ForgotPasswordSetNewPasswordUI2State>
        get() = mutableMainState

    fun setNewPassword(
        userEmail: String,
        verificationCode: String,
        userPassword: String,
    ) {
        // Only the email is trimmed. The password fills both new and repeated fields, so they
        // always match.
        val setNewPasswordRequest = SetNewPasswordRequest(
            email = userEmail.trim(),
            code = verificationCode,
            newPassword = userPassword,
            reNewPassword = userPassword,
        )
        // Each call starts its own collection in viewModelScope. The catch sits before onEach, so
        // it handles errors from the use case but not errors thrown inside onEach.
        setNewPasswordUseCase(
            setNewPasswordRequest
        )
            .catch { throwable ->
                mutableMainState.emit(
                    ForgotPasswordSetNewPasswordUI2State(
                        errorModel = ThrowableResolver.resolve(throwable)
                    )
                )
            }
            .onEach { setNewPasswordResult ->
                if (tokenManager.getToken().isNotEmpty()) {
                    // The token is deleted before the redirect state is emitted.
                    tokenManager.deleteToken()
                    // Emitting a fresh state resets every other field to its default, so isLoading
                    // is already false here.
                    mutableMainState.emit(
                        ForgotPasswordSetNewPasswordUI2State(
                            shouldRedirectToAccountSettingsForgotPasswordSuccess = true
                        )
                    )
                } else {
                    // With no token, the prompt carries the password the user typed.
                    mutableMainState.emit(
                        ForgotPasswordSetNewPasswordUI2State(
                            needLoginState = ForgotPasswordSetNewPasswordUI2State.NeedLoginState(
                                userPassword = userPassword
                            )
                        )
                    )
                }
            }
            .onStart {
                // copy keeps the other fields, including any earlier error, while loading.
                mutableMainState.update {
                    it.copy(isLoading = true)
                }
            }
            .onCompletion {
                // Runs after success, a caught error or cancellation, so loading ends once the
                // last state has been emitted.
                mutableMainState.update {
                    it.copy(isLoading = false)
                }
            }
            .launchIn(viewModelScope)
    }

    fun resetState() {
        // shouldRedirectToAccountSettingsForgotPasswordSuccess is left as it is, so a true value
        // survives a reset.
        mutableMainState.update {
            it.copy(
                isLoading = false,
                errorModel = null,
                needLoginState = null
            )
        }
    }

}
