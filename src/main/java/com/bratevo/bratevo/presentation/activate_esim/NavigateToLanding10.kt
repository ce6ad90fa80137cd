/*
 * Opens the landing screen, reusing it when it already tops the back stack instead of adding a
 * copy.
 */
package com.bratevo.bratevo.presentation.activate_esim

import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screens

internal suspend fun navigateToLanding10(navController: NavController) {
    navController.navigate(route = Screens.Landing) {
        launchSingleTop = true
    }
}
