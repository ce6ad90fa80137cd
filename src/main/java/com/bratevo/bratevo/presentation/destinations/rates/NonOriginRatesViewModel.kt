/*
 * Holds the rates screen state in one MutableStateFlow and changes it in response to UI intents
 * passed to onIntent. Init copies the page options into state and then starts one of two loads:
 * origin-based rates when callOriginRatesParams is present, otherwise rates for the base country
 * code alone. Changing the phone number restarts only the origin-based load. Both loads set
 * isLoading around collection, store failures in errorModel and store results in success.
 * Navigation is sent through the event field, and the UI must call clearEvent after handling it,
 * or the same event stays in state.
 */
package com.bratevo.bratevo.presentation.destinations.rates

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.destinations.NonOriginRatesUseCase
import com.bratevo.bratevo.domain.usecase.destinations.OriginRatesUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

@HiltViewModel
class NonOriginRatesViewModel @Inject constructor(
    private val nonOriginRatesUseCase: NonOriginRatesUseCase,
    private val originRatesUseCase: OriginRatesUseCase,
    private val sharedPreferencesManager: SharedPreferencesManager,
    appEventTracker: AppEventTracker,
) : AnalyticsBaseViewModel(appEventTracker) {

    /**
     * The info starts visible until OnPhoneNumberInfoDismissClick has saved the dismissal in
     * shared preferences, so later instances of this ViewModel start with it hidden.
     */
    private val _uiState = MutableStateFlow(
        NonOriginRatesState(
            isPhoneNumberInfoVisible = !sharedPreferencesManager.isUsedNonOriginRatesScreenCallInfo(),
        )
    )
    val uiState: StateFlow<NonOriginRatesState> = _uiState

    /**
     * Holds only the origin-rates collection, so that a new phone number selection can cancel the
     * load still running for the previous one.
     */
    private var originRatesJob: Job? = null

    fun onIntent(intent: NonOriginRatesIntent) {
        when (intent) {
            is NonOriginRatesIntent.Init -> {
                _uiState.update {
                    it.copy(
                        pagePageOptions = intent.pageParameters,
                        preSelectedBalanceIndex = if (intent.pageParameters.visibleBalanceType == NonOriginRatesPageOptions.BalanceType.Single) 0 else when (intent.pageParameters.preSelectedAmount) {
                            // With the Single balance type the index is always 0. Otherwise the
                            // index comes from the preselected amount: Dollar(5) gives 1,
                            // Dollar(10) gives 2, Dollar(50) gives 4, and any other amount, such
                            // as Dollar(20), falls to 3.
                            Dollar(5) -> 1
                            Dollar(10) -> 2
                            Dollar(50) -> 4
                            else -> 3
                        },
                        selectedTab = intent.pageParameters.preSelectedTab,
                        visibleTabs = intent.pageParameters.visibleTabs,
                        visibleBalanceType = intent.pageParameters.visibleBalanceType,
                        isCallInfoTextVisible = intent.pageParameters.isCallInfoTextVisible,
                        callOriginRateParams = intent.pageParameters.callOriginRatesParams,
                    )
                }
                // When phone numbers exist, the country code comes from the selected number and is
                // null if none is selected. When there are none, it comes from the first alpha2
                // code, so alpha2Codes must not be empty here.
                intent.pageParameters.callOriginRatesParams?.let { callOriginRatesParams ->
                    getDestinations(
                        baseCountryCode = intent.pageParameters.displayedBaseCountryCode,
                        alpha2Codes = callOriginRatesParams.alpha2Codes,
                        countryCode = if (callOriginRatesParams.phoneNumbers.isNotEmpty()) {
                            callOriginRatesParams.selected?.countryCode
                        } else {
                            callOriginRatesParams.alpha2Codes.first()
                        }
                    )
                    // Returning here skips the base-country load, so each Init starts exactly one
                    // of the two loads.
                    return
                }

                getDestinations(intent.pageParameters.displayedBaseCountryCode)
            }

            is NonOriginRatesIntent.OnTabChanged -> {
                _uiState.update { it.copy(selectedTab = intent.tab) }
            }

            is NonOriginRatesIntent.OnPhoneNumberChanged -> {
                _uiState.update {
                    it.copy(
                        callOriginRateParams = it.callOriginRateParams?.copy(
                            selected = intent.number
                        )
                    )
                }
                // The alpha2 codes are read from pagePageOptions, which Init set. An empty set is
                // passed when there are no origin params, and a null number passes a null country
                // code.
                getDestinations(
                    baseCountryCode = _uiState.value.pagePageOptions.displayedBaseCountryCode,
                    alpha2Codes = _uiState.value.pagePageOptions.callOriginRatesParams?.alpha2Codes
                        ?: emptySet(),
                    countryCode = intent.number?.countryCode
                )
            }

            // The event stays in state until clearEvent runs, so every collector that reads state
            // before then sees NavigateUp.
            NonOriginRatesIntent.OnNavigateUp -> _uiState.update {
                it.copy(
                    event = NonOriginRatesEvent.NavigateUp
                )
            }

            NonOriginRatesIntent.OnPhoneNumberInfoDismissClick -> {
                sharedPreferencesManager.markUsedNonOriginRatesScreenCallInfo()
                _uiState.update {
                    it.copy(
                        isPhoneNumberInfoVisible = false,
                    )
                }
            }
        }
    }

    /**
     * Clears only the one-shot event and leaves loading, result and error fields as they are.
     */
    fun clearEvent() {
        _uiState.update { it.copy(event = null) }
    }

    private fun getDestinations(baseCountryCode: String) {
        // No Job is kept for this load, so calls made while an earlier one is still running all
        // collect at once. Because catch sits above onEach, it does not catch exceptions thrown in
        // onEach. A failure first clears isLoading in onCompletion and is then stored by catch as
        // errorModel.
        nonOriginRatesUseCase(
            displayedBaseCountryCode = baseCountryCode
        )
            .onStart { _uiState.update { it.copy(isLoading = true) } }
            .onCompletion { _uiState.update { it.copy(isLoading = false) } }
            .catch { _uiState.update { state -> state.copy(errorModel = ThrowableResolver.resolve(it)) } }
            .onEach { success ->
                _uiState.update { it.copy(success = success) }
            }.launchIn(viewModelScope)
    }

    /**
     * Each call cancels the previous collection before launching a new one in viewModelScope, so
     * only the latest request sets countriesPair.
     */
    private fun getDestinations(baseCountryCode: String, alpha2Codes: Set<String>, countryCode: String?) {
        originRatesJob?.cancel()
        // isLoading is not reset when a collection ends by cancellation, so the collection being
        // replaced cannot set isLoading to false while its replacement is still loading.
        originRatesJob = originRatesUseCase(
            displayedBaseCountryCode = baseCountryCode,
            alpha2Codes = alpha2Codes,
            selectedCountryCode = countryCode,
        )
            .onStart { _uiState.update { it.copy(isLoading = true) } }
            .onCompletion { cause -> if (cause !is CancellationException) _uiState.update { it.copy(isLoading = false) } }
            .catch { _uiState.update { state -> state.copy(errorModel = ThrowableResolver.resolve(it)) } }
            .onEach { success ->
                _uiState.update { it.copy(success = success) }
            }.launchIn(viewModelScope)
    }
}
