/*
 * Clears the landing view model's eSIM assignment state and opens the landing screen.
 */
package com.bratevo.bratevo.presentation.activate_esim

import androidx.navigation.NavController

import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.landing.LandingViewModel

import kotlinx.coroutines.CoroutineScope

internal class ResetAndNavigateToLanding(
    private val landingViewModel: LandingViewModel,
    private val navController: NavController
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        landingViewModel.resetAssignESimState()
        navController.navigate(Screens.Landing) {
            // Avoids pushing a second landing entry when one is already on top of the back stack.
            launchSingleTop = true
        }
    }
}
