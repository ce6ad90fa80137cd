/*
 * Records the destinations click event name in shared state and then opens the destinations
 * screen, acting as a () -> Unit click callback.
 */
package com.bratevo.bratevo.presentation.landing.wallet

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.presentation.Screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DestinationsClickAction(
    private val coroutineScope: CoroutineScope,
    private val sendAnalyticEvent: MutableState<BratevoEventNames?>,
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        sendAnalyticEvent.value = BratevoEventNames.WALLET_LANDING_DESTINATIONS_CLICK
        // Navigation runs in the injected scope, so it happens only while that scope is active;
        // invoke itself returns at once.
        coroutineScope.launch {
            navController.navigate(Screen.DestinationsScreen.route)
        }
    }
}
