/*
 * Same landing navigation as navigateToLanding10, so an existing landing entry on top is reused.
 */
package com.bratevo.bratevo.presentation.activate_esim

import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screens

internal suspend fun navigateToLanding11(navController: NavController) {
    navController.navigate(route = Screens.Landing) {
        launchSingleTop = true
    }
}
