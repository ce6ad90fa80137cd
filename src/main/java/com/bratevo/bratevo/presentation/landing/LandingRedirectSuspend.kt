/*
 * Suspending action that navigates to the landing screen route, so callers must invoke it from a
 * coroutine.
 */
package com.bratevo.bratevo.presentation.landing

import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screen

class LandingRedirectSuspend(
    private val navController: NavController,
) {
    suspend operator fun invoke() {
        navController.navigate(Screen.LandingScreen.route)
    }
}
