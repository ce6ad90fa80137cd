package com.bratevo.bratevo.presentation.landing.calls_v3

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.usecase.call.FormatAndGetCallRateV3UseCase
import com.bratevo.bratevo.domain.usecase.home.GetUserNumbersUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

// Loads the user's numbers and the call rates for entered numbers, and pushes the results into the UI state.
class CallsV3ViewModel(
    private val userNumbersUseCase: GetUserNumbersUseCase,
    private val formatAndGetCallRateV3UseCase: FormatAndGetCallRateV3UseCase
) : AnalyticsBaseViewModel() {

    /**
     * The state starts in loading, so the UI shows progress before the user numbers are first
     * requested.
     */
    private val uiState = MutableStateFlow(
        CallsTabState(
            userNumbersModelState = UserNumbersModelState(isLoading = true)
        )
    )

    private fun getUserNumbers() {
        userNumbersUseCase(true)
            .onStart {
                uiState.update { currentState ->
                    currentState.copy(
                        userNumbersModelState = currentState.userNumbersModelState.copy(
                            isLoading = true
                        )
                    )
                }
            }
            .onCompletion {
                // This also runs on error, alongside the catch below.
                uiState.update { currentState ->
                    currentState.copy(
                        userNumbersModelState = currentState.userNumbersModelState.copy(
                            isLoading = false
                        )
                    )
                }
            }
            .catch { errorModel ->
                uiState.update { currentState ->
                    currentState.copy(
                        userNumbersModelState = currentState.userNumbersModelState.copy(
                            isLoading = false,
                            errorThrowable = ThrowableResolver.resolve(errorModel)
                        )
                    )
                }
            }
            .onEach { model ->
                uiState.update { currentState ->
                    currentState.copy(
                        userNumbersModelState = currentState.userNumbersModelState.copy(
                            isLoading = false,
                            userNumbersModel = model
                        )
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    private fun formatAndGetCallRateFromPhoneNumber(
        aNumbers: List<String>,
        bNumbers: List<String>,
        fromKeypad: Boolean = false,
        isDeeplink: Boolean = false
    ) {
        formatAndGetCallRateV3UseCase(aNumbers, bNumbers, fromKeypad)
            .onStart {
                // The previous rates model is cleared before loading, so stale rates are never
                // shown for a new number while the request runs.
                uiState.update { currentState ->
                    currentState.copy(
                        callRatesV3ModelState = currentState.callRatesV3ModelState.copy(
                            isLoading = true,
                            callRatesV3Model = null
                        )
                    )
                }
                // A deeplink call keeps the top-level rate, the R2R flag, the deeplink flag and
                // the overlay text, because the deeplink flow has already set them. Any other
                // lookup clears them so values from an earlier number don't carry over.
                if (!isDeeplink) {
                    uiState.update { currentState ->
                        currentState.copy(
                            callingAvailableRate = null,
                            bratevoToBratevoEnable = false,
                            isDeeplinkCall = false,
                            callR2ROverlayText = null,
                        )
                    }
                }
            }
            .onCompletion {
                // onCompletion runs on success, error and cancellation, so it is the only place
                // that clears this loading flag. The catch below leaves isLoading untouched.
                uiState.update { currentState ->
                    currentState.copy(
                        callRatesV3ModelState = currentState.callRatesV3ModelState.copy(
                            isLoading = false
                        ),
                    )
                }
            }
            .catch { errorModel ->
                uiState.update { currentState ->
                    currentState.copy(
                        callRatesV3ModelState = currentState.callRatesV3ModelState.copy(
                            errorThrowable = ThrowableResolver.resolve(errorModel)
                        )
                    )
                }
            }
            .onEach { model ->
                if (model.rates.isNotEmpty()) {
                    // An empty rates list leaves the model null and the contact unchanged, and no
                    // deeplink event is raised.
                    val bratevoToBratevoCallRate = computeR2RRate(model.rates)
                    // The contact comes only from the first rate's bNumber, even when several
                    // bNumbers were requested.
                    val contactInfo = getMatchedContactInfo(model.rates.first().bNumber)
                    uiState.update { currentState ->
                        currentState.copy(
                            callRatesV3ModelState = currentState.callRatesV3ModelState.copy(
                                callRatesV3Model = model,
                                callingAvailableRate = calculateMaxMinute(model.rates.first().callRate),
                                bratevoToBratevoCallRate = bratevoToBratevoCallRate
                            ),
                            callingContact = contactInfo

                        )
                    }
                    // The deeplink event is raised only after the state already holds the model,
                    // so the UI can read the rates when it reacts.
                    if (isDeeplink) {
                        uiState.update { currentState ->
                            currentState.copy(
                                action = CallTabEvent.CallDeeplinkReady
                            )
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }
}
