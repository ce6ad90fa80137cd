/*
 * Pushes the one-time setup destination onto the back stack, so navigating back returns to the
 * current screen.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.overview_referral

import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screen

suspend fun navigateToOneTimeSetupScreen(navController: NavController) {
    navController.navigate(
        route = Screen.OneTimeSetupScreen.route
    )
}
