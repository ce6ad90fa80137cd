/*
 * Drives an account-verification screen by turning three use-case flows (request a code, verify a
 * code and fetch the attempt count) into one VerifyAccountState, plus a separate state for how the
 * OTP input is shown. Each flow is collected in viewModelScope, so its work is cancelled when the
 * view model is cleared. requestCode and verifyCode set isLoading around their flow and record
 * errors tagged by which action failed, while getAttemptCount replaces the whole state. The
 * remaining methods let the screen change the resend information and clear flags after it has
 * handled them.
 */
package com.bratevo.bratevo.presentation.verify_account

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.verify_account.AttemptCountUseCase
import com.bratevo.bratevo.domain.usecase.verify_account.RequestCodeUseCase
import com.bratevo.bratevo.domain.usecase.verify_account.VerifyCodeUseCase
import com.bratevo.bratevo.domain.usecase.verify_account.VerifyCodeUseCase.Companion.Source
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.TokenManager
import com.bratevo.bratevo.ui.component.BratevoOTPView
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
class VerifyAccountUI2ViewModel @Inject constructor(
    private val verifyCodeUseCase: VerifyCodeUseCase,
    private val requestCodeUseCase: RequestCodeUseCase,
    private val attemptCountUseCase: AttemptCountUseCase,
    private val tokenManager: TokenManager,
    appEventTracker: AppEventTracker
) : AnalyticsBaseViewModel(appEventTracker) {

    /**
     * Holds loading, success, error and resend-code information; only this class writes it, and
     * the screen reads it through verifyAccountState.
     */
    private val _verifyAccountState = MutableStateFlow(VerifyAccountState())
    /**
     * Kept apart from the main state so the OTP field's look can change without touching request
     * results.
     */
    private val _otpViewConfigurationState = MutableStateFlow<BratevoOTPView.Type>(BratevoOTPView.Type.Default)

    val verifyAccountState: StateFlow<VerifyAccountState> = _verifyAccountState
    val otpViewConfigurationState: StateFlow<BratevoOTPView.Type> = _otpViewConfigurationState

    fun setOTPError() {
        _otpViewConfigurationState.update { BratevoOTPView.Type.Error }
    }

    fun setOTPDisabled(message: String) {
        _otpViewConfigurationState.update { BratevoOTPView.Type.Disabled(message) }
    }

    fun setOTPDefault() {
        _otpViewConfigurationState.update { BratevoOTPView.Type.Default }
    }

    fun requestCode(
        pageSource: Source,
        userEmail: String
    ) {
        // onStart sets isLoading before the request runs, and onCompletion clears it on success,
        // failure or cancellation. Because catch comes after onCompletion, both see a failure from
        // the use case, so loading ends and the error is recorded. onEach is placed after catch,
        // so this catch does not handle exceptions thrown inside onEach.
        requestCodeUseCase
            .invoke(
                userEmail,
                pageSource
            )
            .onStart {
                _verifyAccountState.update {
                    it.copy(
                        isLoading = true,
                    )
                }
            }
            .onCompletion {
                _verifyAccountState.update {
                    it.copy(
                        isLoading = false
                    )
                }
            }
            .catch { throwable ->
                _verifyAccountState.update {
                    // isVerifyCode false marks the error as coming from a code request, so the
                    // screen can tell it apart from a failed verification.
                    it.copy(
                        errorWrapper = VerifyAccountState.ErrorWrapper(
                            ThrowableResolver.resolve(throwable),
                            isVerifyCode = false
                        )
                    )
                }
            }
            .onEach { model ->
                _verifyAccountState.update {
                    // Clearing isLoading here ends loading as soon as the first model arrives,
                    // even if the flow has not completed yet.
                    it.copy(
                        isLoading = false,
                        requestVerificationCodeModel = model
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Uses the same operator chain as requestCode. The emitted value is ignored; only its arrival
     * sets isSuccess.
     */
    fun verifyCode(pageSource: Source, userEmail: String, verificationCode: String) {
        verifyCodeUseCase
            .invoke(pageSource, userEmail, verificationCode)
            .onStart {
                _verifyAccountState.update {
                    it.copy(
                        isLoading = true,
                    )
                }
            }
            .onCompletion {
                _verifyAccountState.update {
                    it.copy(
                        isLoading = false
                    )
                }
            }
            .catch { throwable ->
                _verifyAccountState.update {
                    // isVerifyCode true marks the error as coming from verification rather than
                    // from a code request.
                    it.copy(
                        errorWrapper = VerifyAccountState.ErrorWrapper(
                            ThrowableResolver.resolve(throwable),
                            isVerifyCode = true
                        )
                    )
                }
            }
            .onEach {
                _verifyAccountState.update {
                    it.copy(
                        isLoading = false,
                        isSuccess = true
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Sets no loading flag. Both branches emit a new VerifyAccountState instead of copying the
     * current one, so earlier values are dropped. For example, after a failed verification, a
     * successful attempt-count result clears errorWrapper and isSuccess.
     */
    fun getAttemptCount(pageSource: Source, userEmail: String) {
        attemptCountUseCase
            .invoke(pageSource, userEmail)
            .onStart { }
            .onCompletion { }
            .catch { throwable ->
                _verifyAccountState.emit(
                    VerifyAccountState(
                        errorWrapper = VerifyAccountState.ErrorWrapper(
                            ThrowableResolver.resolve(throwable),
                            isVerifyCode = false
                        )
                    )
                )
            }
            .onEach {
                _verifyAccountState.emit(
                    VerifyAccountState(
                        isLoading = false,
                        requestVerificationCodeModel = it
                    )
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Clears the one-shot flags after the screen has acted on them. requestVerificationCodeModel
     * is left as it is, so the resend information survives.
     */
    fun resetState() {
        _verifyAccountState.update {
            it.copy(
                isLoading = false,
                isSuccess = false,
                errorWrapper = null
            )
        }
    }

    /**
     * Only the type changes; the model's other fields, such as resendCodeRemainingSeconds, are
     * kept.
     */
    fun resetResendVerificationModel() {
        _verifyAccountState.update {
            it.copy(
                requestVerificationCodeModel =
                    it.requestVerificationCodeModel.copy(
                        type = ResendCodeInformationType.Default
                    )
            )
        }
    }

    fun setTemporaryBlockedState() {
        _verifyAccountState.update {
            it.copy(
                requestVerificationCodeModel =
                    it.requestVerificationCodeModel.copy(
                        type = ResendCodeInformationType.TemporaryBlocked
                    )
            )
        }
    }

    /**
     * Sets the type and the countdown in one update, so observers never see CodeSent together with
     * the old seconds value.
     */
    fun setCodeSentState(remainingSeconds: Long) {
        _verifyAccountState.update {
            it.copy(
                requestVerificationCodeModel =
                    it.requestVerificationCodeModel.copy(
                        type = ResendCodeInformationType.CodeSent,
                        resendCodeRemainingSeconds = remainingSeconds
                    )
            )
        }
    }

    /**
     * Delegates to tokenManager and leaves both state flows unchanged.
     */
    fun removeToken() {
        tokenManager.deleteToken()
    }
}
