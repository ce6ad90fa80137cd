/*
 * Runs the phone-number verification screen: each user intent enters through onIntent and rewrites
 * one immutable VerifyNumberState held in a StateFlow, sometimes starting a use-case flow that is
 * collected in viewModelScope. Init loads the allowed calling destinations and the default
 * country. Continue formats the typed number and opens an approval sheet. Approving requests the
 * OTP. Outcomes come back either as errorModel, cleared by OnDialogDismiss, or as a one-shot event
 * that the UI acknowledges through clearEvent.
 */
package com.bratevo.bratevo.presentation.verify_number.verify

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.model.RequestVerificationCodeModel
import com.bratevo.bratevo.domain.model.error.ClientError
import com.bratevo.bratevo.domain.model.error.ServerError
import com.bratevo.bratevo.domain.throwable.ApiErrorThrowable
import com.bratevo.bratevo.domain.throwable.ClientErrorThrowable
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.call.GetFormattedPhoneNumberUseCase
import com.bratevo.bratevo.domain.usecase.number.GetAllowedCallingDestinationsUseCase
import com.bratevo.bratevo.domain.usecase.verify_number.VerifyNumberRequestOtpUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.verify_account.ResendCodeInformationType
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

/**
 * Only passes the tracker on to AnalyticsBaseViewModel; the three use cases are only invoked and
 * never kept in state.
 */
@HiltViewModel
class VerifyNumberViewModel @Inject constructor(
    private val verifyNumberRequestOtpUseCase: VerifyNumberRequestOtpUseCase,
    private val getAllowedCallingDestinationsUseCase: GetAllowedCallingDestinationsUseCase,
    private val getFormattedPhoneNumberUseCase: GetFormattedPhoneNumberUseCase,
    appEventTracker: AppEventTracker
) : AnalyticsBaseViewModel(appEventTracker) {

    /**
     * The single source of screen state. Every write goes through update, which reapplies its copy
     * lambda if another coroutine changed the value in between, so concurrent flow callbacks do
     * not drop each other's fields.
     */
    private val _uiState = MutableStateFlow(VerifyNumberState())
    /**
     * A read-only view for the UI; a new collector receives the current value at once, including
     * any pending event.
     */
    val uiState: StateFlow<VerifyNumberState> = _uiState

    fun onIntent(intent: VerifyNumberIntent) {
        when (intent) {
            VerifyNumberIntent.Init -> {
                // Marks the screen initialized before the destinations load starts; country, dial
                // code and local-call availability arrive later, when that flow emits.
                _uiState.update { it.copy(isInitialized = true) }
                getAllowedCallingDestinations()
            }

            VerifyNumberIntent.OnCloseClick -> {
                _uiState.update { it.copy(event = VerifyNumberEvent.NavigateUp) }
            }

            is VerifyNumberIntent.OnPhoneNumberEntered -> {
                // The button is active for 6 to 15 characters inclusive. For example, 5 characters
                // give an inactive button with no error, while 16 give an inactive button plus
                // VerifyNumberError. The check counts characters, not digits.
                _uiState.update {
                    it.copy(
                        isButtonActive = intent.currentEnteredPhoneNumber.length in 6..15,
                        errorModel = if (intent.currentEnteredPhoneNumber.length > 15) {
                            ThrowableResolver.resolve(ClientErrorThrowable(ClientError.VerifyNumberError))
                        } else {
                            null
                        },
                        currentEnteredPhoneNumber = intent.currentEnteredPhoneNumber
                    )
                }
            }

            // Continue never requests the OTP directly: it formats first, and only a non-empty
            // formatted result opens the approval sheet.
            VerifyNumberIntent.OnContinueClick -> {
                formatPhoneNumber()
            }

            VerifyNumberIntent.OnSelectDialNumberClick -> {
                _uiState.update { it.copy(isSelectDialNumberBottomSheetVisible = true) }
            }

            VerifyNumberIntent.OnDismissSelectDialNumber -> {
                _uiState.update { it.copy(isSelectDialNumberBottomSheetVisible = false) }
            }

            is VerifyNumberIntent.OnNewDialNumberSelected -> {
                _uiState.update {
                    // Looks up the chosen country among the loaded destinations. If the list is
                    // empty or has no match, calling is null and isLocalCallsPossible becomes
                    // false.
                    val calling = it.allowedCallingDestinations.firstOrNull { country ->
                        country.countryCode == intent.countryCode
                    }
                    it.copy(
                        isSelectDialNumberBottomSheetVisible = false,
                        dialCode = intent.dialCode,
                        countryCode = intent.countryCode,
                        isLocalCallsPossible = calling?.isCallingAllowed == true
                    )
                }
            }

            VerifyNumberIntent.OnClickYesApprovePhoneNumber -> {
                // Does nothing until a formatted number exists. It then hides the sheet and sends
                // the stored formatted number, not the raw input.
                if (_uiState.value.formattedPhoneNumber.isNotEmpty()) {
                    _uiState.update { it.copy(isApproveBottomSheetVisible = false) }
                    requestOtp(_uiState.value.formattedPhoneNumber)
                }
            }

            VerifyNumberIntent.OnDismissApproveNumber -> {
                _uiState.update { it.copy(isApproveBottomSheetVisible = false) }
            }

            VerifyNumberIntent.OnDialogDismiss -> {
                // Clears whichever error was shown, whether it came from input validation,
                // formatting or the OTP request.
                _uiState.update { it.copy(errorModel = null) }
            }
        }
    }

    /**
     * onStart turns loading on. onCompletion sits upstream of catch, so it sees both success and
     * failure and always turns loading off. A successful emission becomes a Success event, and a
     * failure is handled below.
     */
    private fun requestOtp(phoneNumber: String) {
        verifyNumberRequestOtpUseCase(phoneNumber, false).onStart {
            _uiState.update { it.copy(isLoading = true) }
        }.onCompletion {
            _uiState.update { it.copy(isLoading = false) }
        }.catch { throwable ->
            val error = ThrowableResolver.resolve(throwable)
            // These server errors, and any other failure that is not a temporary block, show an
            // in-screen error; a temporary block navigates away as blocked.
            when (error.serverError) {
                is ServerError.NotEligibleToSendVerificationSms,
                is ServerError.NotEligibleToSendSmsForSubscribedNumber,
                is ServerError.NotEligibleToSendSmsForDidNumber,
                is ServerError.NotEligibleToSendSmsForAlreadyVerified,
                is ServerError.MaxSmsLimitReached,
                is ServerError.NotPaidUser,
                is ServerError.InvalidVerificationCode -> {
                    _uiState.update { it.copy(errorModel = error) }
                }

                is ServerError.AccountTemporaryBlocked -> {
                    // Without the payload's counts, this falls back to 3 attempts and 900 seconds
                    // (fifteen minutes).
                    val response = (throwable as? ApiErrorThrowable)?.payload
                    // The navigation event replaces any event still pending in state.
                    _uiState.update {
                        it.copy(
                            event = VerifyNumberEvent.NavigateWithError(
                                RequestVerificationCodeModel(
                                    ResendCodeInformationType.TemporaryBlocked,
                                    response?.attemptCount ?: 3,
                                    response?.remainingSeconds ?: 900,
                                )
                            )
                        )
                    }
                }

                else -> {
                    _uiState.update { it.copy(errorModel = error) }
                }
            }
        }.onEach { model ->
            _uiState.update { it.copy(event = VerifyNumberEvent.Success(model)) }
        }.launchIn(viewModelScope)
    }

    /**
     * Failures are swallowed, so the destinations list stays empty. Selecting a dial number then
     * always yields isLocalCallsPossible false.
     */
    private fun getAllowedCallingDestinations() {
        getAllowedCallingDestinationsUseCase().onStart {
            // Do nothing
        }.onCompletion {
            // Do nothing
        }.catch {
            // Errors are ignored
        }.onEach {
            _uiState.update { state ->
                val countryCode = it.selectedCountry?.countryCode ?: ""
                val dialCode = it.selectedCountry?.dialCode ?: ""
                val selectedCountry = it.list.firstOrNull { country ->
                    country.countryCode == countryCode
                }
                state.copy(
                    allowedCallingDestinations = it.list,
                    countryCode = countryCode,
                    dialCode = dialCode,
                    isLocalCallsPossible = selectedCountry?.isCallingAllowed == true
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The UI calls this after handling an event. Otherwise the event stays in the StateFlow and a
     * new collector, for example after recreation, would receive it again.
     */
    fun clearEvent() {
        _uiState.update {
            it.copy(
                event = null,
            )
        }
    }

    private fun formatPhoneNumber() {
        // Reads the entered number and countryCode at call time. A country never loaded leaves
        // countryCode as it was in state, possibly empty. Errors thrown by the use case surface as
        // a resolved errorModel dialog.
        getFormattedPhoneNumberUseCase(
            _uiState.value.currentEnteredPhoneNumber,
            false,
            _uiState.value.countryCode
        ).onStart {
                    // Do nothing
                }.onCompletion {
                    // Do nothing
                }.catch { throwable ->
                    _uiState.update { it.copy(errorModel = ThrowableResolver.resolve(throwable)) }
                }.onEach {
                    // An empty result means the number could not be formatted, so the input shows
                    // the invalid-number error instead of the approval sheet.
                    if (it.isNotEmpty()) {
                        // Stores the formatted number that OnClickYesApprovePhoneNumber later
                        // sends, and shows the approval sheet for the user to confirm it.
                        _uiState.update { state ->
                            state.copy(
                                formattedPhoneNumber = it,
                                isApproveBottomSheetVisible = true
                            )
                        }
                    } else {
                        _uiState.update { state ->
                            state.copy(errorModel = ThrowableResolver.resolve(ClientErrorThrowable(ClientError.VerifyNumberError)))
                        }
                    }
                }.launchIn(viewModelScope)
    }
}
