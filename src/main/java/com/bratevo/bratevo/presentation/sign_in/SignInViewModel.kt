/*
 * Drives the sign-in screen. It checks email/password or single-sign-on input and builds a request
 * body from device, location, captcha and analytics identifiers. It then turns each use case's
 * Loading/Success/Error flow emissions into observable state objects. Compose State holds the
 * password, SSO, resend-code and onboarding results, while StateFlows hold the Google, Facebook,
 * Apple and user results. A successful password or SSO sign-in saves the API token through
 * tokenManager and then fetches SIP credentials, which are saved before
 * bratevoLinphoneManager.login() runs. Each reset method replaces one state with its
 * default-constructed value.
 */
package com.bratevo.bratevo.presentation.sign_in

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.appsflyer.AppsFlyerLib
import com.onesignal.OneSignal
import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.data.remote.dto.sign_in.FacebookEventData
import com.bratevo.bratevo.data.remote.dto.sign_in.SignInRequestBodyModel
import com.bratevo.bratevo.data.remote.dto.sso_login.SsoLoginV2RequestBodyModel
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.tracker.AppsFlyerEventTracker
import com.bratevo.bratevo.domain.usecase.code_verification.GetCodeVerificationAgainUseCase
import com.bratevo.bratevo.domain.usecase.get_onboarding_status.GetOnboardingStatusUseCase
import com.bratevo.bratevo.domain.usecase.sign_in.PostSignInUseCase
import com.bratevo.bratevo.domain.usecase.sso_login.PostSsoLoginUseCase
import com.bratevo.bratevo.domain.usecase.user.GetUserUseCase
import com.bratevo.bratevo.domain.usecase.user_sip_credentials.GetUserSipCredentialsUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.calling.GetUserSipCredentialsState
import com.bratevo.bratevo.presentation.code_verification.ResendCodeVerificationState
import com.bratevo.bratevo.presentation.common.DeviceManager
import com.bratevo.bratevo.presentation.common.LocationManager
import com.bratevo.bratevo.presentation.common.ReCaptchaManager
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import com.bratevo.bratevo.presentation.common.TokenManager
import com.bratevo.bratevo.presentation.landing.UserState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Hilt supplies the use cases and managers. tokenManager is kept privately and also handed with
 * appEventTracker to AnalyticsBaseViewModel. The device, location, remote config, reCaptcha,
 * AppsFlyer tracker, preferences and appContext dependencies are exposed as public properties.
 */
@HiltViewModel
class SignInViewModel @Inject constructor(
    private val signInUseCase: PostSignInUseCase,
    private val ssoLoginUseCase: PostSsoLoginUseCase,
    private val tokenManager: TokenManager,
    val deviceManager: DeviceManager,
    private val getCodeVerificationAgainUseCase: GetCodeVerificationAgainUseCase,
    private val getOnboardingStatusUseCase: GetOnboardingStatusUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val getUserSipCredentialsUseCase: GetUserSipCredentialsUseCase,
    private val bratevoLinphoneManager: BratevoLinphoneManager,
    val locationManager: LocationManager,
    val remoteConfigManager: RemoteConfigManager,
    val reCaptchaManager: ReCaptchaManager,
    val appsFlyerEventTracker: AppsFlyerEventTracker,
    val sharedPreferencesManager: SharedPreferencesManager,
    val appContext: Context,
    appEventTracker: AppEventTracker,
) : AnalyticsBaseViewModel(
    tokenManager = tokenManager,
    appEventTracker = appEventTracker
) {

    /**
     * Every update assigns a whole new SignInState rather than copying, so a Loading emission
     * clears any earlier data or error.
     */
    private val _state = mutableStateOf(SignInState())
    val state: State<SignInState> = _state

    /**
     * Unlike the replaced states, this one is merged with copy() inside update(), so fields not
     * named in an update keep their previous values.
     */
    private val _googleSignInState = MutableStateFlow(GoogleSignInState())
    val googleSignInState = _googleSignInState.asStateFlow()

    private val _facebookSignInState = MutableStateFlow(FacebookSignInState())
    val facebookSignInState = _facebookSignInState.asStateFlow()

    private val _appleSignInState = MutableStateFlow(AppleSignInState())
    val appleSignInState = _appleSignInState.asStateFlow()

    private val _ssoSignInState = mutableStateOf(SsoSignInState())
    val ssoSignInState: State<SsoSignInState> = _ssoSignInState

    private val _resendCodeState = mutableStateOf(ResendCodeVerificationState())
    val resendCodeState: State<ResendCodeVerificationState> = _resendCodeState

    private val _getOnboardingStatusState = mutableStateOf(GetOnboardingStatusState())
    val getOnboardingStatusState: State<GetOnboardingStatusState> = _getOnboardingStatusState

    private val _userState = MutableStateFlow(UserState())
    val userState = _userState.asStateFlow()

    /**
     * Tracks the SIP credential fetch that follows a successful password or SSO sign-in.
     */
    private val _getUserSipCredentialsState = mutableStateOf(GetUserSipCredentialsState())

    /**
     * Parameters pass unchanged into SignInRequestBodyModel; only gpsCountryCode and deviceLocale
     * may be null.
     */
    fun signIn(
        email: String,
        password: String,
        deviceType: String,
        appVersion: String,
        deviceId: String,
        deviceModelName: String,
        deviceProductName: String,
        userAssignedDeviceName: String,
        osVersion: String,
        pushNotificationToken: String,
        rootedPhone: Boolean,
        gpsCountryCode: String?,
        deviceLocale: String?,
        captchaToken: String,
        captchaAction: String
    ) {
        if (email.isEmpty() || password.isEmpty()) {
            _state.value = SignInState(errorMessage = "Please enter all credentials.")
            return
        }

        // Declared nullable and mutable because it is assigned inside the launched block and read
        // after it; if it were still null, the let below would skip the request without setting
        // any state.
        var data: SignInRequestBodyModel? = null
        // viewModelScope runs on Main.immediate, so the body is built before the check below
        viewModelScope.launch {
            // The AppsFlyer UID falls back to an empty string when the SDK returns null.
            // facebookEventData repeats the model name and OS version already sent at the top
            // level.
            data = SignInRequestBodyModel(
                userEmail = email,
                userPassword = password,
                deviceType = deviceType,
                appVersion = appVersion,
                deviceId = deviceId,
                deviceModelName = deviceModelName,
                deviceProductName = deviceProductName,
                userAssignedDeviceName = userAssignedDeviceName,
                osVersion = osVersion,
                pushNotificationToken = pushNotificationToken,
                isRootedPhone = rootedPhone,
                gpsCountryCode = gpsCountryCode,
                deviceLocale = deviceLocale,
                recaptchaToken = captchaToken,
                recaptchaAction = captchaAction,
                appsFlyerCustomerUserId = AppsFlyerLib.getInstance()
                    .getAppsFlyerUID(appContext) ?: "",
                firebaseInstanceId = firebaseInstanceId,
                facebookEventData = FacebookEventData(
                    deviceModelName = deviceModelName,
                    osVersion = osVersion
                ),
                onesignalId =OneSignal.getUser().onesignalId
            )
        }
        // The flow is collected in viewModelScope, so collection stops when the ViewModel is
        // cleared. Each call starts a new collection alongside any earlier one.
        data?.let {
            signInUseCase.invokeSignIn(it).onEach { signInResult ->
                if (signInResult is Resource.Loading) {
                    // Replacing the whole state drops any previous error or data while the request
                    // runs.
                    _state.value = SignInState(isLoading = true)
                } else if (signInResult is Resource.Success) {
                    _state.value = SignInState(data = signInResult.data)
                    signInResult.data?.let {
                        // The success state is already set at this point; the token save and SIP
                        // fetch run only when both payload and token are non-null. The token is
                        // saved before the fetch starts.
                        it.payload?.token?.let { apiToken ->
                            tokenManager.saveToken(apiToken)
                            getUserSipCredentials(apiToken)
                        }
                    }

                } else if (signInResult is Resource.Error) {

                    // When the error carries no status code, -1 is stored; the message falls back
                    // to a generic text.
                    _state.value = SignInState(
                        errorMessage = signInResult.message
                            ?: "An unexpected error occurred.",
                        statusCode = signInResult.statusCode ?: -1
                    )
                }
            }.launchIn(viewModelScope)
        }
    }

    fun resetState() {
        // Discards any result or error from a previous password sign-in.
        _state.value = SignInState()
    }

    fun onGoogleSignInResult(result: SignInResult) {
        // A result with data sets isLoading to true and copies the provider's token, email, names
        // and ssoSub, plus the result's error message. A result without data only sets isLoading
        // to false and keeps every other field as it was.
        result.data?.let { signInData ->
            _googleSignInState.update { currentState ->
                currentState.copy(
                    isLoading = true,
                    userSsoToken = signInData.userSsoToken,
                    userEmail = signInData.userEmail,
                    errorMessage = result.errorMessage,
                    userFirstName = signInData.userFirstName,
                    userLastName = signInData.userLastName,
                    userFullName = signInData.userFullName,
                    ssoSub = signInData.ssoSub
                )
            }
        } ?: _googleSignInState.update { currentState ->
            currentState.copy(isLoading = false)
        }
    }

    fun resetGoogleSignInState() {
        _googleSignInState.update {
            GoogleSignInState()
        }
    }

    fun onFacebookSignInResult(result: SignInResult) {
        // Same merge as onGoogleSignInResult, applied to the Facebook state.
        result.data?.let { signInData ->
            _facebookSignInState.update { currentState ->
                currentState.copy(
                    isLoading = true,
                    userSsoToken = signInData.userSsoToken,
                    userEmail = signInData.userEmail,
                    errorMessage = result.errorMessage,
                    userFirstName = signInData.userFirstName,
                    userLastName = signInData.userLastName,
                    userFullName = signInData.userFullName,
                    ssoSub = signInData.ssoSub
                )
            }
        } ?: _facebookSignInState.update { currentState ->
            currentState.copy(isLoading = false)
        }
    }

    fun resetFacebookSignInState() {
        _facebookSignInState.update {
            FacebookSignInState()
        }
    }

    fun resetAppleSignInState() {
        // Replaces the Apple state with its default value.
        _appleSignInState.update {
            AppleSignInState()
        }
    }

    /**
     * Nullable email and token are checked before use; fullName, firstName, lastName and ssoSub
     * may stay null in the request body.
     */
    fun ssoSignIn(
        email: String?,
        token: String?,
        provider: String,
        deviceType: String,
        appVersion: String,
        deviceId: String,
        deviceModelName: String,
        deviceProductName: String,
        userAssignedDeviceName: String,
        osVersion: String,
        pushNotificationToken: String,
        rootedPhone: Boolean,
        gpsCountryCode: String?,
        deviceLocale: String?,
        fullName: String?,
        firstName: String?,
        lastName: String?,
        ssoSub: String?
    ) {
        if (email.isNullOrEmpty() || token.isNullOrEmpty()) {
            _ssoSignInState.value =
                SsoSignInState(errorMessage = "An unexpected error occurred.")
            return
        }

        var data: SsoLoginV2RequestBodyModel? = null
        // viewModelScope runs on Main.immediate, so the body is built before the check below
        viewModelScope.launch {
            // The email is sent as userSsoId tagged with userSsoType "EMAIL" for every provider,
            // and the provider name goes into ssoThirdPartyType.
            data = SsoLoginV2RequestBodyModel(
                userSsoId = email,
                userSsoType = "EMAIL",
                ssoThirdPartyType = provider,
                userSsoToken = token,
                appVersion = appVersion,
                deviceType = deviceType,
                deviceId = deviceId,
                deviceModelName = deviceModelName,
                deviceProductName = deviceProductName,
                userAssignedDeviceName = userAssignedDeviceName,
                osVersion = osVersion,
                pushNotificationToken = pushNotificationToken,
                isRootedPhone = rootedPhone,
                gpsCountryCode = gpsCountryCode,
                deviceLocale = deviceLocale,
                userFullName = fullName,
                userFirstName = firstName,
                userLastName = lastName,
                ssoSub = ssoSub,
                appsFlyerCustomerUserId = AppsFlyerLib.getInstance()
                    .getAppsFlyerUID(appContext) ?: "",
                firebaseInstanceId = firebaseInstanceId,
                onesignalId = OneSignal.getUser().onesignalId
            )
        }
        data?.let {
            ssoLoginUseCase.invokeSsoLoginV2(it).onEach { ssoLoginResult ->
                if (ssoLoginResult is Resource.Loading) {
                    _ssoSignInState.value = SsoSignInState(isLoading = true)
                } else if (ssoLoginResult is Resource.Success) {
                    // Lifts newAccount out of the payload into its own state field, beside the
                    // full response data.
                    _ssoSignInState.value = SsoSignInState(
                        data = ssoLoginResult.data,
                        newAccount = ssoLoginResult.data!!.payload!!.newAccount
                    )
                    // The token is saved first and the SIP fetch started second, the same order as
                    // the password sign-in; a null token skips both.
                    ssoLoginResult.data!!.payload?.token?.let { apiToken ->
                        tokenManager.saveToken(apiToken)
                    }
                    ssoLoginResult.data!!.payload?.token?.let { apiToken ->
                        getUserSipCredentials(apiToken)
                    }
                } else if (ssoLoginResult is Resource.Error) {
                    _ssoSignInState.value =
                        SsoSignInState(
                            errorMessage = ssoLoginResult.message
                                ?: "An unexpected error occurred."
                        )
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Requests a new verification code for the given email address; each of the three outcomes
     * replaces the resend state wholesale.
     */
    fun resendCode(email: String) {
        getCodeVerificationAgainUseCase.invokeCodeVerifyAgain(
            verificationType = "EMAIL",
            identifier = email
        ).onEach { resendCodeResult ->
            if (resendCodeResult is Resource.Loading) {
                _resendCodeState.value = ResendCodeVerificationState(
                    isLoading = true
                )
            } else if (resendCodeResult is Resource.Success) {
                _resendCodeState.value = ResendCodeVerificationState(
                    data = resendCodeResult.data
                )
            } else if (resendCodeResult is Resource.Error) {
                _resendCodeState.value = ResendCodeVerificationState(
                    errorMessage = resendCodeResult.message ?: "An unexpected error occurred."
                )
            }
        }.launchIn(viewModelScope)
    }

    fun resetResendCodeState() {
        // Clears the resend result so a later resend starts from an empty state.
        _resendCodeState.value = ResendCodeVerificationState()
    }

    /**
     * The token is wrapped as a Bearer header, so token "abc" is sent as "Bearer abc". The caller
     * must pass the raw token without that prefix.
     */
    fun getOnboardingStatus(token: String) {
        getOnboardingStatusUseCase.invokeGetOnboardingStatus(
            "Bearer $token"
        ).onEach { isUserSubscribedToAnyPlanResult ->
            if (isUserSubscribedToAnyPlanResult is Resource.Loading) {
                _getOnboardingStatusState.value = GetOnboardingStatusState(
                    isLoading = true
                )
            } else if (isUserSubscribedToAnyPlanResult is Resource.Success) {
                _getOnboardingStatusState.value = GetOnboardingStatusState(
                    data = isUserSubscribedToAnyPlanResult.data
                )
            } else if (isUserSubscribedToAnyPlanResult is Resource.Error) {
                _getOnboardingStatusState.value = GetOnboardingStatusState(
                    errorMessage = isUserSubscribedToAnyPlanResult.message
                        ?: "An unexpected error occurred."
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * An absent token is returned as an empty string, so callers always get a non-null value.
     */
    fun getToken(): String {
        return tokenManager.getToken() ?: ""
    }

    fun getUser(completeRegistrationMethod: String) {
        // Unlike the other loaders, this one collects inside an explicit launch. getApiToken() is
        // read once, when the request is built, and flowOn(Dispatchers.Main) moves the use case's
        // upstream work onto the main dispatcher.
        viewModelScope.launch {
            getUserUseCase(
                "Bearer ${getApiToken()}",
                completeRegistrationMethod
            ).flowOn(Dispatchers.Main)
                .collect { getUserResult ->
                    if (getUserResult is Resource.Loading) {
                        _userState.value = UserState(isLoading = true)
                    } else if (getUserResult is Resource.Success) {
                        _userState.value = UserState(data = getUserResult.data)
                    } else if (getUserResult is Resource.Error) {
                        _userState.value = UserState(
                            errorMessage = getUserResult.message ?: "An unexpected error occurred."
                        )
                    }
                }
        }
    }

    /**
     * Returns the Job from launch, and the callers in this class ignore it. The header uses the
     * token passed in, not one read back from tokenManager.
     */
    private fun getUserSipCredentials(apiToken: String) = viewModelScope.launch {
        getUserSipCredentialsUseCase(
            "Bearer $apiToken",
        ).collect { getUserResult ->
            if (getUserResult is Resource.Loading) {
                _getUserSipCredentialsState.value =
                    GetUserSipCredentialsState(isLoading = true)
            } else if (getUserResult is Resource.Success) {
                // Credentials are stored before bratevoLinphoneManager.login() is called, so login
                // runs after they are saved. A Success with null data skips both steps but still
                // records the success state below.
                getUserResult.data?.let {
                    tokenManager.saveUserSipCredentials(
                        username = it.username,
                        password = it.password,
                        domain = it.domain
                    )
                    bratevoLinphoneManager.login()
                }
                _getUserSipCredentialsState.value =
                    GetUserSipCredentialsState(
                        data = getUserResult.data
                    )
            } else if (getUserResult is Resource.Error) {
                // A failed fetch records only the error; the API token saved by the earlier
                // sign-in stays in place.
                _getUserSipCredentialsState.value = GetUserSipCredentialsState(
                    errorMessage = getUserResult.message ?: "An unexpected error occurred."
                )
            }
        }
    }
}
