/*
 * Handles a tap on the wallet landing's activate-eSIM footer as a plain () -> Unit, so it can be
 * passed wherever a no-argument click callback is expected.
 */
package com.bratevo.bratevo.presentation.landing.wallet

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.presentation.Screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActivateESimFooterClickAction(
    private val coroutineScope: CoroutineScope,
    private val sendAnalyticEvent: MutableState<BratevoEventNames?>,
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        // The event name is written synchronously, before the navigation coroutine is even
        // launched.
        sendAnalyticEvent.value =
            BratevoEventNames.WALLET_LANDING_ACTIVATE_E_SIM_FOOTER_CLICK
        coroutineScope.launch {
            navController.navigate(Screen.ActivationCodeLocationScreen.route)
        }
    }
}
