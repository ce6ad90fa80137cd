/*
 * Holds the main activity's app-wide state and forwards most calls to injected managers and use
 * cases. Values bound to the UI (background flag, in-app update status, calling navigation) are
 * Compose states. Streams such as connectivity, SIP registration and unread counts are StateFlows,
 * and Intercom readiness is a one-shot Channel event. Use-case flows are collected in
 * viewModelScope, so they stop when the ViewModel is cleared. refreshToken stores a new token and
 * then the date, and openIntercom sets rootLoading for as long as the Intercom login flow runs.
 */
package com.bratevo.bratevo

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.AuthorizationListener
import com.bratevo.bratevo.common.DeeplinkManager
import com.bratevo.bratevo.common.DomainProvider
import com.bratevo.bratevo.data.remote.request.RefreshTokenRequest
import com.bratevo.bratevo.domain.messages.UnreadCountObserver
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.refresh_token.PostRefreshTokenUseCase
import com.bratevo.bratevo.domain.usecase.user.LoginIntercomUseCase
import com.bratevo.bratevo.domain.usecase.user.UserDeletedOrLogoutUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.calling.CallingScreenNavigationsStatus
import com.bratevo.bratevo.presentation.common.ConnectivityObserver
import com.bratevo.bratevo.presentation.common.DeviceManager
import com.bratevo.bratevo.presentation.common.IpLocationManager
import com.bratevo.bratevo.presentation.common.LocalizationManager
import com.bratevo.bratevo.presentation.common.PermissionManager
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import com.bratevo.bratevo.presentation.common.TokenManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.linphone.core.RegistrationState

@HiltViewModel
class MainActivityViewModel @Inject constructor(
    private val postRefreshTokenUseCase: PostRefreshTokenUseCase,
    private val userDeletedOrLogoutUseCase: UserDeletedOrLogoutUseCase,
    val tokenManager: TokenManager,
    val remoteConfigManager: RemoteConfigManager,
    val deeplinkManager: DeeplinkManager,
    val deviceManager: DeviceManager,
    val localizationManager: LocalizationManager,
    val sharedPreferencesManager: SharedPreferencesManager,
    val linphoneManager: BratevoLinphoneManager,
    val permissionManager: PermissionManager,
    val connectivityObserver: ConnectivityObserver,
    val authorizationListener: AuthorizationListener,
    val ipLocationManager: IpLocationManager,
    private val loginIntercomUseCase: LoginIntercomUseCase,
    unreadCountObserver: UnreadCountObserver,
    val domainProvider: DomainProvider,
    appEventTracker: AppEventTracker,
) : AnalyticsBaseViewModel(appEventTracker) {

    /**
     * Written only through setAppBackgroundState; the public property is a read-only State view of
     * the same object.
     */
    private val _appBackgroundState = mutableStateOf(false)
    val appBackgroundState: State<Boolean> = _appBackgroundState

    /**
     * Hands out remote config's own fetching status rather than keeping a separate copy, so both
     * always agree.
     */
    val fetchingStatus = remoteConfigManager.fetchingStatus

    private val _inAppUpdateStatus =
        mutableStateOf<InAppUpdateStatus>(InAppUpdateStatus.UpdateNotAvailable)
    /**
     * Exposes the MutableState itself, so callers can write it directly as well as through
     * setAppUpdateStatus.
     */
    val inAppUpdateStatus: MutableState<InAppUpdateStatus>
        get() = _inAppUpdateStatus

    private val _callingScreenNavigationsStatus =
        mutableStateOf<CallingScreenNavigationsStatus>(CallingScreenNavigationsStatus.Default)
    /**
     * Writable from outside like inAppUpdateStatus; resetCallingScreenNavigationsStatus puts it
     * back to Default.
     */
    val callingScreenNavigationsStatus: MutableState<CallingScreenNavigationsStatus>
        get() = _callingScreenNavigationsStatus

    // Track if update was canceled
    private val _isUpdateCancelledStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // Method to expose the StateFlow<Boolean> for general observation
    fun isUpdateCancelledStateFlow(): StateFlow<Boolean> {
        // Read-only view of the flow; writes go through the Boolean-taking overload below.
        return _isUpdateCancelledStateFlow.asStateFlow()
    }

    // Method to set the update cancellation status
    fun isUpdateCancelledStateFlow(isCanceled: Boolean) {
        _isUpdateCancelledStateFlow.value = isCanceled
    }

    // Whether the review info could be fetched at start-up
    private val _isReviewInfoSuccessfulStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Stores the review-info outcome reported by the caller into the flow declared above.
     */
    fun isReviewInfoSuccessfulStateFlow(isSuccessful: Boolean) {
        _isReviewInfoSuccessfulStateFlow.value = isSuccessful
    }

    fun setAppUpdateStatus(status: InAppUpdateStatus) {
        _inAppUpdateStatus.value = status
    }

    /**
     * The same registration flow the linphone manager publishes, not a copy.
     */
    val registrationStatus: StateFlow<RegistrationState> = linphoneManager.registrationStatus

    fun isIntercomEnabled() = remoteConfigManager.isIntercomEnabled()
    /**
     * Wraps the reward amount read from remote config in Dollar on each call.
     */
    fun referAFriendAmount(): Dollar =
        Dollar(amount = remoteConfigManager.getInviteFriendsRewardAmount())

    // Connectivity Monitoring
    private val _internetConnectivityState: MutableStateFlow<InternetState> =
        MutableStateFlow(InternetState(internetStatus = InternetStatus.Unknown))
    /**
     * Stays Unknown until checkInternetConnectivityStatus has collected its first value.
     */
    val internetConnectivityState = _internetConnectivityState.asStateFlow()

    // Intercom
    private val _isIntercomReadyEvent = Channel<Boolean?>()
    /**
     * With receiveAsFlow each event is consumed once by a single collector. The channel is a
     * rendezvous channel, so send suspends until a collector takes the value.
     */
    val isIntercomReadyEvent = _isIntercomReadyEvent.receiveAsFlow()

    fun resetIntercomReadyEvent() {
        viewModelScope.launch {
            // trySend does not suspend, so the null is delivered only if a collector is waiting at
            // that moment.
            _isIntercomReadyEvent.trySend(null)
        }
    }

    val intercomUnreadCount = BratevoApplication.intercomUnreadCount

    /**
     * Debounce emits only the last count after 500 ms without changes, so a burst of 3, 4, 5
     * yields just 5. WhileSubscribed(5_000) keeps the upstream alive for 5 s after the last
     * subscriber leaves, and the initial value is 0.
     */
    val unreadChatMessageCount: StateFlow<Int> = unreadCountObserver.observe()
        .debounce(500L.milliseconds)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0)

    fun setAppBackgroundState(isAppInBackground: Boolean) {
        _appBackgroundState.value = isAppInBackground
    }

    fun loadSettingsFromRemoteConfig() = remoteConfigManager.loadSettings()

    /**
     * Runs in viewModelScope because the permission check is a suspend call.
     */
    fun checkAllPermissions(context: Context) {
        viewModelScope.launch {
            permissionManager.checkAllPermissions(context)
        }
    }

    /**
     * A user counts as logged in exactly when the stored token is non-empty; isTokenEmpty is the
     * inverse check.
     */
    fun isUserLoggedIn(): Boolean {
        val token = tokenManager.getToken()
        return token.isNotEmpty()
    }

    /**
     * Typed as read-only for observers, but openIntercom casts it back to MutableStateFlow to
     * toggle it.
     */
    val rootLoading: StateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Builds the request from device data and collects the use case in viewModelScope. catch
     * swallows any error, so a failed refresh leaves the stored token and date as they were.
     */
    fun refreshToken() {
        postRefreshTokenUseCase.invoke(
            RefreshTokenRequest(
                appVersion = deviceManager.getAppVersion(),
                deviceType = deviceManager.getDeviceType(),
                deviceId = deviceManager.getDeviceId(),
                deviceModelName = deviceManager.getDeviceModelName(),
                deviceProductName = deviceManager.getDeviceProductName(),
                userAssignedDeviceName = deviceManager.userAssignedDeviceName,
                osVersion = deviceManager.getOsVersion(),
                pushNotificationToken = deviceManager.getPushNotificationToken(),
                // The use case replaces both with what it reads itself (root check, GPS country).
                rootedPhone = deviceManager.isRooted(),
                gpsCountryCode = null,
                deviceLocale = deviceManager.getCurrentLocale()
            )
        )
            .onStart {
            }
            .onCompletion {
            }
            .catch {}
            .onEach {
                // For each response, the token is saved first and the date after it.
                val token = it.token
                tokenManager.saveToken(token)
                tokenManager.saveDate()
            }
            .launchIn(viewModelScope)
    }

    fun isTokenEmpty(): Boolean {
        val token = tokenManager.getToken()
        return token.isEmpty()
    }

    fun saveDate() = tokenManager.saveDate()
    /**
     * Delegates the five-minute check on the saved date to the token manager.
     */
    fun isTimeDifferenceEqualOrGreaterThan5Minutes(): Boolean =
        tokenManager.isTimeDifferenceEqualOrGreaterThan5Minutes()


    /**
     * Every call starts a new collector and returns its Job so the caller can cancel it. Values
     * that equal the current state cause no new emission from the StateFlow.
     */
    fun checkInternetConnectivityStatus(): Job = connectivityObserver.observeConnectivity()
        .onEach {
            _internetConnectivityState.emit(it)
        }
        .launchIn(viewModelScope)

    // Calling Screen
    fun resetCallingScreenNavigationsStatus() {
        _callingScreenNavigationsStatus.value = CallingScreenNavigationsStatus.Default
    }

    /**
     * Returns the listener's Job, so the caller can wait for or cancel the reset.
     */
    fun resetAuthorizationStatus(): Job = authorizationListener.resetAuthorizationStatus()

    fun userSessionInvalidated() {
        // Runs the logout/deletion flow only for its effects; callbacks are empty and errors are
        // swallowed.
        userDeletedOrLogoutUseCase.invoke()
            .onStart {}
            .onCompletion {}
            .catch {}
            .onEach {}
            .launchIn(viewModelScope)
    }

    fun getUserLocale() = localizationManager.getUserLocale()

    /**
     * Passes the token straight to shared preferences.
     */
    fun savePushNotificationToken(pushNotificationToken: String) =
        sharedPreferencesManager.savePushNotificationToken(pushNotificationToken)

    /**
     * onStart raises rootLoading before the login flow begins. onCompletion sits above catch, so
     * it lowers the flag on success and on failure. Each successful emission sends true, and
     * because send suspends, the flow waits until the event is collected.
     */
    fun openIntercom() {
        loginIntercomUseCase.invoke()
            .onStart {
                (rootLoading as MutableStateFlow).value = true
            }
            .onCompletion {
                (rootLoading as MutableStateFlow).value = false
            }
            .catch {
                // On failure, logged-in users receive false, everyone else null.
                val sendReadyStatus = isUserLoggedIn()
                // For example, a failed login sends false when a token is stored and null when the
                // token is empty.
                _isIntercomReadyEvent.send(if (sendReadyStatus) false else null)
            }
            .onEach { _isIntercomReadyEvent.send(true) }
            .launchIn(viewModelScope)
    }
}
