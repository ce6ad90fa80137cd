/*
 * A no-argument click handler. Each call launches a coroutine in the given scope that pops the
 * back stack down to the landing screen and keeps that screen.
 */
package com.bratevo.bratevo.presentation.new_onboarding.settings_configuration

import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SettingsLandingBackClick(
    private val coroutineScope: CoroutineScope,
    private val navController: NavController) : () -> Unit
{
    override fun invoke() {
        coroutineScope.launch {
            navController.popBackStack(
                route = Screen.LandingScreen.route, inclusive = false, saveState = false
            )
        }
    }
}
