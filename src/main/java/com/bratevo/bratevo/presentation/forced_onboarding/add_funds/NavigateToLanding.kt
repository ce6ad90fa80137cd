/*
 * Suspend action that sends the given controller to the landing screen route, so it must be called
 * from a coroutine.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.add_funds

import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screen

class NavigateToLanding(private val navController: NavController) {
    suspend operator fun invoke() {
        navController.navigate(Screen.LandingScreen.route)
    }
}
