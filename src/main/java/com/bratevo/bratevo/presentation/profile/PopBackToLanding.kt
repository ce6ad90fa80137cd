/*
 * Pops every entry above the landing screen. Landing itself stays (inclusive is false), and the
 * popped entries' state is not saved.
 */
package com.bratevo.bratevo.presentation.profile

import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screen

class PopBackToLanding(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack(Screen.LandingScreen.route, false, false)
    }
}
