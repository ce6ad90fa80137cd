/*
 * Loads the referral code and exposes its progress as Compose state for the screen.
 * getReferralCode collects the use case's flow in viewModelScope and replaces the whole
 * GetReferralCodeState on each emission, so loading, response and error are never set together.
 * resetGetReferralCodeState returns the state to its idle defaults.
 */
package com.bratevo.bratevo.presentation.invite_friends

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.domain.usecase.referral_code.GetReferralCodeUseCase
import com.bratevo.bratevo.presentation.BaseViewModel
import com.bratevo.bratevo.presentation.common.DeviceManager
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import com.bratevo.bratevo.presentation.common.TokenManager

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class InviteFriendsViewModel @Inject constructor(
    private val getReferralCodeUseCase: GetReferralCodeUseCase,
    private val tokenManager: TokenManager,
    val deviceManager: DeviceManager,
    val remoteConfigManager: RemoteConfigManager
): BaseViewModel(tokenManager) {

    /**
     * Only this class can write the state; the UI reads it through the read-only State below.
     */
    private val _getReferralCodeState = mutableStateOf(GetReferralCodeState())
    val getReferralCodeState: State<GetReferralCodeState> = _getReferralCodeState

    /**
     * Passes the remote config manager's fetch status flow through unchanged.
     */
    val fetchingStatus: StateFlow<RemoteConfigManager.FetchStatus> = remoteConfigManager.fetchingStatus

    fun getReferralCode() {
        // The token is sent with a Bearer prefix. Each call starts another collection that lives
        // until viewModelScope is cancelled.
        getReferralCodeUseCase.invokeGetReferralCode("Bearer ${getApiToken()}").onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    // A new state object drops any earlier response or error while loading.
                    _getReferralCodeState.value = GetReferralCodeState(isLoading = true)
                }

                is Resource.Success -> {
                    _getReferralCodeState.value = GetReferralCodeState(getReferralCodeResponse = result.data)
                }

                is Resource.Error -> {
                    // Falls back to a generic message when the error carries none.
                    _getReferralCodeState.value = GetReferralCodeState(
                        error = result.message ?: "An unexpected error occurred."
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    fun resetGetReferralCodeState() {
        _getReferralCodeState.value = GetReferralCodeState()
    }

    fun getToken(): String {
        return tokenManager.token ?: ""
    }

    fun deleteToken() {
        tokenManager.deleteToken()
    }
}
