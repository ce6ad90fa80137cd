/*
 * Pops the top navigation entry in a coroutine launched in this scope, so the call returns without
 * waiting.
 */
package com.bratevo.bratevo.presentation.new_onboarding.settings_configuration

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// move back stack 1 step back
fun CoroutineScope.popBackStackAction (navController: NavController) {
    launch {
        navController.popBackStack()
    }
}
