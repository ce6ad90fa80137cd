/*
 * Pushes the eSIM-not-available info screen onto the navigation controller's back stack.
 */
package com.bratevo.bratevo.presentation.activate_esim

import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screens

internal suspend fun navigateToEsimNotAvailableInfo(
    navController: NavController
) {
    navController.navigate(route = Screens.ESIMNotAvailableInfo)
}
