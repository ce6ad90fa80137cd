/*
 * Backs the sign-up screen. It checks and posts sign-up data, handles email/password and SSO
 * sign-in, resends verification codes, and loads onboarding status and the user, publishing each
 * outcome in its own Compose State or StateFlow. Each network call yields a flow of Resource
 * values, and a when block maps each one to a brand-new state object, so Loading, Error and
 * Success replace the previous state rather than merging into it. A successful SSO or password
 * sign-in saves the returned token and then chains into getUserSipCredentials, which stores SIP
 * credentials before calling login on the Linphone manager. The reset methods restore default
 * states.
 */
package com.bratevo.bratevo.presentation.sign_up

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.appsflyer.AppsFlyerLib
import com.onesignal.OneSignal
import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.data.remote.dto.sign_in.SignInRequestBodyModel
import com.bratevo.bratevo.data.remote.dto.sso_login.SsoLoginV2RequestBodyModel
import com.bratevo.bratevo.domain.tracker.AppsFlyerEventTracker
import com.bratevo.bratevo.domain.usecase.code_verification.GetCodeVerificationAgainUseCase
import com.bratevo.bratevo.domain.usecase.get_onboarding_status.GetOnboardingStatusUseCase
import com.bratevo.bratevo.domain.usecase.sign_in.PostSignInUseCase
import com.bratevo.bratevo.domain.usecase.sign_up.PostSignUpUseCase
import com.bratevo.bratevo.domain.usecase.sso_login.PostSsoLoginUseCase
import com.bratevo.bratevo.domain.usecase.user.GetUserUseCase
import com.bratevo.bratevo.domain.usecase.user_sip_credentials.GetUserSipCredentialsUseCase
import com.bratevo.bratevo.presentation.BaseViewModel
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
import com.bratevo.bratevo.presentation.sign_in.AppleSignInState
import com.bratevo.bratevo.presentation.sign_in.FacebookSignInState
import com.bratevo.bratevo.presentation.sign_in.GetOnboardingStatusState
import com.bratevo.bratevo.presentation.sign_in.GoogleSignInState
import com.bratevo.bratevo.presentation.sign_in.SignInResult
import com.bratevo.bratevo.presentation.sign_in.SignInState
import com.bratevo.bratevo.presentation.sign_in.SsoSignInState
import com.bratevo.bratevo.data.remote.dto.sign_up.SignUpRequestBodyModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Several collaborators are public vals so the screen can reach them directly: the device,
 * location, remote config, reCaptcha and shared preferences managers, the AppsFlyer tracker and
 * the application context. tokenManager is both kept privately and handed to BaseViewModel.
 */
@HiltViewModel
class SignUpViewModel @Inject constructor(
    private val signUpUseCase: PostSignUpUseCase,
    private val ssoLoginUseCase: PostSsoLoginUseCase,
    private val tokenManager: TokenManager,
    val deviceManager: DeviceManager,
    private val getCodeVerificationAgainUseCase: GetCodeVerificationAgainUseCase,
    private val signInUseCase: PostSignInUseCase,
    private val getOnboardingStatusUseCase: GetOnboardingStatusUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val getUserSipCredentialsUseCase: GetUserSipCredentialsUseCase,
    private val bratevoLinphoneManager: BratevoLinphoneManager,
    val locationManager: LocationManager,
    val remoteConfigManager: RemoteConfigManager,
    val reCaptchaManager: ReCaptchaManager,
    val appsFlyerEventTracker: AppsFlyerEventTracker,
    val sharedPreferencesManager: SharedPreferencesManager,
    @ApplicationContext val appContext: Context
) : BaseViewModel(tokenManager) {

    /**
     * Backing state for the sign-up form; every event writes a new SignUpState, so an error state
     * carries no response and a success state carries no error.
     */
    private val _state = mutableStateOf(SignUpState())
    val state: State<SignUpState> = _state

    /**
     * Google, Facebook and Apple results live in StateFlows changed through update and copy,
     * unlike the mutableStateOf holders; the Apple flow is only ever reset in this class.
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

    /**
     * Holds the outcome of signInForOnboarding, kept apart from the SSO sign-in state.
     */
    private val _signInStateForOnBoarding = mutableStateOf(SignInState())
    val signInStateForOnBoarding: State<SignInState> = _signInStateForOnBoarding

    private val _getOnboardingStatusState = mutableStateOf(GetOnboardingStatusState())
    val getOnboardingStatusState: State<GetOnboardingStatusState> = _getOnboardingStatusState

    private val _userState = MutableStateFlow(UserState())
    val userState = _userState.asStateFlow()

    /**
     * Records the latest SIP credential fetch outcome written by getUserSipCredentials.
     */
    private val _getUserSipCredentialsState =
        mutableStateOf(GetUserSipCredentialsState())


    /**
     * Rejects the request locally when firstName, identifierValue or password is empty or
     * isPasswordOK is false, so the use case is never called; lastName is not checked. Example:
     * firstName "" with a valid password yields SignUpState(error = "Please enter required
     * credentials.") and no request.
     */
    fun signUp(userData: SignUpRequestBodyModel, isPasswordOK: Boolean) {
        if (
            userData.firstName.isEmpty() ||
            userData.identifierValue.isEmpty() ||
            userData.password.isEmpty() ||
            isPasswordOK == false
        ) {
            _state.value =
                SignUpState(
                    error = "Please enter required credentials."
                )
            return
        }
        // launchIn starts a fresh collection on each call without cancelling an earlier one, so
        // every emission of every running call writes to the same state.
        signUpUseCase.invokeSignUp(userData).onEach { result ->
            when (result) {
                is Resource.Error -> {
                    // statusCode falls back to -1 when the Resource has none, and didYouMean is
                    // read from the error payload when present so the screen can show it.
                    _state.value =
                        SignUpState(
                            error = result.message ?: "An unexpected error occurred.",
                            statusCode = result.statusCode ?: -1,
                            didYouMean = result.payload?.didYouMean
                        )
                }

                is Resource.Loading -> {
                    _state.value = SignUpState(isLoading = true)
                }

                is Resource.Success -> {
                    _state.value = SignUpState(
                        signUpResponseModel = result.data
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Restores the empty SignUpState, clearing any error, loading flag or response.
     */
    fun resetState() {
        _state.value = SignUpState()
    }

    /**
     * Requires a non-empty email and token; if either is null or empty, an error state is set and
     * nothing is sent. The email is sent as identifierValue with identifierType fixed to EMAIL.
     * Provider, token and device details pass through unchanged, joined by the AppsFlyer UID,
     * Firebase app instance id and OneSignal user id.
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
        name: String?,
        firstName: String?,
        lastName: String?,
        ssoSub: String?
    ) {

        if (email.isNullOrEmpty() || token.isNullOrEmpty()) {
            _ssoSignInState.value =
                SsoSignInState(error = "An unexpected error occurred.")
            return
        }

        var ssoLoginV2Data: SsoLoginV2RequestBodyModel? = null

        // The body is read right after launch; it is only set if the coroutine ran immediately
        viewModelScope.launch {
            // getAppsFlyerUID can return null, which becomes an empty string in the request body.
            val appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(appContext)
            ssoLoginV2Data = SsoLoginV2RequestBodyModel(
                identifierValue = email,
                identifierType = "EMAIL",
                provider = provider,
                token = token,

                appVersion = appVersion,
                deviceType = deviceType,
                deviceId = deviceId,
                deviceModelName = deviceModelName,
                deviceProductName = deviceProductName,
                userAssignedDeviceName = userAssignedDeviceName,
                osVersion = osVersion,
                pushNotificationToken = pushNotificationToken,
                rootedPhone = rootedPhone,
                gpsCountryCode = gpsCountryCode,
                deviceLocale = deviceLocale,
                name = name,
                firstName = firstName,
                lastName = lastName,
                ssoSub = ssoSub,
                appsFlyerUID = appsFlyerUID ?: "",
                firebaseAppInstanceId = firebaseInstanceId,
                oneSignalUserId = OneSignal.User.onesignalId
            )
        }

        // The SSO login flow is collected only when a request body exists at this point.
        ssoLoginV2Data?.let {
            ssoLoginUseCase.invokeSsoLoginV2(it).onEach { result ->
                when (result) {
                    is Resource.Error -> {
                        _ssoSignInState.value =
                            SsoSignInState(error = result.message ?: "An unexpected error occurred.")
                    }

                    is Resource.Loading -> {
                        _ssoSignInState.value = SsoSignInState(isLoading = true)
                    }

                    is Resource.Success -> {
                        val result = result.data
                        // The payload's newAccount flag is exposed as isNewUser next to the full
                        // response.
                        val isNewUser = result!!.payload!!.newAccount
                        _ssoSignInState.value =
                            SsoSignInState(
                                ssoLoginV2ResponseModel = result,
                                isNewUser = isNewUser
                            )

                        // A token in the payload is saved to tokenManager first and then passed
                        // straight to getUserSipCredentials; without a token neither step runs,
                        // though the success state is already set.
                        result.payload?.token?.let {
                            tokenManager.saveToken(it)
                            getUserSipCredentials(it)
                        }
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Data present marks success and copies the SSO token, email, first, last and full name and
     * ssoSub into the Google state, keeping result.errorMessage too. Without data only
     * isSignInSuccessful becomes false, and the earlier fields are left as they were.
     */
    fun onGoogleSignInResult(result: SignInResult) {
        result.data?.let { userData ->
            _googleSignInState.update {
                it.copy(
                    isSignInSuccessful = true,
                    token = userData.userSsoToken,
                    email = userData.userEmail,
                    errorMessage = result.errorMessage,
                    firstName = userData.userFirstName,
                    lastName = userData.userLastName,
                    name = userData.userFullName,
                    ssoSub = userData.ssoSub
                )
            }
        } ?: run {
            _googleSignInState.update {
                it.copy(
                    isSignInSuccessful = false
                )
            }
        }
    }

    /**
     * Replaces the Google state with defaults, dropping the stored token and profile fields.
     */
    fun resetGoogleSignInState() {
        _googleSignInState.update { GoogleSignInState() }
    }

    /**
     * Same mapping as onGoogleSignInResult, written to the Facebook state instead.
     */
    fun onFacebookSignInResult(result: SignInResult) {
        result.data?.let { userData ->
            _facebookSignInState.update {
                it.copy(
                    isSignInSuccessful = true,
                    token = userData.userSsoToken,
                    email = userData.userEmail,
                    errorMessage = result.errorMessage,
                    firstName = userData.userFirstName,
                    lastName = userData.userLastName,
                    name = userData.userFullName,
                    ssoSub = userData.ssoSub
                )
            }
        } ?: run {
            _facebookSignInState.update {
                it.copy(
                    isSignInSuccessful = false
                )
            }
        }
    }

    fun resetFacebookSignInState() {
        _facebookSignInState.update { FacebookSignInState() }
    }

    /**
     * Restores the default Apple sign-in state.
     */
    fun resetAppleSignInState() {
        _appleSignInState.update { AppleSignInState() }
    }

    /**
     * Asks for a new verification code with identifierType fixed to EMAIL; the email is not
     * checked here, so an empty string is sent as given.
     */
    fun resendCode(email: String) {
        getCodeVerificationAgainUseCase.invokeCodeVerifyAgain(
            identifierType = "EMAIL",
            identifierValue = email
        ).onEach { result ->
            when (result) {
                is Resource.Error -> {
                    _resendCodeState.value = ResendCodeVerificationState(
                        error = result.message ?: "An unexpected error occurred.",
                    )
                }

                is Resource.Loading -> {
                    _resendCodeState.value =
                        ResendCodeVerificationState(isLoading = true)
                }

                is Resource.Success -> {
                    _resendCodeState.value =
                        ResendCodeVerificationState(response = result.data)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Clears the resend result back to its default state.
     */
    fun resetResendCodeState() {
        _resendCodeState.value = ResendCodeVerificationState()
    }

    /**
     * Password sign-in that also carries device details and the captcha token and action. An empty
     * email or password sets "Please enter all credentials." and sends nothing. As in ssoSignIn,
     * the body is built inside a coroutine that adds the AppsFlyer, Firebase and OneSignal ids.
     */
    fun signInForOnboarding(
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
            _signInStateForOnBoarding.value =
                SignInState(error = "Please enter all credentials.")
            return
        }

        var signInRequestBody: SignInRequestBodyModel? = null

        // The body is read right after launch; it is only set if the coroutine ran immediately
        viewModelScope.launch {
            val appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(appContext)

            signInRequestBody = SignInRequestBodyModel(
                identifierValue = email,
                password = password,
                deviceType = deviceType,
                appVersion = appVersion,
                deviceId = deviceId,
                deviceModelName = deviceModelName,
                deviceProductName = deviceProductName,
                userAssignedDeviceName = userAssignedDeviceName,
                osVersion = osVersion,
                pushNotificationToken = pushNotificationToken,
                rootedPhone = rootedPhone,
                gpsCountryCode = gpsCountryCode,
                deviceLocale = deviceLocale,
                captchaToken = captchaToken,
                captchaAction = captchaAction,
                appsFlyerUID = appsFlyerUID ?: "",
                firebaseAppInstanceId = firebaseInstanceId,
                oneSignalUserId = OneSignal.User.onesignalId
            )
        }

        signInRequestBody?.let {
            signInUseCase.invokeSignIn(it).onEach { result ->
                when (result) {
                    is Resource.Loading -> {
                        _signInStateForOnBoarding.value = SignInState(isLoading = true)
                    }

                    is Resource.Success -> {
                        // The success state is set before any token handling, so the response is
                        // published even when the payload or token is null.
                        _signInStateForOnBoarding.value = SignInState(response = result.data)

                        // Each level is null-checked in turn; a missing data, payload or token
                        // silently skips saving the token and fetching SIP credentials.
                        result.data?.let { data ->
                            data.payload?.let { payload ->
                                payload.token?.let { token ->
                                    tokenManager.saveToken(token)
                                    getUserSipCredentials(token)
                                }
                            }
                        }
                    }

                    is Resource.Error -> {
                        // A statusCode of -1 marks an error that came without a code.
                        _signInStateForOnBoarding.value =
                            SignInState(
                                error = result.message ?: "An unexpected error occurred.",
                                statusCode = result.statusCode ?: -1
                            )
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Restores the default onboarding sign-in state.
     */
    fun resetSignInForOnboarding() {
        _signInStateForOnBoarding.value = SignInState()
    }

    /**
     * Takes a raw token and adds the "Bearer " prefix itself; for example "abc" is sent as "Bearer
     * abc", while an already prefixed "Bearer abc" would go out as "Bearer Bearer abc".
     */
    fun getOnboardingStatus(token: String) {
        getOnboardingStatusUseCase.invokeGetOnboardingStatus("Bearer $token").onEach { result ->
            when (result) {
                is Resource.Error -> {
                    _getOnboardingStatusState.value = GetOnboardingStatusState(
                        error = result.message ?: "An unexpected error occurred."
                    )
                }

                is Resource.Loading -> {
                    _getOnboardingStatusState.value =
                        GetOnboardingStatusState(isLoading = true)
                }

                is Resource.Success -> {
                    _getOnboardingStatusState.value =
                        GetOnboardingStatusState(response = result.data)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Returns the token held by tokenManager, or an empty string when none is stored, so callers
     * never get null.
     */
    fun getToken(): String = tokenManager.token ?: ""

    /**
     * Unlike getOnboardingStatus, it takes no token argument and builds the header from
     * getApiToken(). The defaults send an empty completeRegistrationMethod and isReadOnly false.
     * Each call launches a separate collector that writes to the same userState.
     */
    fun getUser(
        completeRegistrationMethod: String = "",
        isReadOnly: Boolean = false,
    ) {
        viewModelScope.launch {
            // flowOn(Dispatchers.Main) runs the upstream flow on the main dispatcher; collection
            // itself happens in the context of the launch in viewModelScope.
            getUserUseCase.invoke(
                token = "Bearer ${getApiToken()}",
                completeRegistrationMethod = completeRegistrationMethod,
                isReadOnly = isReadOnly,
            ).flowOn(Dispatchers.Main)
                .collect { result ->
                    when (result) {
                        is Resource.Error -> {
                            _userState.value =
                                UserState(error = result.message ?: "An unexpected error occurred.")
                        }

                        is Resource.Loading -> {
                            _userState.value = UserState(isLoading = true)
                        }

                        is Resource.Success -> {
                            _userState.value = UserState(data = result.data)
                        }
                    }
                }
        }
    }

    /**
     * Returns the launched Job. The raw token is prefixed with "Bearer " before the credential
     * fetch.
     */
    private fun getUserSipCredentials(token: String)= viewModelScope.launch {
        getUserSipCredentialsUseCase("Bearer $token").collect { result ->
            when (result) {
                is Resource.Error -> {
                    _getUserSipCredentialsState.value = GetUserSipCredentialsState(
                        error = result.message ?: "An unexpected error occurred."
                    )
                }

                is Resource.Loading -> {
                    _getUserSipCredentialsState.value =
                        GetUserSipCredentialsState(isLoading = true)
                }

                is Resource.Success -> {
                    result.data?.let {
                        // Username, password and domain are saved before login() is called, so the
                        // credentials are stored by the time login starts.
                        tokenManager.saveUserSipCredentials(
                            username = it.username,
                            password = it.password,
                            domain = it.domain,
                        )
                        bratevoLinphoneManager.login()
                    }
                    // A success with null data still records a success state, but nothing is saved
                    // and login is not called.
                    _getUserSipCredentialsState.value =
                        GetUserSipCredentialsState(data = result.data)
                }
            }
        }
    }
}
