/*
 * Handles the get-free-credits tap: it records the wallet landing click in shared state, then in
 * one coroutine sends a separate invite-friends event through the view model and opens the invite
 * friends screen.
 */
package com.bratevo.bratevo.presentation.landing.wallet

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.presentation.Screen
import com.bratevo.bratevo.presentation.landing.LandingViewModel

import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FreeCreditsClickAction(
    private val coroutineScope: CoroutineScope,
    private val sendAnalyticEvent: MutableState<BratevoEventNames?>,
    private val viewModel: LandingViewModel,
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        sendAnalyticEvent.value = BratevoEventNames.WALLET_LANDING_GET_FREE_CREDITS_CLICK
        coroutineScope.launch {
            // The invite-friends event carries an empty property map and the PostToAppsFlyer
            // frequency.
            viewModel.sendAnalyticsEvent(
                BratevoEventNames.INVITE_FRIENDS,
                HashMap<String, Any>(),
                EventFrequency.PostToAppsFlyer
            )
            // Runs only after sendAnalyticsEvent returns, since both steps are sequential in the
            // same coroutine; if that call throws, navigation is skipped.
            navController.navigate(Screen.InviteFriendsScreen.route)
        }
    }
}
