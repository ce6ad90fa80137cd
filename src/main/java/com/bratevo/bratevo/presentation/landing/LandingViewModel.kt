/*
 * Backs the landing screen: it turns user intents into one-shot screen events, runs the eSIM
 * assignment request and exposes its loading, result and error as state, starts eSIM downloads,
 * and sends analytics events. UI state, assignment state and download status each live in a
 * private MutableStateFlow and are exposed read-only, while the remote config fetch status is
 * passed straight through. The screen reads an event from uiState and then calls clearEvent, so
 * the event is not handled twice. Work is launched in viewModelScope, so it is cancelled when the
 * view model is cleared.
 */
package com.bratevo.bratevo.presentation.landing

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.data.remote.request.ImpactUserRequest
import com.bratevo.bratevo.domain.throwable.ApiErrorThrowable
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters
import com.bratevo.bratevo.domain.usecase.activate_bics_esim.PostAssignESimUseCase
import com.bratevo.bratevo.domain.usecase.user.ImpactUserUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.activate_esim.ESimDownloadStatus
import com.bratevo.bratevo.presentation.activate_esim.EsimHandler
import com.bratevo.bratevo.presentation.common.IpLocationManager
import com.bratevo.bratevo.presentation.common.LocalizationManager
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import com.bratevo.bratevo.presentation.common.UserStateManager
import com.bratevo.bratevo.presentation.new_onboarding.AssignESimState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

@Suppress("IMPLICIT_CAST_TO_ANY")
@HiltViewModel
class LandingViewModel @Inject constructor(
    val sharedPreferencesManager: SharedPreferencesManager,
    val remoteConfigManager: RemoteConfigManager,
    val localizationManager: LocalizationManager,
    private val postAssignESimUseCase: PostAssignESimUseCase,
    private val esimHandler: EsimHandler,
    private val impactUserUseCase: ImpactUserUseCase,
    val userStateManager: UserStateManager,
    val ipLocationManager: IpLocationManager,
    appEventTracker: AppEventTracker,
) : AnalyticsBaseViewModel(appEventTracker) {
    /**
     * Holds a pending screen event until clearEvent sets it back to null.
     */
    private val _uiState = MutableStateFlow(LandingScreenState())
    val uiState: StateFlow<LandingScreenState> = _uiState
    /**
     * Exposes the config manager's own flow, so this view model never writes fetch status.
     */
    val fetchingStatus: StateFlow<RemoteConfigManager.FetchStatus> = remoteConfigManager.fetchingStatus
    private val _assignESimState = MutableStateFlow(AssignESimState())
    val assignESimState: StateFlow<AssignESimState> = _assignESimState
    private val _eSimDownloadStatus = MutableStateFlow<ESimDownloadStatus>(ESimDownloadStatus.Default)
    val eSimDownloadStatus: StateFlow<ESimDownloadStatus> = _eSimDownloadStatus

    /**
     * Sets the refer-a-friend navigation event first, then logs a Mixpanel click with the home
     * screen as its entry point.
     */
    fun onIntent(intent: LandingScreenIntent) {
        with(_uiState) {
            when (intent) {
                LandingScreenIntent.OnReferAFriendClick -> {
                    update {
                        it.copy(
                            event = LandingScreenEvent.NavigateReferAFriend
                        )
                    }
                    sendAnalyticsEvent(
                        eventName = BratevoEventNames.MP_CLICKED_REFER_FRIEND,
                        values = hashMapOf(
                            BratevoEventParameters.MPKeys.ENTRY_POINT.key to BratevoEventParameters.Values.MP_HOME.value
                        ),
                        eventFrequency = EventFrequency.PostToMixpanel
                    )
                }
            }
        }
    }

    /**
     * Replaces the status outright. StateFlow ignores a value equal to the current one, so
     * repeating the same status notifies no collector.
     */
    fun updateESimDownloadStatus(status: ESimDownloadStatus) = _eSimDownloadStatus.update {
        status
    }
    /**
     * Operator order sets the outcome. On success, onEach first emits a fresh state holding the
     * response, then onCompletion copies that value with isLoading false. On failure, onCompletion
     * clears loading on the old value, then catch replaces it with an error state. Each call
     * starts a new collection, so two calls run two requests at once.
     */
    fun assignESim() {
        postAssignESimUseCase()
            .onStart {
                // Copies the current value, so an earlier response or error stays visible while
                // loading.
                _assignESimState.emit(
                    _assignESimState.value.copy(isLoading = true)
                )
            }
            .onCompletion {
                _assignESimState.emit(
                    _assignESimState.value.copy(isLoading = false)
                )
            }
            .catch { error ->
                if(error is ApiErrorThrowable){
                    // An API error keeps the backend status code for the screen to branch on.
                    val assignESimState = AssignESimState(
                        isLoading = false,
                        error = error.message,
                        errorStatus = error.backendStatusCode
                    )
                    _assignESimState.emit(assignESimState)
                }else{
                    // Other errors get status -1 and an empty message when the throwable has none.
                    val assignESimState = AssignESimState(
                        isLoading = false,
                        error = error.message ?: "",
                        errorStatus = -1
                    )
                    _assignESimState.emit(assignESimState)
                }

            }
            .onEach { model ->
                sharedPreferencesManager.deleteLastSaved429ESimDate()
                // A new state rather than a copy drops any earlier error, and this runs only after
                // the saved date has been deleted.
                _assignESimState.emit(
                    AssignESimState(
                        isLoading = false,
                        assignESimResponse = model,
                    )
                )
            }
            .launchIn(viewModelScope)

    }
    /**
     * Sends the click id only for users not yet flagged as impact users. The empty operators mean
     * nothing observes loading, result or failure, and the catch keeps an error from reaching
     * viewModelScope.
     */
    fun sendImpactClickIdForUser(clickId: String) {
        if (!userStateManager.user.isImpactUser)
            impactUserUseCase(
                request = ImpactUserRequest(
                    irClickId = clickId
                )
            ).onStart {
            }.onCompletion {
            }.catch {
            }.onEach {
            }.launchIn(viewModelScope)
    }

    /**
     * Restores the default assignment state, clearing any response, error and loading flag.
     */
    fun resetAssignESimState() {
        viewModelScope.launch {
            _assignESimState.update { AssignESimState() }
        }
    }

    /**
     * The Context and code go straight to the handler; this method reports no result itself.
     */
    fun downloadEsim(context: Context, activationCode: String) {
        viewModelScope.launch {
            esimHandler.downloadEsim(
                context = context,
                code = activationCode
            )
        }
    }

    /**
     * Logs the same activation method twice, to AppsFlyer first and then Firebase, each under its
     * own key set.
     */
    fun sendActivationStartedEvent(type: BratevoEventParameters.ActivationStartedTypes) {
        sendActivationStartedAppsflyerEvent(type)
        sendActivationStartedFirebaseEvent(type)
    }
    private fun sendActivationStartedAppsflyerEvent(type: BratevoEventParameters.ActivationStartedTypes) {
        val afParams = hashMapOf<String, Any>(
            BratevoEventParameters.AFKeys.ACTIVATION_METHOD.key to type.value
        )
        sendAnalyticsEvent(BratevoEventNames.AF_ACTIVATION_STARTED, afParams, EventFrequency.PostToAppsFlyer)
    }
    private fun sendActivationStartedFirebaseEvent(type: BratevoEventParameters.ActivationStartedTypes) {
        val params = hashMapOf<String, Any>(
            BratevoEventParameters.Keys.ACTIVATION_METHOD.key to type.value
        )
        sendFirebaseProtocolEvent(BratevoEventNames.ACTIVATION_STARTED.eventName, params)
    }
    /**
     * Mixpanel click from the calls entry point. The verify-number event below differs only in its
     * event name.
     */
    fun sendGetANumberClickedEvent() {
        sendAnalyticsEvent(
            eventName = BratevoEventNames.MP_CLICKED_GET_NUMBER,
            values = hashMapOf(
                BratevoEventParameters.MPKeys.ENTRY_POINT.key to BratevoEventParameters.Values.MP_CALLS.value
            ),
            eventFrequency = EventFrequency.PostToMixpanel
        )
    }
    fun sendVerifyNumberClickedEvent() {
        sendAnalyticsEvent(
            eventName = BratevoEventNames.MP_CLICKED_VERIFY_NUMBER,
            values = hashMapOf(
                BratevoEventParameters.MPKeys.ENTRY_POINT.key to BratevoEventParameters.Values.MP_CALLS.value
            ),
            eventFrequency = EventFrequency.PostToMixpanel
        )
    }
    /**
     * Call this after the screen has handled an event.
     */
    fun clearEvent() = _uiState.update { it.copy(event = null) }
}
