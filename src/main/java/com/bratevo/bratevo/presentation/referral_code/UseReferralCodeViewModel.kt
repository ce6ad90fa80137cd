/*
 * Tracks the result of submitting a referral code. submitReferralCode builds a request body, sends
 * it with a bearer token through the use case, and maps each emitted Resource into a brand-new
 * SubmitReferralCodeState exposed as Compose State. Because Loading, Success and Error each
 * replace the whole state object, no field from an earlier emission survives into the next.
 * resetSubmitReferralCodeState puts the default state back, for example after the UI has reacted
 * to a result. The remote config fetch status is passed through unchanged, and the token helpers
 * delegate to TokenManager.
 */
package com.bratevo.bratevo.presentation.referral_code

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.data.remote.dto.referral_code.SubmitReferralCodeRequestBodyModel
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.referral_code.PostSubmitReferralCodeUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.DeviceManager
import com.bratevo.bratevo.presentation.common.ReCaptchaManager
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import com.bratevo.bratevo.presentation.common.TokenManager
import com.bratevo.bratevo.presentation.forced_onboarding.SubmitReferralCodeState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class UseReferralCodeViewModel @Inject constructor(
    private val postSubmitReferralCodeUseCase: PostSubmitReferralCodeUseCase,
    private val tokenManager: TokenManager,
    val deviceManager: DeviceManager,
    val remoteConfigManager: RemoteConfigManager,
    val reCaptchaManager: ReCaptchaManager,
    appEventTracker: AppEventTracker,
    ) : AnalyticsBaseViewModel(tokenManager,appEventTracker) {
    /**
     * This is the only writable copy of the submit state; the UI reads it through the read-only
     * State below.
     */
    private val _submitReferralCodeState = mutableStateOf(SubmitReferralCodeState())
    val submitReferralCodeState: State<SubmitReferralCodeState> = _submitReferralCodeState
    val fetchingStatus: StateFlow<RemoteConfigManager.FetchStatus> = remoteConfigManager.fetchingStatus

    fun submitReferralCode(code: String, deviceId: String, deviceType: String, captchaToken: String, captchaAction: String) {
        // apiToken is read once, when the call is made. Each call starts its own collection in
        // viewModelScope without cancelling earlier ones, so whichever flow emits last decides the
        // state.
        postSubmitReferralCodeUseCase.invokeSubmitReferralCode("Bearer ${apiToken}", SubmitReferralCodeRequestBodyModel(code,deviceId,deviceType,captchaToken, captchaAction)).onEach { result ->
            when (result) {
                is Resource.Loading<*> -> _submitReferralCodeState.value = SubmitReferralCodeState(isLoading = true)
                is Resource.Success<*> -> {
                    _submitReferralCodeState.value =
                        SubmitReferralCodeState(data = result.data)
                }
                is Resource.Error<*> -> {
                    // If the error carries no message and no status code, the state becomes error
                    // "An unexpected error occurred." with errorStatusCode -1.
                    val message = result.message ?: "An unexpected error occurred."
                    val statusCode = result.statusCode ?: -1
                    _submitReferralCodeState.value =
                        SubmitReferralCodeState(
                            error = message,
                            errorStatusCode = statusCode
                        )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Resetting clears any data, error and loading flag at once.
     */
    fun resetSubmitReferralCodeState() {
        _submitReferralCodeState.value = SubmitReferralCodeState()
    }
    fun getToken(): String {
        // A missing token is returned as an empty string, never null.
        return tokenManager.getToken() ?: ""
    }
    fun deleteToken() {
        tokenManager.deleteToken()
    }
}
