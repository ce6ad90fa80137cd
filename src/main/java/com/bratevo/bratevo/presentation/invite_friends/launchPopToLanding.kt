/*
 * Starts popToLandingScreen in a coroutine on the caller's scope and returns without waiting for
 * the navigation.
 */
package com.bratevo.bratevo.presentation.invite_friends

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun launchPopToLanding(coroutineScope: CoroutineScope, navController: NavController) {
    coroutineScope.launch {
        popToLandingScreen(navController)
    }
}
