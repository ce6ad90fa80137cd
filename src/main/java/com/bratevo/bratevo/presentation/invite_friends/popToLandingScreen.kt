/*
 * Pops the back stack to the landing screen.
 */
package com.bratevo.bratevo.presentation.invite_friends

import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screen

internal suspend fun popToLandingScreen(navController: NavController) {
    // Passing false as inclusive keeps the landing screen on top. Passing false as saveState
    // discards the popped entries' state. If the route is not on the stack, nothing is popped.
    navController.popBackStack(Screen.LandingScreen.route, false, false)
}
