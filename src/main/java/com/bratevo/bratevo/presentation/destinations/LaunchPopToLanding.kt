/*
 * Click handler that launches a coroutine that pops every destination above the landing screen's
 * route.
 */
package com.bratevo.bratevo.presentation.destinations

import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchPopToLanding(private val coroutineScope: CoroutineScope, private val navController: NavController) : () -> Unit {

    override fun invoke() {
        coroutineScope.launch {
            // Because inclusive is false, the landing screen stays on top; if that route is not on
            // the stack, nothing is popped.
            navController.popBackStack(Screen.LandingScreen.route, inclusive = false)
        }
    }
}
