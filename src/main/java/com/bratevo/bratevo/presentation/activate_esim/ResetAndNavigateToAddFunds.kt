/*
 * Clears the landing view model's eSIM assignment state first, then opens the add-funds screen
 * with no arguments.
 */
package com.bratevo.bratevo.presentation.activate_esim

import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.landing.LandingViewModel

internal suspend fun resetAndNavigateToAddFunds(
    landingViewModel: LandingViewModel,
    navController: NavController
) {
    landingViewModel.resetAssignESimState()
    navController.navigate(Screens.AddFunds())
}
