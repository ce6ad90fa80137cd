/*
 * Holds the login screen's state in one state flow and runs four sign-in flows that write into it:
 * the email check, Google and Facebook client sign-in, and the backend SSO login. The two client
 * sign-ins record provider data in ssoLoginState, and that data matches the arguments loginWithSSO
 * takes. The email check and the backend login replace the whole state when they succeed, and
 * every flow replaces the state with one that carries only an error when it fails. Flags stay set
 * until resetLoginWithEmailState clears them.
 */
package com.bratevo.bratevo.presentation.login

import android.content.Context
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.appsflyer.AppsFlyerLib
import com.bratevo.bratevo.common.DomainProvider
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.data.remote.request.SSOLoginRequest
import com.bratevo.bratevo.domain.model.SSOModel
import com.bratevo.bratevo.domain.model.SSOProvider
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.login.CheckGuestUseCase
import com.bratevo.bratevo.domain.usecase.login.SSOLoginUseCase
import com.bratevo.bratevo.domain.usecase.sso.FacebookClientLoginUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.DeviceManager
import com.bratevo.bratevo.presentation.common.GoogleAuthCredentialManagerUiClient
import com.bratevo.bratevo.presentation.common.TokenManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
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
class LoginUI2ViewModel @Inject constructor(
    private val checkGuestUseCase: CheckGuestUseCase,
    private val ssoLoginUseCase: SSOLoginUseCase,
    private val facebookClientLoginUseCase: FacebookClientLoginUseCase,
    private val deviceManager: DeviceManager,
    @ApplicationContext private val applicationContext: Context,
    private val tokenManager: TokenManager,
    val domainProvider: DomainProvider,
    appEventTracker: AppEventTracker,
) : AnalyticsBaseViewModel(appEventTracker)  {

    /**
     * The single source of screen state; each flow below writes into it, either with update(copy),
     * which keeps other fields, or with emit of a fresh LoginUI2State, which drops them.
     */
    private val mutableLoginState = MutableStateFlow(LoginUI2State())
    /**
     * Exposes the same flow typed as read-only, so the screen observes it without the write
     * methods.
     */
    val loginState: StateFlow<LoginUI2State> get() = mutableLoginState

    /**
     * Compose state kept in the ViewModel, so the typed email outlives recomposition and
     * configuration changes; it is never cleared here, not even by the reset.
     */
    val emailTextFieldValue = mutableStateOf(TextFieldValue(""))

    /**
     * Sets isLoading at start. Any emitted value, whatever its content, replaces the state with
     * one that only has shouldContinueToPasswordScreen set. Because onCompletion sits upstream of
     * catch, a failure first clears isLoading and then catch overwrites the state with an
     * error-only state.
     */
    fun checkGuest(email: String) {
        checkGuestUseCase(email)
            .onStart { mutableLoginState.update { loginState -> loginState.copy(isLoading = true) } }
            .onCompletion { mutableLoginState.update { loginState -> loginState.copy(isLoading = false) } }
            .catch { throwable -> mutableLoginState.emit(LoginUI2State(errorModel = ThrowableResolver.resolve(throwable))) }
            .onEach { mutableLoginState.emit(LoginUI2State(isLoading = false, shouldContinueToPasswordScreen = true)) }
            .launchIn(viewModelScope)
    }

    /**
     * Collects the Google client flow, which never turns loading on. A result with data records a
     * successful Google ssoLoginState that carries the token, email, names and ssoSub. A result
     * with null data records a Google ssoLoginState with isLoginSuccessful false and no token, and
     * any throwable becomes an error-only state.
     */
    fun startGoogleClientLogin(googleManager: GoogleAuthCredentialManagerUiClient) {
        googleManager.signIn()
            .onStart {
                // Client sign-in does not show the loading state
                mutableLoginState.update { loginState -> loginState.copy(isLoading = false) }
            }
            .onCompletion { mutableLoginState.update { loginState -> loginState.copy(isLoading = false) } }
            .catch { throwable ->
                mutableLoginState.emit(
                    LoginUI2State(errorModel = ThrowableResolver.resolve(throwable))
                )
            }
            .onEach { result : ClientSSOLoginResult ->
                result.data?.let {
                    // The update uses copy, so loading and error fields survive and only
                    // ssoLoginState changes.
                    mutableLoginState.update { loginState ->
                        loginState.copy(
                            ssoLoginState = SSOLoginState(
                                provider = SSOProvider.Google,
                                isLoginSuccessful = true,
                                ssoToken = it.userSsoToken,
                                emailAddress = it.userEmail,
                                userFirstName = it.userFirstName,
                                userLastName = it.userLastName,
                                userFullName = it.userFullName,
                                ssoSub = it.ssoSub
                            )
                        )
                    }
                } ?: run {
                    // A null result is not treated as an error: errorModel stays as it was, and
                    // the screen must check isLoginSuccessful.
                    mutableLoginState.update { loginState ->
                        loginState.copy(
                            ssoLoginState = SSOLoginState(
                                provider = SSOProvider.Google,
                                isLoginSuccessful = false
                            )
                        )
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Works like the Google flow but has no null branch: every emitted result is stored as a
     * successful Facebook login. The empty onStart leaves isLoading as it is, and onCompletion
     * still forces it to false.
     */
    fun startFacebookClientLogin(activityResultRegistryOwner: ActivityResultRegistryOwner) {
        facebookClientLoginUseCase(activityResultRegistryOwner)
            .onStart {}
            .onCompletion { mutableLoginState.update { loginState -> loginState.copy(isLoading = false) } }
            .catch { exception ->
                mutableLoginState.emit(
                    LoginUI2State(
                        errorModel = ThrowableResolver.resolve(exception)
                    )
                )
            }
            .onEach { result ->
                mutableLoginState.update { loginState ->
                    loginState.copy(
                        ssoLoginState = SSOLoginState(
                            provider = SSOProvider.Facebook,
                            isLoginSuccessful = true,
                            ssoToken = result.ssoToken,
                            emailAddress = result.emailAddress,
                            userFirstName = result.userFirstName,
                            userLastName = result.userLastName,
                            userFullName = result.userFullName,
                            ssoSub = result.ssoSub
                        )
                    )
                }
            }.launchIn(viewModelScope)
    }

    fun loginWithSSO(
        email: String?,
        ssoToken: String?,
        provider: SSOProvider,
        fullName: String?,
        firstName: String?,
        lastName: String?,
        ssoSub: String?
    ) {

        // Trimming keeps null as null. Device details are read once, when this call is made, and
        // not when the flow starts.
        val trimmedEmail = email?.trim()
        val deviceType = deviceManager.getDeviceType()
        val appVersion = deviceManager.getAppVersion()
        val deviceId = deviceManager.getDeviceId()
        val deviceModelName = deviceManager.getDeviceModelName()
        val deviceProductName = deviceManager.getDeviceProductName()
        val userAssignedDeviceName = deviceManager.userAssignedDeviceName
        val osVersion = deviceManager.getOsVersion()
        val pushNotificationToken = deviceManager.getPushNotificationToken()
        // The request takes the provider's serverKey, while the resulting state below takes its
        // lowercased name, so the two strings can differ.
        val loginClientName = provider.serverKey
        val currentLocale = deviceManager.getCurrentLocale()
        // The GPS country is always sent as null.
        val currentCountry: String? = null

        // If the AppsFlyer UID is not yet available, an empty string is sent in its place.
        val appsFlyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(applicationContext) ?: ""

        // Read from the analytics base class at call time.
        val firebaseInstanceId = this.firebaseInstanceId

        val ssoLoginRequest = SSOLoginRequest(
            identifierValue = trimmedEmail,
            identifierType = "EMAIL",
            provider = loginClientName,
            ssoToken = ssoToken,
            appVersion = appVersion,
            deviceType = deviceType,
            deviceId = deviceId,
            deviceModelName = deviceModelName,
            deviceProductName = deviceProductName,
            userAssignedDeviceName = userAssignedDeviceName,
            osVersion = osVersion,
            pushNotificationToken = pushNotificationToken,
            rootedPhone = false,
            gpsCountryCode = currentCountry,
            deviceLocale = currentLocale,
            name = fullName,
            firstName = firstName,
            lastName = lastName,
            ssoSub = ssoSub,
            appsFlyerId = appsFlyerId,
            firebaseAppInstanceId = firebaseInstanceId,
            irClickId = ""
        )

        // Loading is set true at start and cleared on completion. On success the token is handed
        // to tokenManager before the state is emitted, so the screen reacts only after saveToken
        // has been called.
        ssoLoginUseCase(
            provider,
            ssoLoginRequest
        )
            .onStart { mutableLoginState.update { loginState -> loginState.copy(isLoading = true) } }
            .onCompletion { mutableLoginState.update { loginState -> loginState.copy(isLoading = false) } }
            .catch { throwable ->
                mutableLoginState.emit(
                    LoginUI2State(
                        errorModel = ThrowableResolver.resolve(
                            throwable
                        )
                    )
                )
            }
            .onEach { result: SSOModel ->
                tokenManager.saveToken(result.token)
                // Emitting a fresh state discards ssoLoginState and any earlier error. ssoProvider
                // takes the provider name in lowercase, so a provider named Google is stored as
                // "google".
                mutableLoginState.emit(
                    LoginUI2State(
                        isLoading = false,
                        isNewAccount = result.isNewAccount,
                        isBackendSSOLoginSuccessful = true,
                        ssoProvider = provider.name.lowercase()
                    )
                )
            }.launchIn(viewModelScope)
    }

    /**
     * Clears the loading, navigation, SSO and error fields so that they do not fire again on later
     * collections. isNewAccount and ssoProvider are left as they were.
     */
    fun resetLoginWithEmailState() {
        mutableLoginState.update {
            it.copy(
                isLoading = false,
                shouldContinueToPasswordScreen = false,
                isBackendSSOLoginSuccessful = false,
                ssoLoginState = null,
                errorModel = null,
            )
        }
    }
}
