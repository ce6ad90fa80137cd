/*
 * Clears the landing view model's eSIM assignment state, then navigates to the eSIM-installed
 * screen.
 */
package com.bratevo.bratevo.presentation.activate_esim

import androidx.navigation.NavController

import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.landing.LandingViewModel

import kotlinx.coroutines.CoroutineScope

internal class NavigateToEsimInstalled(
    private val landingViewModel: LandingViewModel,
    private val navController: NavController
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The reset runs before navigate, so the state is cleared before the destination changes.
        landingViewModel.resetAssignESimState()
        navController.navigate(Screens.ESIMInstalled)
    }
}
