/*
 * Suspend block for launch that returns navigation to the landing screen's route.
 */
package com.bratevo.bratevo.presentation.add_funds

import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screen
import kotlinx.coroutines.CoroutineScope

class PopToLandingAction(private val navController: NavController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With inclusive false the landing entry stays on the stack, and with saveState false the
        // popped entries' state is not saved.
        navController.popBackStack(Screen.LandingScreen.route, false, false)
    }
}
