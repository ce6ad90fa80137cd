/*
 * Runs the screen where a user enters a code to verify a phone number, holding all screen data in
 * one state flow that the UI reads and changes only through onIntent. Continue and resend intents
 * start use-case flows whose start, completion, error and result handlers write loading flags, OTP
 * view type, resend counters or error models back into that state. Temporary-block state is stored
 * in resendCodeInformation first, then turned into dialog and timer flags plus a one-shot event by
 * checkTemporaryBlockedInfos. The UI must call clearEvent after handling an event.
 */
package com.bratevo.bratevo.presentation.verify_number.otp

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.model.RequestVerificationCodeModel
import com.bratevo.bratevo.domain.model.error.ServerError
import com.bratevo.bratevo.domain.throwable.ApiErrorThrowable
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters
import com.bratevo.bratevo.domain.usecase.home.GetUserNumbersUseCase
import com.bratevo.bratevo.domain.usecase.verify_number.VerifyNumberRequestOtpUseCase
import com.bratevo.bratevo.domain.usecase.verify_number.VerifyNumberVerifyOtpUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.verify_account.ResendCodeInformationType
import com.bratevo.bratevo.ui.component.BratevoOTPView
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

@HiltViewModel
class VerifyNumberOtpViewModel @Inject constructor(
    private val verifyNumberRequestOtpUseCase: VerifyNumberRequestOtpUseCase,
    private val verifyNumberVerifyOtpUseCase: VerifyNumberVerifyOtpUseCase,
    private val getUserNumbersUseCase: GetUserNumbersUseCase,
    appEventTracker: AppEventTracker,
) : AnalyticsBaseViewModel(appEventTracker) {

    /**
     * Every change goes through update, which applies each copy to the latest value, so handlers
     * from separate flows do not overwrite each other's fields.
     */
    private val _uiState = MutableStateFlow(VerifyNumberOtpState())
    val uiState: StateFlow<VerifyNumberOtpState> = _uiState

    /**
     * Dispatches each intent to a state change or a use-case call; OnVerificationCodeEntered can
     * re-enter this method with OnContinueClick.
     */
    fun onIntent(intent: VerifyNumberOtpIntent) {
        when (intent) {
            is VerifyNumberOtpIntent.Init -> {
                _uiState
                    .update {
                        it.copy(
                            phoneNumber = intent.phoneNumber,
                            formattedPhoneNumber = intent.formattedPhoneNumber,
                            dialCode = intent.dialCode,
                            resendCodeInformation = intent.verificationModel
                        )
                    }
                // Must run after the update above, because it reads resendCodeInformation from the
                // current state; an Init carrying a TemporaryBlocked model opens the block dialog
                // and timer at once.
                checkTemporaryBlockedInfos()
            }

            is VerifyNumberOtpIntent.OnVerificationCodeEntered -> {
                _uiState.update { it.copy(verificationCode = intent.code) }
                // Exactly six characters submits with no tap: entering "123456" stores the code,
                // then verifies it; five or seven characters only store it.
                if (intent.code.length == 6) {
                    onIntent(VerifyNumberOtpIntent.OnContinueClick)
                }
            }

            is VerifyNumberOtpIntent.UpdateTemporaryBlockedTimer -> {
                // Each timer tick keeps the OTP input disabled and shows the remaining time as its
                // message.
                _uiState.update { it.copy(otpViewType = BratevoOTPView.Type.Disabled(message = intent.timeLeft)) }
            }

            is VerifyNumberOtpIntent.TemporaryBlockedDialogDismissClick -> {
                // Only hides the dialog and clears the error; isTemporaryBlockedRunning stays true
                // until TemporaryBlockedTimerFinished.
                _uiState
                    .update { it.copy(errorModel = null, isTemporaryBlockedDialogVisible = false) }
            }

            VerifyNumberOtpIntent.OnBackClick -> {
                _uiState.update { it.copy(event = VerifyNumberOtpEvent.NavigateUp) }
            }

            VerifyNumberOtpIntent.OnContinueClick -> {
                sendVerifyClickedEvent()
                // Reads the code and formatted number from the state at this moment, so the last
                // OnVerificationCodeEntered update decides what is sent.
                verifyOtp(_uiState.value.formattedPhoneNumber, _uiState.value.verificationCode)
            }

            VerifyNumberOtpIntent.OnResendClick -> {
                resendOtp(_uiState.value.formattedPhoneNumber)
            }

            VerifyNumberOtpIntent.OnTimerFinish -> {
                // Only the type is reset; a null resendCodeInformation stays null, and attempts
                // and seconds keep their values.
                _uiState
                    .update {
                        it.copy(
                            resendCodeInformation = it.resendCodeInformation?.copy(
                                type = ResendCodeInformationType.Default
                            )
                        )
                    }
            }

            VerifyNumberOtpIntent.TemporaryBlockedTimerFinished -> {
                // Ends a block: the OTP view is enabled again, attempts go to 0 and the resend
                // countdown is set back to 120 seconds.
                _uiState
                    .update {
                        it.copy(
                            otpViewType = BratevoOTPView.Type.Default,
                            isTemporaryBlockedRunning = false,
                            resendCodeInformation = it.resendCodeInformation?.copy(
                                type = ResendCodeInformationType.Default,
                                resendCodeAttempt = 0,
                                resendCodeRemainingSeconds = 120L
                            )
                        )
                    }
            }
        }
    }

    private fun verifyOtp(phoneNumber: String, otpCode: String) {
        // Returns while a verify or a resend is in flight, since both set the same isLoading flag.
        if (_uiState.value.isLoading) return

        verifyNumberVerifyOtpUseCase(
            phoneNumber,
            otpCode
        )
            .onStart {
                _uiState.update { it.copy(isLoading = true) }
            }
            .onCompletion {
                // onCompletion runs on success, error and cancellation, so the loading flag is
                // cleared in every case.
                _uiState.update { it.copy(isLoading = false) }
            }
            .catch { throwable ->
                val errorModel = ThrowableResolver.resolve(throwable)
                // A block replaces resendCodeInformation outright; with no payload it becomes
                // TemporaryBlocked with 3 attempts and 900 seconds, and the next call emits
                // StartTemporaryBlockedTimer(900).
                if (errorModel.serverError is ServerError.AccountTemporaryBlocked) {
                    val payload = (throwable as? ApiErrorThrowable)?.payload
                    // Fall back to 3 attempts and a 900 second block when the payload lacks them
                    _uiState.update {
                        it.copy(
                            resendCodeInformation = RequestVerificationCodeModel(
                                type = ResendCodeInformationType.TemporaryBlocked,
                                resendCodeAttempt = payload?.attemptCount ?: 3,
                                resendCodeRemainingSeconds = payload?.remainingSeconds ?: 900L
                            )
                        )
                    }
                    // Called after the update so it sees the new TemporaryBlocked model.
                    checkTemporaryBlockedInfos()
                } else if (errorModel.serverError is ServerError.MaxSmsLimitReached) {
                    // On this path only the error model is stored; the OTP view type and resend
                    // data stay as they were.
                    _uiState.update {
                        it.copy(errorModel = errorModel)
                    }
                } else {
                    // Any other failure, including a wrong code, puts the OTP view in its error
                    // look.
                    _uiState.update { it.copy(otpViewType = BratevoOTPView.Type.Error) }
                }
            }
            .onEach {
                // Refresh the user's numbers before reporting success
                getUserNumbersUseCase(true).first()
                // Runs only after the refreshed number list's first value arrives, so success is
                // tracked and reported after that refresh.
                sendVerificationSuccessEvent()
                _uiState.update { it.copy(event = VerifyNumberOtpEvent.ValidationSuccess) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Unlike verifyOtp, this sets isLoading but does not check it first.
     */
    private fun resendOtp(phoneNumber: String) {
        verifyNumberRequestOtpUseCase(
            phoneNumber,
            true
        ).onStart {
            _uiState.update {
                it.copy(isLoading = true)
            }
        }
            .onCompletion {
                _uiState.update {
                    it.copy(isLoading = false)
                }
            }.catch { throwable ->
                val errorModel = ThrowableResolver.resolve(throwable)
                // Keeps the current attempt count and seconds but marks the resend data
                // TemporaryBlocked and disables input with an empty message; no timer event or
                // dialog flags are set here.
                if (errorModel.serverError is ServerError.MaxSmsLimitReached) {
                    _uiState.update {
                        it.copy(
                            resendCodeInformation = it.resendCodeInformation?.copy(
                                type = ResendCodeInformationType.TemporaryBlocked,
                            ),
                            otpViewType = BratevoOTPView.Type.Disabled(
                                ""
                            ),
                            errorModel = errorModel
                        )
                    }
                } else if (errorModel.serverError is ServerError.AccountTemporaryBlocked) {
                    // A temporary block on resend is applied using the payload's counts, or 3
                    // attempts and 900 seconds when they are absent.
                    val payload = (throwable as? ApiErrorThrowable)?.payload
                    _uiState.update {
                        it.copy(
                            resendCodeInformation = RequestVerificationCodeModel(
                                type = ResendCodeInformationType.TemporaryBlocked,
                                resendCodeAttempt = payload?.attemptCount ?: 3,
                                resendCodeRemainingSeconds = payload?.remainingSeconds ?: 900L
                            )
                        )
                    }
                    // Reads the model written just above and emits the timer event; errors other
                    // than these two leave the state unchanged apart from isLoading.
                    checkTemporaryBlockedInfos()
                }
            }.onEach { requestVerificationCodeModel ->
                _uiState.update {
                    // A successful request replaces the whole resend model with the one the use
                    // case returns.
                    it.copy(
                        resendCodeInformation = requestVerificationCodeModel
                    )
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Derives three fields from one check: with a TemporaryBlocked model of 300 seconds it sets
     * both flags true and emits StartTemporaryBlockedTimer(300); with any other type or a null
     * model both flags become false and the event is set to null, discarding any pending event.
     */
    private fun checkTemporaryBlockedInfos() {
        val resendInfo = _uiState.value.resendCodeInformation
        _uiState.update {
            it.copy(
                isTemporaryBlockedRunning = resendInfo?.type == ResendCodeInformationType.TemporaryBlocked,
                isTemporaryBlockedDialogVisible = resendInfo?.type == ResendCodeInformationType.TemporaryBlocked,
                event = if (resendInfo?.type == ResendCodeInformationType.TemporaryBlocked) {
                    VerifyNumberOtpEvent.StartTemporaryBlockedTimer(
                        resendInfo.resendCodeRemainingSeconds
                    )
                } else {
                    null
                }
            )
        }
    }


    private fun sendVerifyClickedEvent(){
        // Sent before the verify call, even when that call returns early because loading is in
        // progress.
        sendAnalyticsEvent(
            eventName = BratevoEventNames.MP_NUMBER_VERIFICATION_CODE,
            eventFrequency = EventFrequency.PostToMixpanel,
            values = hashMapOf()
        )
    }

    private fun sendVerificationSuccessEvent() {
        // Sent only from the success path of verifyOtp, with NUMBER_VERIFIED set to true.
        sendAnalyticsEvent(
            eventName = BratevoEventNames.MP_NUMBER_VERIFICATION_SUCCESS,
            eventFrequency = EventFrequency.PostToMixpanel,
            values = hashMapOf(Pair(BratevoEventParameters.MPKeys.NUMBER_VERIFIED.key, true))
        )
    }

    /**
     * Events are kept in state until cleared, so a collector that reads the state again would
     * handle the same event twice unless this is called after each one.
     */
    fun clearEvent() {
        _uiState.update { it.copy(event = null) }
    }

}
