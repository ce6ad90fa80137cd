/*
 * Creates an email account by gathering device and install details into a CreateAccountRequest,
 * fetching a reCAPTCHA token for the "register" action, and then sending the request through
 * createAccountUseCase. The request is sent only after the token flow emits, because flatMapConcat
 * runs the use case for each token. Loading, failure and success go out through one state flow,
 * and resetState returns it to idle.
 */
package com.bratevo.bratevo.presentation.create_account.password

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.appsflyer.AppsFlyerLib
import com.google.android.recaptcha.RecaptchaAction
import com.bratevo.bratevo.common.DomainProvider
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.common.getDigitsFromString
import com.bratevo.bratevo.data.remote.request.CreateAccountRequest
import com.bratevo.bratevo.data.remote.request.FacebookEventDataRequest
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.RecaptchaUseCase
import com.bratevo.bratevo.domain.usecase.create_account.CreateAccountUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.DeviceManager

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
class CreateAccountPasswordViewModel @Inject constructor(
    private val createAccountUseCase: CreateAccountUseCase,
    private val recaptchaUseCase: RecaptchaUseCase,
    val deviceManager: DeviceManager,
    val domainProvider: DomainProvider,
    @ApplicationContext private val applicationContext: Context,
    appEventTracker: AppEventTracker
) : AnalyticsBaseViewModel(appEventTracker) {

    /**
     * Only this class writes the state; the getter exposes it as a read-only StateFlow.
     */
    private val mutableCreateAccountPasswordState = MutableStateFlow(CreateAccountPasswordUI2State())
    val createAccountPasswordState: StateFlow<CreateAccountPasswordUI2State>
        get() = mutableCreateAccountPasswordState

    /**
     * Returns at once; the work runs in viewModelScope and is cancelled when the ViewModel is
     * cleared, and each call starts its own collection.
     */
    fun createAccount(email: String,password: String) {
        // Trimmed so surrounding whitespace is not sent in the identifier; the password is sent
        // exactly as given.
        val email = email.trim()
        val signUpType = "EMAIL"
        val deviceType = deviceManager.getDeviceType()
        val deviceLanguage = deviceManager.getCurrentLocale()
        // Falls back to an empty string when AppsFlyer returns no ID.
        val afUserId = AppsFlyerLib.getInstance().getAppsFlyerUID(applicationContext) ?: ""
        val osVersion = deviceManager.getOsVersion()
        val firebaseInstanceId = this.firebaseInstanceId
        val deviceModel = deviceManager.getDeviceModelName()
        val numericOsVersion = deviceManager.getOsVersion().getDigitsFromString()
        val facebookEventData = FacebookEventDataRequest(deviceModelName = deviceModel, osVersionNumber = numericOsVersion)
        // captchaToken starts empty and is replaced in the copy below; captchaAction matches the
        // action requested from reCAPTCHA.
        val createAccountRequest = CreateAccountRequest(
            identifierValue = email,
            identifierType = signUpType,
            password = password,
            captchaToken = "",
            deviceType = deviceType,
            deviceLocale = deviceLanguage,
            captchaAction = "register",
            appsFlyerId = afUserId,
            osVersion = osVersion,
            firebaseAppInstanceId = firebaseInstanceId,
            facebookEventData = facebookEventData,
            irClickId = ""
        )
        // The recaptcha token is filled into the request before it is sent
        recaptchaUseCase.invoke(RecaptchaAction.custom("register")).flatMapConcat {
            createAccountUseCase(createAccountRequest.copy(captchaToken = it.token))
        }.onStart {
            // Runs before the token is requested, so loading covers both steps.
            mutableCreateAccountPasswordState.update { it.copy(isLoading = true) }
        }.onCompletion {
            // Sits before catch, so it runs on success and on failure, clearing loading before any
            // error state is emitted.
            mutableCreateAccountPasswordState.update { it.copy(isLoading = false) }
        }.catch {
            // Replaces the whole state, so isSuccess and isLoading are false next to the resolved
            // error.
            mutableCreateAccountPasswordState.emit(
                CreateAccountPasswordUI2State(errorModel = ThrowableResolver.resolve(it))
            )
        }.onEach {
            // Runs for each result the use case emits; the fresh state also drops any earlier
            // error.
            mutableCreateAccountPasswordState.emit(
                CreateAccountPasswordUI2State(isSuccess = true)
            )
        }.launchIn(viewModelScope)
    }

    /**
     * Returns all three fields to their defaults, the same as a new CreateAccountPasswordUI2State.
     */
    fun resetState() {
        mutableCreateAccountPasswordState.update {
            it.copy(errorModel = null, isSuccess = false, isLoading = false)
        }
    }
}
