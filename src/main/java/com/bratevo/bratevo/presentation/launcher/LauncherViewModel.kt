/*
 * Backs the launcher screen by exposing Hilt-injected managers, the stored token, the
 * remote-config Intercom switch and a shared unread count. It also sends the screen's click
 * events. The click helpers in this package call its event senders and reach its public
 * sharedPreferencesManager directly, so sending the event and saving the first-launch flag happen
 * outside the view model.
 */
package com.bratevo.bratevo.presentation.launcher

import androidx.lifecycle.ViewModel

import com.bratevo.bratevo.BratevoApplication
import com.bratevo.bratevo.common.DeeplinkManager
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import com.bratevo.bratevo.presentation.common.TokenManager

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class LauncherViewModel @Inject constructor(
    private val tokenManager: TokenManager,
    val sharedPreferencesManager: SharedPreferencesManager,
    val remoteConfigManager: RemoteConfigManager,
    val deeplinkManager: DeeplinkManager,
    val appEventTracker: AppEventTracker
) : ViewModel() {

    /**
     * This points at the flow held on BratevoApplication rather than a per-screen copy, so every
     * collector sees the same count.
     */
    val intercomUnreadCount: StateFlow<Int> = BratevoApplication.intercomUnreadCount

    fun getToken(): String? {
        return tokenManager.getToken()
    }

    fun isIntercomEnabled(): Boolean {
        return remoteConfigManager.isIntercomEnabled()
    }

    /**
     * Each sender posts one fixed event name with an empty property map under the PostToMixpanel
     * frequency.
     */
    fun sendCreateAccountClickedEvent() {
        appEventTracker.sendEvent(
            BratevoEventNames.MP_CLICKED_CREATE_NEW_ACCOUNT,
            HashMap(),
            EventFrequency.PostToMixpanel
        )
    }

    fun sendLoginClickedEvent() {
        appEventTracker.sendEvent(
            BratevoEventNames.MP_CLICKED_LOGIN,
            HashMap(),
            EventFrequency.PostToMixpanel
        )
    }

    fun sendSeeDataPricesMixPanelEvent() {
        appEventTracker.sendEvent(
            BratevoEventNames.MP_CLICKED_SEE_PRICES,
            HashMap(),
            EventFrequency.PostToMixpanel
        )
    }
}
