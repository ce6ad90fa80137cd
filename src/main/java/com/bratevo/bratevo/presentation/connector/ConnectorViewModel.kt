/*
 * Hilt-built view model for the connector screen: it exposes device, preferences and domain
 * helpers publicly, keeps the token manager private and hands the event tracker to its analytics
 * base class.
 */
package com.bratevo.bratevo.presentation.connector

import com.bratevo.bratevo.common.DomainProvider
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.DeviceManager
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import com.bratevo.bratevo.presentation.common.TokenManager

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ConnectorViewModel @Inject constructor(
    val deviceManager: DeviceManager,
    val sharedPreferencesManager: SharedPreferencesManager,
    private val tokenManager: TokenManager,
    val domainProvider: DomainProvider,
    appEventTracker: AppEventTracker
) : AnalyticsBaseViewModel(appEventTracker = appEventTracker) {

    /**
     * Any non-empty stored token counts as logged in; its validity is not checked.
     */
    fun isUserLogin(): Boolean = tokenManager.getToken().isNotEmpty()

}
