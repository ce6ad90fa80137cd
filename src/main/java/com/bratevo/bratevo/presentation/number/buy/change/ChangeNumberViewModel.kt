/*
 * Drives a screen where the user picks a replacement phone number. UI intents go through onIntent,
 * which updates a single ChangeNumberState exposed as a StateFlow. Loading candidate numbers goes
 * through the request use case's flow, and confirming a pick goes through the select use case's
 * flow. Each flow sets isLoading and writes either data or an error model into the state. One-off
 * outcomes sit in the state's event field until clearEvent runs, and Init must come first because
 * later requests reuse the codes it stores.
 */
package com.bratevo.bratevo.presentation.number.buy.change

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.model.error.ServerError
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.number.RequestNewNumbersUseCase
import com.bratevo.bratevo.domain.usecase.number.SelectNewNumberUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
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
class ChangeNumberViewModel @Inject constructor(
    private val requestNewNumbersUseCase: RequestNewNumbersUseCase,
    private val selectNewNumberUseCase: SelectNewNumberUseCase,
    appEventTracker: AppEventTracker,
) : AnalyticsBaseViewModel(appEventTracker) {

    private val _uiState = MutableStateFlow(ChangeNumberState())
    val uiState: StateFlow<ChangeNumberState> = _uiState

    /**
     * Kept so that each new request can cancel the one still running, which leaves only the latest
     * list able to reach the state.
     */
    private var requestNumbersJob: Job? = null

    fun onIntent(intent: ChangeNumberIntent) {
        when (intent) {
            is ChangeNumberIntent.Init -> {
                // Init stores the country and state codes that OnNewNumbersClick reads back later,
                // and wraps the current number together with its availability flag.
                _uiState.update {
                    it.copy(
                        countryCode = intent.countryCode,
                        stateCode = intent.state,
                        assignedNumber = ChangeNumberUIModel.AssignedNumber(
                            intent.assignedPhoneNumber,
                            intent.isAssignedNumberAvailable
                        ),
                        isAssignedNumberAvailable = intent.isAssignedNumberAvailable
                    )
                }
                requestNumbers(countryCode = intent.countryCode, state = intent.state)
            }

            ChangeNumberIntent.OnNewNumbersClick -> {
                requestNumbers(
                    countryCode = _uiState.value.countryCode,
                    state = _uiState.value.stateCode
                )
            }

            ChangeNumberIntent.OnSelectNumberClick -> {
                // Confirming submits the first list item marked selected and does nothing if none
                // is; the assigned number itself is never submitted here.
                _uiState.value.items.firstOrNull { it.isSelected }?.let {
                    selectNewNumber(it.phoneNumber)
                }
            }

            is ChangeNumberIntent.OnSelectNumber -> {
                // Example: with three items and selectedIndex 1, the items become false, true,
                // false, the assigned number is deselected and Continue is enabled. An index
                // outside the list selects no item but still enables the button.
                _uiState.update {
                    it.copy(
                        isContinueButtonEnabled = true,
                        assignedNumber = it.assignedNumber.copy(isSelected = false),
                        items = it.items.mapIndexed { index, listItem ->
                            listItem.copy(isSelected = index == intent.selectedIndex)
                        }
                    )
                }
            }

            ChangeNumberIntent.OnCloseClick -> {
                _uiState.update {
                    it.copy(event = ChangeNumberEvent.NavigateUp)
                }
            }

            ChangeNumberIntent.NumberIsNoLongerAvailableDismiss -> {
                // Fetches a fresh list with the stored codes, then clears the number that
                // triggered the dialog.
                onIntent(ChangeNumberIntent.OnNewNumbersClick)
                _uiState.update {
                    it.copy(numberIsNoLongerAvailable = null)
                }
            }
        }
    }

    private fun requestNumbers(
        countryCode: String,
        state: String? = null,
    ) {
        // Every call cancels the previous collection and starts a new one in viewModelScope.
        requestNumbersJob?.cancel()
        requestNumbersJob = requestNewNumbersUseCase.invoke(countryCode = countryCode, state = state)
            .onStart {
                _uiState.update { it.copy(isLoading = true) }
            }
            .onCompletion { cause ->
                // The loading flag is reset on success and failure; a cancelled collection leaves
                // it to the newer one. Placed before catch, it still sees the exception.
                if (cause !is CancellationException) {
                    _uiState.update { it.copy(isLoading = false) }
                }
            }
            .catch { throwable ->
                _uiState.update {
                    // A failed load keeps the previous items and only sets the error model.
                    it.copy(errorModel = ThrowableResolver.resolve(throwable))
                }
            }
            .onEach { list ->
                _uiState.update {
                    // Each emitted list replaces the items with none selected, clears any error
                    // and disables Continue. The assigned number is preselected only when it is
                    // available, so an unavailable one leaves nothing selected.
                    it.copy(
                        isContinueButtonEnabled = false,
                        errorModel = null,
                        assignedNumber = it.assignedNumber.copy(isSelected = it.isAssignedNumberAvailable),
                        items = list.map { ChangeNumberUIModel.ListItem(isSelected = false, phoneNumber = it) }
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * No job is stored here, so this flow is not cancelled by later calls, and isLoading is reset
     * on every completion.
     */
    private fun selectNewNumber(phoneNumber: PhoneNumber) {
        selectNewNumberUseCase.invoke(phoneNumber)
            .onStart {
                _uiState.update { it.copy(isLoading = true) }
            }
            .onCompletion {
                _uiState.update { it.copy(isLoading = false) }
            }
            .catch { throwable ->
                if (ThrowableResolver.resolve(throwable).serverError is ServerError.NumberIsNoLongerAvailable) {
                    _uiState.update {
                        it.copy(numberIsNoLongerAvailable = phoneNumber)
                    }
                } else {
                    _uiState.update {
                        it.copy(errorModel = ThrowableResolver.resolve(throwable))
                    }
                }
            }
            .onEach {
                // Each emission sets the assignment event with the submitted number; the emitted
                // value itself is ignored.
                _uiState.update {
                    it.copy(
                        event = ChangeNumberEvent.NewNumberAssigned(
                            newNumber = phoneNumber
                        )
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The UI calls this after handling an event, so the same navigation or result is not handled
     * again when the state is collected anew.
     */
    fun clearEvent() {
        _uiState.update {
            it.copy(event = null)
        }
    }
}
