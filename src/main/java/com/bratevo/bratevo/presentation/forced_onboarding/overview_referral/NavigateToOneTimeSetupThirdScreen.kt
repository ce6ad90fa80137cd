/*
 * Pushes the third one-time setup destination onto the back stack, using its route string from
 * Screen.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.overview_referral

import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screen

suspend fun navigateToOneTimeSetupThirdScreen(navController: NavController) {
    navController.navigate(
        route = Screen.OneTimeSetupThirdScreen.route,

        )
}
