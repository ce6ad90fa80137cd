/*
 * Navigates to landing as single-top, so repeated calls while landing is on top add no duplicate.
 */
package com.bratevo.bratevo.presentation.activate_esim

import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screens

internal suspend fun navigateToLanding15(navController: NavController) {
    navController.navigate(route = Screens.Landing) {
        launchSingleTop = true
    }
}
