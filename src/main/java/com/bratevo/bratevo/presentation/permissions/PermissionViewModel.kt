/*
 * Forwards permission-state changes from the UI to PermissionManager, each on its own coroutine in
 * viewModelScope, and gets analytics support from AnalyticsBaseViewModel through the injected
 * tracker.
 */
package com.bratevo.bratevo.presentation.permissions

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.PermissionManager
import com.bratevo.bratevo.presentation.common.PermissionState
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PermissionViewModel @Inject constructor(
    val permissionManager: PermissionManager,
    val sharedPreferencesManager: SharedPreferencesManager,
    appEventTracker: AppEventTracker
) : AnalyticsBaseViewModel(appEventTracker) {

    /**
     * Returns at once without waiting for the update, which runs in viewModelScope and is
     * cancelled if the ViewModel is cleared before it completes.
     */
    fun updateNotificationPermission(state: PermissionState) {
        viewModelScope.launch {
            permissionManager.updateNotificationPermissionState(state)
        }
    }

    /**
     * Follows the same pattern as the notification update, but for the location permission.
     */
    fun updateLocationPermission(state: PermissionState) {
        viewModelScope.launch {
            permissionManager.updateLocationPermissionState(state)
        }
    }

    fun updateMicPermission(state: PermissionState) {
        viewModelScope.launch {
            permissionManager.updateMicPermissionState(state)
        }
    }
}
