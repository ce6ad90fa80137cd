/*
 * Drives the password login screen. login gathers device and install details into a LoginRequest,
 * fetches a reCAPTCHA token, then passes the request with that token to LoginUseCase, all as one
 * flow launched in viewModelScope. Results land in the single loginState flow as a loading flag,
 * an error model, or a success state that tells guest accounts apart from regular ones. The two
 * reset methods let the screen clear error flags once it has shown them.
 */
package com.bratevo.bratevo.presentation.login.password

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.appsflyer.AppsFlyerLib
import com.google.android.recaptcha.RecaptchaAction
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.common.getDigitsFromString
import com.bratevo.bratevo.data.remote.request.FacebookEventDataRequest
import com.bratevo.bratevo.data.remote.request.LoginRequest
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.RecaptchaUseCase
import com.bratevo.bratevo.domain.usecase.login.LoginUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.DeviceManager
import com.bratevo.bratevo.presentation.common.TokenManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

@HiltViewModel
class LoginPasswordUI2ViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase,
    private val recaptchaUseCase: RecaptchaUseCase,
    private val deviceManager: DeviceManager,
    @ApplicationContext private val applicationContext: Context,
    private val tokenManager: TokenManager,
    appEventTracker: AppEventTracker,
) : AnalyticsBaseViewModel(appEventTracker) {

    /**
     * Single mutable source of screen state; only this class writes it, and the UI reads the
     * read-only view below.
     */
    private val _loginState: MutableStateFlow<LoginPasswordUI2State> = MutableStateFlow(LoginPasswordUI2State())
    val loginState: StateFlow<LoginPasswordUI2State> = _loginState

    /**
     * Each call launches a new collection in viewModelScope, and a call made while an earlier one
     * is running does not cancel it, so both may emit into the same state.
     */
    fun login(email: String, password: String) {
        // Only the email is trimmed; the password is sent exactly as typed.
        val trimmedEmail = email.trim()
        val deviceType = deviceManager.getDeviceType()
        val appVersion = deviceManager.getAppVersion()
        val deviceId = deviceManager.getDeviceId()
        val deviceModelName = deviceManager.getDeviceModelName()
        val deviceProductName = deviceManager.getDeviceProductName()
        val userAssignedDeviceName = deviceManager.userAssignedDeviceName
        val osVersion = deviceManager.getOsVersion()
        val pushNotificationToken = deviceManager.getPushNotificationToken()
        val currentLocale = deviceManager.getCurrentLocale()

        val appsflyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(applicationContext)
        // A null AppsFlyer UID is sent as an empty string rather than null.
        val safeAppsflyerId = appsflyerId ?: ""

        // Read from the inherited analytics base class at the moment login is called.
        val firebaseInstanceId = this.firebaseInstanceId

        val facebookEventDataRequest = FacebookEventDataRequest(
            deviceModelName = deviceManager.getDeviceModelName(),
            osVersionNumber = deviceManager.getOsVersion().getDigitsFromString()
        )


        // captchaToken starts empty and is filled by copy once reCAPTCHA answers; captchaAction
        // matches the action name passed to the reCAPTCHA call below.
        val request = LoginRequest(
            username = trimmedEmail,
            password = password,
            deviceType = deviceType,
            appVersion = appVersion,
            deviceId = deviceId,
            deviceModelName = deviceModelName,
            deviceProductName = deviceProductName,
            userAssignedDeviceName = userAssignedDeviceName,
            osVersion = osVersion,
            pushNotificationToken = pushNotificationToken,
            rootedPhone = false,
            gpsCountryCode = null,
            deviceLocale = currentLocale,
            captchaToken = "",
            captchaAction = "authenticateWithPassword",
            appsFlyerId = safeAppsflyerId,
            firebaseAppInstanceId = firebaseInstanceId,
            facebookEventData = facebookEventDataRequest,
            irClickId = ""
        )


        // Fetch a reCAPTCHA token first, then log in with it
        recaptchaUseCase(RecaptchaAction.custom("authenticateWithPassword")).flatMapConcat {
            // flatMapConcat starts the login only after a token arrives, so a failed reCAPTCHA
            // skips the login and goes straight to catch.
            loginUseCase(
                request.copy(
                    captchaToken = it.token
                )
            )
        }.catch {
            // Builds a fresh state, dropping any earlier success or flag; this catch sees only
            // failures from the reCAPTCHA or login flows above it, not from onEach below.
            _loginState.emit(
                LoginPasswordUI2State(
                    errorModel = ThrowableResolver.resolve(it)
                )
            )
        }.onEach {
            // Guest logins keep their token out of TokenManager and pass it, with the typed
            // password, to the screen. For example, a guest result with token T yields
            // guestSuccessState(oldPassword = password, guestToken = T).
            if (it.isGuestUser) {
                _loginState.emit(
                    LoginPasswordUI2State(
                        successState = LoginPasswordUI2State.SuccessState(
                            guestSuccessState = LoginPasswordUI2State.GuestSuccessState(
                                oldPassword = password,
                                guestToken = it.token
                            )
                        )
                    )
                )

            } else {
                // The token is stored before success is emitted, so a screen reacting to success
                // finds it already saved.
                tokenManager.saveToken(it.token)
                _loginState.emit(
                    LoginPasswordUI2State(
                        successState = LoginPasswordUI2State.SuccessState(
                            guestSuccessState = null
                        )
                    )
                )
            }
        }.onStart {
            // onStart runs before the reCAPTCHA request begins, so the loading flag covers both
            // network steps.
            _loginState.update {
                it.copy(
                    isLoading = true
                )
            }
        }.onCompletion {
            // Runs on normal end, error or cancellation, clearing the loading flag after catch or
            // onEach has set the result.
            _loginState.update {
                it.copy(
                    isLoading = false
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * update changes only this flag and keeps every other field.
     */
    fun resetRecaptchaErrorState() {
        _loginState.update {
            it.copy(
                isRecaptchaError = false
            )
        }
    }

    /**
     * Clears errorModel after the screen has shown it, so the same error is not shown twice.
     */
    fun resetErrorState() {
        _loginState.update {
            it.copy(
                errorModel = null
            )
        }
    }
}
