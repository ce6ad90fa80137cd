/*
 * Click handler for adding funds: it writes the add-funds click event into the shared analytics
 * state and navigates to the add-funds screen, both inside one coroutine launched in the given
 * scope.
 */
package com.bratevo.bratevo.presentation.landing.wallet

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.presentation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AddFundsAction(
    private val coroutineScope: CoroutineScope,
    private val navController: NavController,
    private val sendAnalyticEvent: MutableState<BratevoEventNames?>
) : Function0<Unit> {
    override fun invoke() {
        coroutineScope.launch {
            // The event is written only when this coroutine runs, so nothing is recorded if the
            // scope is already cancelled.
            sendAnalyticEvent.value = BratevoEventNames.WALLET_LANDING_ADD_FUNDS_CLICK
            navController.navigate(Screen.AddFundsScreen.route)
        }
    }
}
