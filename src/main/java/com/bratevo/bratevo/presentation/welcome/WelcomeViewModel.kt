/*
 * Drives the welcome screen from one StateFlow of WelcomeState. UI intents either load country
 * details through the use case or store a navigation event in the state. Loading sets isLoading
 * around the request, then saves an error model on failure or a success model on each emitted
 * result. An event stays in the state until the UI calls clearEvent, so the UI must clear it after
 * acting on it.
 */
package com.bratevo.bratevo.presentation.welcome

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.esim.ESIMCountryInfoV3UseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.TokenManager
import com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesPageOptions
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import javax.inject.Inject

@HiltViewModel
class WelcomeViewModel @Inject constructor(
    private val esimCountryInfoV3UseCase: ESIMCountryInfoV3UseCase,
    private val tokenManager: TokenManager,
    appEventTracker: AppEventTracker
) : AnalyticsBaseViewModel(appEventTracker) {
    /**
     * Only this class changes the state; the UI gets the read-only uiState view.
     */
    private val _uiState = MutableStateFlow(WelcomeState())
    val uiState: StateFlow<WelcomeState>
        get() = _uiState

    fun onIntent(intent: WelcomeIntent) {
        when (intent) {
            is WelcomeIntent.Init -> getDetail(intent.countryCode)
            WelcomeIntent.OnCloseClick -> _uiState.update { it.copy(event = WelcomeEvent.NavigateUp) }
            // Uses the loaded success model. Before any result arrives, this sends an empty
            // country code and a rate of Dollar(0).
            WelcomeIntent.OnNeedFundsClick -> _uiState.update { state ->
                state.copy(
                    event = WelcomeEvent.NavigateToAddFunds(
                        _uiState.value.successModel?.model?.countryCode.orEmpty(),
                        _uiState.value.successModel?.model?.destination?.cellularData?.rate ?: Dollar(0)
                    )
                )


            }
            // The second argument is true only when the stored token is non-empty, meaning there
            // is a signed-in session.
            WelcomeIntent.OnNeedPlanClick -> _uiState.update { state ->
                state.copy(
                    event = WelcomeEvent.NavigateToCountryDetail(
                        _uiState.value.successModel?.model?.countryCode.orEmpty(),
                        tokenManager.getToken().isNotEmpty()
                    )
                )
            }

            // The Data, Call and SMS intents each open the rates page on their own tab.
            WelcomeIntent.OnDataClick -> _uiState.update { state ->
                state.copy(event = WelcomeEvent.NavigateToRates(NonOriginRatesPageOptions.Tab.Data()))
            }

            WelcomeIntent.OnCallClick -> _uiState.update { state ->
                state.copy(event = WelcomeEvent.NavigateToRates(NonOriginRatesPageOptions.Tab.Call()))
            }

            WelcomeIntent.OnSMSClick -> _uiState.update { state ->
                state.copy(event = WelcomeEvent.NavigateToRates(NonOriginRatesPageOptions.Tab.SMS()))
            }

            is WelcomeIntent.OnRewardDetailClick -> _uiState.update { state ->
                state.copy(event = WelcomeEvent.NavigateToRewardDetail(intent.reward))
            }

            is WelcomeIntent.OnPlanDetailClick -> _uiState.update { state ->
                state.copy(event = WelcomeEvent.NavigateToPlanDetail(intent.plan))
            }
        }
    }

    /**
     * Each call starts a new collection in viewModelScope, which is cancelled when the view model
     * is cleared. onCompletion runs on both success and failure, so isLoading is always reset.
     * catch comes before onEach, so it handles errors from the use case flow but not errors thrown
     * inside onEach.
     */
    private fun getDetail(countryCode: String) {
        esimCountryInfoV3UseCase(countryCode = countryCode).onStart {
            _uiState.update { it.copy(isLoading = true) }
        }.onCompletion {
            _uiState.update { it.copy(isLoading = false) }
        }
            .catch { exception ->
                _uiState.update { it.copy(errorModel = ThrowableResolver.resolve(exception)) }
            }
            .onEach { model ->
                _uiState.update {
                    it.copy(
                        successModel = WelcomeState.Success(model = model)
                    )
                }
            }
            .launchIn(viewModelScope)
    }


    /**
     * Setting event to null stops a recollected state from firing the same navigation twice.
     */
    fun clearEvent() {
        _uiState.update { it.copy(event = null) }
    }
}
