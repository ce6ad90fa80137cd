/*
 * Publishes the eSIM settings click event name through shared state and navigates to the eSIM
 * settings route, with the same shape as the other wallet landing click actions.
 */
package com.bratevo.bratevo.presentation.landing.wallet

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.presentation.Screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ESimSettingsClickAction(
    private val coroutineScope: CoroutineScope,
    private val sendAnalyticEvent: MutableState<BratevoEventNames?>,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        // The state holds only the last event name written to it.
        sendAnalyticEvent.value = BratevoEventNames.WALLET_LANDING_E_SIM_SETTINGS_CLICK
        coroutineScope.launch {
            navController.navigate(Screen.ESimSettingsScreen.route)
        }
    }
}
