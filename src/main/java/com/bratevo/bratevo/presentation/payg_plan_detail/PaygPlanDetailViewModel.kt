/*
 * Drives the pay-as-you-go plan detail screen by reading the country code and flags from the
 * navigation route, loading the plan detail for that country and exposing the outcome through a
 * single state flow. The UI sends user actions to onIntent, which either updates the state
 * directly or queues one-off navigation events on a channel. The loading, success and error fields
 * of the state are written only by getDetail's flow pipeline, which runs in viewModelScope and is
 * cancelled when the ViewModel is cleared. The init block starts one load on its own, and an Init
 * intent starts another.
 */
package com.bratevo.bratevo.presentation.payg_plan_detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.payg_plan_detail.PaygPlanDetailUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesPageOptions
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

@HiltViewModel
class PaygPlanDetailViewModel @Inject constructor(
    private val paygPlanDetailUseCase: PaygPlanDetailUseCase,
    appEventTracker: AppEventTracker,
    savedStateHandle: SavedStateHandle
) : AnalyticsBaseViewModel(appEventTracker) {

    /**
     * Every change goes through update, so writes from several coroutines each apply to the latest
     * copy instead of overwriting one another.
     */
    private val _uiState = MutableStateFlow(PaygPlanDetailState())
    val uiState: StateFlow<PaygPlanDetailState> = _uiState

    /**
     * Buffered, so navigation events sent before the UI starts collecting are held instead of
     * suspending the sender; receiveAsFlow hands each event to a single collector, so it is
     * consumed once.
     */
    private val _event = Channel<PaygPlanDetailEvent>(Channel.BUFFERED)
    val event = _event.receiveAsFlow()

    init {
        // Route arguments are decoded from the saved state and seed the state before the first
        // load, so the UI has the country and plan flags at once.
        val screen = savedStateHandle.toRoute<Screens.PayGPlanDetail>()
        _uiState.update {
            it.copy(
                countryCode = screen.countryCode,
                isPayG = screen.isPayG,
                isDataAvailable = screen.isDataAvailable
            )
        }
        getDetail(screen.countryCode)
    }

    fun onIntent(intent: PaygPlanDetailIntent) {
        when (intent) {
            is PaygPlanDetailIntent.OnTabChanged -> {
                _uiState.update {
                    // The index is stored as given, with no range check.
                    it.copy(selectedTabIndex = intent.selectedIndex)
                }
            }

            PaygPlanDetailIntent.OnBackClick -> {
                // send is a suspending call, so it needs a coroutine.
                viewModelScope.launch {
                    _event.send(PaygPlanDetailEvent.NavigateUp)
                }
            }

            is PaygPlanDetailIntent.Init -> getDetail(intent.countryCode)

            is PaygPlanDetailIntent.OnSeeAllRatesClick -> {
                viewModelScope.launch {
                    // True opens the rates page on the Call tab and false on the Data tab; both
                    // pass the country from the current state, or an empty string when none is
                    // set.
                    val isFromCall = intent.isFromCall
                    if (isFromCall) {
                        _event.send(
                            PaygPlanDetailEvent.NavigateToRates(
                                selectedTab = NonOriginRatesPageOptions.Tab.Call(),
                                countryCode = _uiState.value.countryCode ?: ""
                            )
                        )
                    } else {
                        _event.send(
                            PaygPlanDetailEvent.NavigateToRates(
                                selectedTab = NonOriginRatesPageOptions.Tab.Data(),
                                countryCode = _uiState.value.countryCode ?: ""
                            )
                        )
                    }
                }
            }
        }
    }

    private fun getDetail(
        countryCode: String
    ) {
        // Each call starts a new collection in viewModelScope. onStart sets isLoading before the
        // use case emits, and onCompletion clears it whether the flow ends normally, fails or is
        // cancelled. catch comes after onCompletion and turns a failure into errorModel through
        // ThrowableResolver. Every emitted value replaces successModel.
        paygPlanDetailUseCase.invoke(countryCode = countryCode).onStart {
            _uiState.update { it.copy(isLoading = true) }
        }.onCompletion { _uiState.update { it.copy(isLoading = false) } }.catch { e ->
            _uiState.update { it.copy(errorModel = ThrowableResolver.resolve(e)) }
        }.onEach { success ->
            _uiState.update { it.copy(successModel = success) }
        }.launchIn(viewModelScope)
    }
}
