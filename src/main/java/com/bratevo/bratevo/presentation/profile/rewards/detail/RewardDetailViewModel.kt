/*
 * Drives the reward detail screen from one state flow that holds the reward's UI model, a loading
 * flag, an error model and a pending one-shot event. onIntent branches on the reward's coverage
 * kind. It either writes the state directly or starts a use-case flow in viewModelScope that sets
 * isLoading around the work, stores a resolved error on failure and writes its result back into
 * the state. Init must arrive first, because the click intents read the coverage back from the UI
 * model it stores. An event stays in the state until clearEvent nulls it, so the screen should
 * call clearEvent after handling each one.
 */
package com.bratevo.bratevo.presentation.profile.rewards.detail

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.destinations.ProviderCapabilitiesUseCase
import com.bratevo.bratevo.domain.usecase.user_rewards.GetNetworkInfosUseCase
import com.bratevo.bratevo.domain.usecase.user_rewards.RewardDetailAllDestinationsUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel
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
class RewardDetailViewModel @Inject constructor(
    private val getNetworkInfosUseCase: GetNetworkInfosUseCase,
    private val rewardDetailAllDestinationsUseCase: RewardDetailAllDestinationsUseCase,
    private val providerCapabilitiesUseCase: ProviderCapabilitiesUseCase,
    appEventTracker: AppEventTracker,
) : AnalyticsBaseViewModel(appEventTracker) {

    /**
     * Every write goes through update, so writes from the separate collection coroutines are each
     * applied to the latest value rather than to a stale copy.
     */
    private val mutableUiState = MutableStateFlow(RewardDetailState())
    val uiState: StateFlow<RewardDetailState> get() = mutableUiState

    fun onIntent(intent: RewardDetailIntent) {
        when (intent) {
            is RewardDetailIntent.Init -> {
                // Init replaces the UI model according to the coverage kind, and only Single
                // coverage also starts a fetch. A null coverage leaves the state unchanged.
                when (val c = intent.model.reward.coverage) {
                    BenefitCode.Destination.Global -> {
                        mutableUiState.update {
                            it.copy(
                                uiModel = RewardDetailUIModel.Global(
                                    rewardModel = intent.model
                                )
                            )
                        }
                    }

                    is BenefitCode.Destination.Single -> {
                        // The Single model is published with network null first, so the screen has
                        // something to show before getDetail fills it in.
                        mutableUiState.update {
                            it.copy(
                                uiModel = RewardDetailUIModel.Single(
                                    rewardModel = intent.model,
                                    network = null,
                                    countryCode = c.countryCode
                                )
                            )
                        }
                        getDetail(countryCode = c.countryCode)
                    }

                    is BenefitCode.Destination.Multiple -> {
                        mutableUiState.update {
                            it.copy(
                                uiModel = RewardDetailUIModel.Multiple(
                                    rewardModel = intent.model
                                )
                            )
                        }
                    }

                    null -> Unit
                }
            }

            RewardDetailIntent.OnCloseClick -> {
                mutableUiState.update { it.copy(event = RewardDetailEvent.NavigateUp) }
            }

            is RewardDetailIntent.OnCoverageClick -> {
                // Coverage comes from the stored state, not the intent, so a click that arrives
                // before a successful Init does nothing. Single coverage has no coverage sheet.
                when (val coverage = mutableUiState.value.uiModel?.rewardModel?.reward?.coverage) {
                    is BenefitCode.Destination.Multiple -> {
                        openCoverageBottomSheets(coverage.countryCodes)
                    }

                    // Global coverage carries no country list, so the list is loaded through the
                    // all-destinations use case and then shown through the same sheet logic as
                    // Multiple.
                    BenefitCode.Destination.Global -> {
                        openAllDestinations()
                    }

                    is BenefitCode.Destination.Single, null -> Unit
                }
            }

            // Global asks for capabilities with null country codes, and Multiple asks with its own
            // list. Single and missing coverage are ignored.
            RewardDetailIntent.OnSeeAllNetworksClick -> {
                when (val coverage = mutableUiState.value.uiModel?.rewardModel?.reward?.coverage) {
                    BenefitCode.Destination.Global -> {
                        getCapabilities(null)
                    }

                    is BenefitCode.Destination.Multiple -> {
                        getCapabilities(coverage.countryCodes)
                    }

                    is BenefitCode.Destination.Single, null -> Unit
                }
            }
        }
    }

    /**
     * Returns early when no UI model is stored. The sheet type depends on the reward kind: Credit
     * shows the remaining credit with the countries, and Data shows only the destination list.
     */
    private fun openCoverageBottomSheets(coverages: List<String>) {
        val reward = mutableUiState.value.uiModel?.rewardModel ?: return
        when (reward.reward) {
            is HomeCardUiModel.Source.Reward.Credit -> {
                mutableUiState.update {
                    it.copy(
                        event = RewardDetailEvent.RewardCoverageBottomSheet(
                            rewardName = reward.reward.rewardName,
                            rewardAmount = reward.reward.remainingCredit,
                            visibleCountries = coverages
                        )
                    )
                }
            }

            is HomeCardUiModel.Source.Reward.Data -> {
                mutableUiState.update {
                    it.copy(
                        event = RewardDetailEvent.RegionDestinationsBottomSheet(
                            rewardName = reward.reward.rewardName,
                            destinationsOfRegion = coverages
                        )
                    )
                }
            }
        }
    }

    private fun getDetail(countryCode: String) {
        // onStart raises isLoading before collection, and onCompletion lowers it on success,
        // failure or cancellation. catch sits above onEach, so it only turns failures of the
        // use-case flow into errorModel, not failures in the state writes after it.
        getNetworkInfosUseCase(countryCode = countryCode)
            .onStart { mutableUiState.update { it.copy(isLoading = true) } }
            .onCompletion { mutableUiState.update { it.copy(isLoading = false) } }
            .catch { mutableUiState.update { st -> st.copy(errorModel = ThrowableResolver.resolve(it)) } }
            .onEach { networkInfosModel ->
                mutableUiState.update { st ->
                    val current = st.uiModel as? RewardDetailUIModel.Single
                    // The result is dropped if the UI model is no longer Single when it arrives,
                    // for example after a later Init with another coverage.
                    if (current != null) st.copy(uiModel = current.copy(network = networkInfosModel))
                    else st
                }
            }
            .launchIn(viewModelScope)
    }

    private fun openAllDestinations() {
        // Each list the flow emits opens a sheet, so a flow that emits twice replaces the first
        // event with the second.
        rewardDetailAllDestinationsUseCase()
            .onStart { mutableUiState.update { it.copy(isLoading = true) } }
            .onCompletion { mutableUiState.update { it.copy(isLoading = false) } }
            .catch { mutableUiState.update { st -> st.copy(errorModel = ThrowableResolver.resolve(it)) } }
            .onEach { coverages -> 
                openCoverageBottomSheets(coverages)
            }
            .launchIn(viewModelScope)
    }

    private fun getCapabilities(coverages: List<String>?) {
        providerCapabilitiesUseCase(countryCodes = coverages)
            .onStart { mutableUiState.update { it.copy(isLoading = true) } }
            .onCompletion { mutableUiState.update { it.copy(isLoading = false) } }
            .catch { mutableUiState.update { st -> st.copy(errorModel = ThrowableResolver.resolve(it)) } }
            .onEach { capabilities ->
                val rewardName = mutableUiState.value.uiModel?.rewardModel?.reward?.rewardName ?: ""
                // The reward name is read when the capabilities arrive, not when the click
                // happened, so it reflects whatever UI model is stored at that moment.
                mutableUiState.update { st ->
                    st.copy(
                        event = RewardDetailEvent.ProviderCapabilitiesBottomSheet(
                            rewardName = rewardName,
                            items = capabilities
                        )
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Must be called once an event has been consumed, otherwise the same event stays in the state
     * and can be handled again when the state is collected anew.
     */
    fun clearEvent() {
        mutableUiState.update { it.copy(event = null) }
    }
}
