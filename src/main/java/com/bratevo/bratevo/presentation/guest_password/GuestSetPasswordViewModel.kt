/*
 * Sends a guest's email, old and new password, and device details to the set-password use case,
 * and exposes the outcome as a StateFlow. Each setPassword call starts its own collection in
 * viewModelScope: the loading flag is set on start and cleared on completion. A failure replaces
 * the state with a resolved error, and every emitted value replaces it with isNeedLogin true.
 * resetState returns all three fields to their defaults.
 */
package com.bratevo.bratevo.presentation.guest_password

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.data.remote.request.GuestSetPasswordRequest
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.login.GuestSetPasswordUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.DeviceManager
import dagger.hilt.android.lifecycle.HiltViewModel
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
class GuestSetPasswordViewModel @Inject constructor(
    private val setPasswordUseCase: GuestSetPasswordUseCase,
    private val deviceManager: DeviceManager,
    appEventTracker: AppEventTracker,
) : AnalyticsBaseViewModel(appEventTracker) {

    private val _mainState: MutableStateFlow<GuestSetPasswordState> =
        MutableStateFlow(GuestSetPasswordState())
    val mainState: StateFlow<GuestSetPasswordState> get() = _mainState

    fun setPassword(
        email: String,
        password: String,
        oldPassword: String,
        guestToken: String,
    ) {
        // Device details are read from DeviceManager on every call, and irClickId is always sent
        // empty.
        val request = GuestSetPasswordRequest(
            username = email,
            password = password,
            oldPassword = oldPassword,
            deviceType = deviceManager.getDeviceType(),
            appVersion = deviceManager.getAppVersion(),
            deviceId = deviceManager.getDeviceId(),
            deviceModelName = deviceManager.getDeviceModelName(),
            deviceProductName = deviceManager.getDeviceProductName(),
            userAssignedDeviceName = deviceManager.userAssignedDeviceName,
            osVersion = deviceManager.getOsVersion(),
            pushNotificationToken = deviceManager.getPushNotificationToken(),
            irClickId = ""
        )
        // Earlier runs are not cancelled, so overlapping calls each update the same state. catch
        // sits below onCompletion and above onEach, so on failure the loading flag is cleared
        // before the error state is written. catch does not see exceptions thrown inside onEach.
        setPasswordUseCase(guestToken, request)
            .onStart { _mainState.update { it.copy(isLoading = true) } }
            .onCompletion { _mainState.update { it.copy(isLoading = false) } }
            .catch { e ->
                val errorModel = ThrowableResolver.resolve(e)
                // This replaces the whole state rather than copying it, so isNeedLogin resets to
                // false and isLoading stays false.
                _mainState.emit(GuestSetPasswordState(errorModel = errorModel))
            }
            .onEach {
                // If the use case emits twice, the second state equals the first, and StateFlow
                // does not re-deliver an equal value.
                _mainState.emit(
                    GuestSetPasswordState(
                        isNeedLogin = true,
                        isLoading = false,
                        errorModel = null
                    )
                )
            }.launchIn(viewModelScope)
    }

    fun resetState() {
        // The resulting state equals GuestSetPasswordState(), the same value the flow started
        // with.
        _mainState.update { it.copy(isNeedLogin = false, isLoading = false, errorModel = null) }
    }
}
