/*
 * Clears the landing view model's eSIM assignment state, then returns to the previous destination
 * by popping the current back stack entry.
 */
package com.bratevo.bratevo.presentation.activate_esim

import androidx.navigation.NavController

import com.bratevo.bratevo.presentation.landing.LandingViewModel

import kotlinx.coroutines.CoroutineScope

internal class ResetAndPopBackStack(
    private val landingViewModel: LandingViewModel,
    private val navController: NavController
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        landingViewModel.resetAssignESimState()
        navController.popBackStack()
    }
}
