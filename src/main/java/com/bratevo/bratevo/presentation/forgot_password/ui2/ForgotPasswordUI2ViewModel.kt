/*
 * Sends a forgot-password code request for an email address and publishes its progress as a
 * StateFlow of ForgotPasswordUI2State. Each call to requestForgotPasswordEmail collects the use
 * case's flow in viewModelScope. It sets loading when collection starts, marks success for each
 * emitted value and stores a resolved ErrorModel on failure. resetState returns the state to idle.
 */
package com.bratevo.bratevo.presentation.forgot_password.ui2

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.verify_account.RequestCodeUseCase
import com.bratevo.bratevo.domain.usecase.verify_account.VerifyCodeUseCase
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
class ForgotPasswordUI2ViewModel @Inject constructor(
    private val requestCodeUseCase: RequestCodeUseCase,
    appEventTracker: AppEventTracker
) : AnalyticsBaseViewModel(appEventTracker) {

    /**
     * Only this class writes the state; observers get the read-only view below.
     */
    private val _requestForgotPasswordEmailState = MutableStateFlow(ForgotPasswordUI2State())
    val requestForgotPasswordEmailState: StateFlow<ForgotPasswordUI2State> get() = _requestForgotPasswordEmailState

    /**
     * Each call launches a separate collection that is cancelled when the ViewModel is cleared.
     */
    fun requestForgotPasswordEmail(emailAddress: String) {
        requestCodeUseCase(
            emailAddress,
            VerifyCodeUseCase.Companion.Source.ForgotPassword
        )
            .onStart {
                // Only isLoading changes here, so any earlier success or error stays visible while
                // loading.
                _requestForgotPasswordEmailState.update {
                    it.copy(isLoading = true)
                }
            }
            .onCompletion {
                // Runs on success, failure or cancellation, so loading is always cleared; on
                // failure it runs before catch, which sets isLoading false again.
                _requestForgotPasswordEmailState.update {
                    it.copy(isLoading = false)
                }
            }
            .catch { e ->
                _requestForgotPasswordEmailState.emit(
                    ForgotPasswordUI2State(
                        successResponse = null,
                        errorModel = ThrowableResolver.resolve(e),
                        isLoading = false
                    )
                )
            }
            .onEach {
                // Any emitted value counts as success; its content is ignored and the whole state
                // is replaced, which drops an earlier error.
                _requestForgotPasswordEmailState.emit(
                    ForgotPasswordUI2State(
                        successResponse = true,
                        errorModel = null,
                        isLoading = false
                    )
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Gives the same values as a fresh ForgotPasswordUI2State(); a request still running can
     * overwrite them afterwards.
     */
    fun resetState() {
        _requestForgotPasswordEmailState.update {
            it.copy(
                successResponse = null,
                errorModel = null,
                isLoading = false
            )
        }
    }
}
