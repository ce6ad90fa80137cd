/*
 * Runs the screen that lists purchased numbers: each UI intent becomes a change to one immutable
 * state in a state flow that the screen observes. Init starts two flows on the view model scope.
 * One loads the current and expired numbers, and the other tracks whether the number limit is
 * reached. Both write to the same state. Navigation is a one-shot event field in that state, and
 * the screen must reset it with clearEvent after handling it.
 */
package com.bratevo.bratevo.presentation.number.manage.list

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters
import com.bratevo.bratevo.domain.usecase.number.CheckBratevoNumberLimitReachedUseCase
import com.bratevo.bratevo.domain.usecase.number.ListBratevoNumbersUseCase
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
class ListNumbersViewModel @Inject constructor(
    private val listBratevoNumbersUseCase: ListBratevoNumbersUseCase,
    private val checkBratevoNumberLimitReachedUseCase: CheckBratevoNumberLimitReachedUseCase,
    appEventTracker: AppEventTracker
) : AnalyticsBaseViewModel(appEventTracker) {
    private val _uiState = MutableStateFlow(ListNumbersState())
    val uiState: StateFlow<ListNumbersState>
        get() = _uiState

    fun onIntent(intent: ListNumbersIntent) {
        when (intent) {
            // Both flows run side by side and update separate fields, so the order of these two
            // calls does not matter.
            ListNumbersIntent.Init -> {
                getNumbers()
                checkLimit()
            }

            ListNumbersIntent.OnCloseClick -> _uiState.update {
                it.copy(
                    event = ListNumbersEvent.NavigateUp,
                )
            }

            ListNumbersIntent.OnGetANumberClick -> {
                sendGetANumberClickedEvent()

                _uiState.update {
                    it.copy(
                        event = ListNumbersEvent.DestinationsNumber,
                    )
                }
            }

            is ListNumbersIntent.OnTabChanged -> _uiState.update {
                // Index 0 shows current numbers and any other index shows expired ones. The raw
                // lists are kept in state, so switching tabs needs no reload; for example, index 1
                // copies rawExpiredNumbers into numbers.
                it.copy(
                    selectedIndex = intent.index,
                    numbers = if (intent.index == 0) {
                        it.rawCurrentNumbers
                    } else {
                        it.rawExpiredNumbers
                    },
                )
            }

            is ListNumbersIntent.OnItemClick -> _uiState.update {
                it.copy(
                    event = ListNumbersEvent.PurchasedNumberDetail(intent.subscriptionId),
                )
            }

            ListNumbersIntent.OnLimitDetailsClick -> _uiState.update {
                it.copy(
                    isLimitDetailsDialogVisible = true,
                )
            }

            ListNumbersIntent.OnLimitDetailsDialogDismiss -> _uiState.update {
                it.copy(
                    isLimitDetailsDialogVisible = false,
                )
            }
        }
    }

    /**
     * At start the loading flag is set and any old error cleared. onCompletion resets the flag
     * whether the flow ends normally or with an error. It sits before catch, so it still sees the
     * upstream failure. On error the shown list is emptied, but the raw lists keep their earlier
     * values.
     */
    private fun getNumbers() {
        listBratevoNumbersUseCase()
            .onStart {
                _uiState.update {
                    it.copy(
                        isLoading = true,
                        errorModel = null,
                    )
                }
            }
            .onCompletion {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                    )
                }
            }
            .catch { throwable ->
                _uiState.update {
                    it.copy(
                        errorModel = ThrowableResolver.resolve(throwable),
                        numbers = emptyList(),
                    )
                }
            }.onEach { (newNumbers, expiredNumbers) ->
                _uiState.update {
                    it.copy(
                        numbers = if (it.selectedIndex == 0) newNumbers else expiredNumbers,
                        rawCurrentNumbers = newNumbers,
                        rawExpiredNumbers = expiredNumbers,
                    )
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Errors are ignored, so if the check fails, isAtLimit keeps its earlier value.
     */
    private fun checkLimit() {
        checkBratevoNumberLimitReachedUseCase()
            .catch { }
            .onEach { isReached ->
                _uiState.update {
                    it.copy(
                        isAtLimit = isReached,
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The screen calls this after acting on an event, so the same event is not handled again when
     * the state is collected again.
     */
    fun clearEvent() {
        _uiState.update {
            it.copy(
                event = null,
            )
        }
    }

    /**
     * Records the get-number click with the profile as entry point. The intent handler sends it
     * before setting the navigation event.
     */
    fun sendGetANumberClickedEvent() {
        sendAnalyticsEvent(
            eventName = BratevoEventNames.MP_CLICKED_GET_NUMBER,
            values = hashMapOf(
                BratevoEventParameters.MPKeys.ENTRY_POINT.key to BratevoEventParameters.Values.MP_PROFILE.value
            ),
            eventFrequency = EventFrequency.PostToMixpanel,
        )
    }
}
