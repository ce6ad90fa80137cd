/*
 * Acts as a no-argument click handler that launches a coroutine in the given scope to navigate to
 * the eSIM settings screen.
 */
package com.bratevo.bratevo.presentation.new_onboarding.esim_activation

import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SettingsNavigationAction(private val coroutineScope: CoroutineScope, private val navController: NavController) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            navController.navigate(Screen.ESimSettingsScreen.route)
        }
    }
}
