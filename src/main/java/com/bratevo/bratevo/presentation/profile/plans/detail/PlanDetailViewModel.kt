/*
 * Turns plan detail intents into updates of a single StateFlow of screen state. Init picks a
 * single-country or multi-country display model from the plan's coverage and, for a country,
 * starts loading its network info. Click intents read the coverage back from the current state, so
 * they do nothing before Init has run. Navigation and bottom sheets are delivered through the
 * event field, which stays set until clearEvent is called.
 */
package com.bratevo.bratevo.presentation.profile.plans.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.model.CoveragePlan
import com.bratevo.bratevo.domain.usecase.destinations.ProviderCapabilitiesUseCase
import com.bratevo.bratevo.domain.usecase.user_rewards.GetNetworkInfosUseCase

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.*

@HiltViewModel
class PlanDetailViewModel @Inject constructor(
    private val getNetworkInfosUseCase: GetNetworkInfosUseCase,
    private val providerCapabilitiesUseCase: ProviderCapabilitiesUseCase
) : ViewModel() {
    // Every change goes through update, which applies each copy atomically against the latest
    // value.
    private val _uiState = MutableStateFlow(PlanDetailUiState())
    val uiState: StateFlow<PlanDetailUiState> = _uiState

    // The UI calls this after handling an event; otherwise the same event stays in state and is
    // seen again on the next collection.
    fun clearEvent() {
        _uiState.update { state ->
            state.copy(event = null)
        }
    }

    fun onIntent(intent: PlanDetailIntent) = when(intent) {
        is PlanDetailIntent.Init -> {
            when (val plan = intent.model.plan.coverage) {
                is CoveragePlan.Country -> {
                    // A country plan starts with network null; the network-info collection started
                    // next fills it in once results arrive.
                    _uiState.update { it.copy(uiModel = PlanDetailUIModel.Single(planModel = intent.model, network = null, countryCode = plan.destinationCode)) }
                    getNetworkInfos(plan.destinationCode)
                }
                is CoveragePlan.Region -> {
                    // Region plans get no network lookup here; their networks are fetched on
                    // demand through OnSeeAllNetworksClick.
                    _uiState.update { it.copy(uiModel = PlanDetailUIModel.Multiple(planModel = intent.model)) }
                }
            }
        }

        PlanDetailIntent.OnCloseClick -> {
            _uiState.update { it.copy(event = PlanDetailEvent.NavigateUp) }
        }

        PlanDetailIntent.OnCoverageClick -> {
            // Only region coverage has a country list to show; country coverage and a missing
            // model (no Init yet) are ignored.
            when (val coverage = _uiState.value.uiModel?.planModel?.plan?.coverage) {
                is CoveragePlan.Region -> {
                    _uiState.update { it.copy(event = PlanDetailEvent.RegionDestinationsBottomSheet(coverage.destinationCode, coverage.countries)) }
                }
                is CoveragePlan.Country,
                    null-> {}
            }
        }

        PlanDetailIntent.OnSeeAllNetworksClick -> {
            when (val coverage = _uiState.value.uiModel?.planModel?.plan?.coverage) {
                is CoveragePlan.Region -> {
                    // Capabilities are looked up for all of the region's countries at once and
                    // shown through a bottom sheet event.
                    getCapabilities(coverage)
                }
                is CoveragePlan.Country,
                    null -> {}
            }
        }
    }

    private fun getNetworkInfos(code: String) {
        // onCompletion sits before catch, so isLoading is reset whether the flow ends normally or
        // with an error; catch then records the resolved error in state instead of letting it
        // propagate out of the collection.
        getNetworkInfosUseCase(code)
            .onStart { _uiState.update { it.copy(isLoading = true) } }
            .onCompletion { _uiState.update { it.copy(isLoading = false) } }
            .catch { error -> _uiState.update { it.copy(errorModel = ThrowableResolver.resolve(error)) } }
            // Network info only applies to single-country plans
            .onEach { res -> _uiState.update { state ->
                (state.uiModel as? PlanDetailUIModel.Single)?.let {
                    // If the model is no longer Single, the result is dropped and the state kept
                    // as it is.
                    state.copy(uiModel = it.copy(network = res))
                } ?: state
            } }
            .launchIn(viewModelScope)
    }

    private fun getCapabilities(coverage: CoveragePlan.Region) {
        providerCapabilitiesUseCase(coverage.countries)
            .onStart {
                _uiState.update { it.copy(isLoading = true) }
            }
            .onCompletion {
                _uiState.update { it.copy(isLoading = false) }
            }
            .catch { e ->
                _uiState.update {
                    it.copy(errorModel = ThrowableResolver.resolve(e))
                }
            }
            .onEach { list ->
                _uiState.update {
                    // Each emitted list replaces any pending event, so with several emissions only
                    // the latest unconsumed sheet remains.
                    it.copy(event = PlanDetailEvent.ProviderCapabilitiesBottomSheet(coverage.destinationCode, list))
                }
            }
            .launchIn(viewModelScope)
    }
}
