/*
 * Click handler for the eSIM activation entry: it stores the welcome-click event name in the
 * shared analytics state, then navigates to the activation code location screen inside a coroutine
 * launched in the supplied scope.
 */
package com.bratevo.bratevo.presentation.landing.wallet

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.presentation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActivationCodeLocationAction(
    private val coroutineScope: CoroutineScope,
    private val sendAnalyticEvent: MutableState<BratevoEventNames?>,
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        // Set synchronously, before the navigation coroutine is launched.
        sendAnalyticEvent.value = BratevoEventNames.WALLET_LANDING_ACTIVATE_E_SIM_WELCOME_CLICK
        coroutineScope.launch {
            navController.navigate(Screen.ActivationCodeLocationScreen.route)
        }
    }
}
