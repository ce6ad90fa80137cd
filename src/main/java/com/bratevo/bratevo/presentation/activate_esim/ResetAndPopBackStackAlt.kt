/*
 * Does the same as ResetAndPopBackStack: it resets the landing view model's eSIM assignment state,
 * then pops the current entry off the navigation back stack.
 */
package com.bratevo.bratevo.presentation.activate_esim

import androidx.navigation.NavController

import com.bratevo.bratevo.presentation.landing.LandingViewModel

import kotlinx.coroutines.CoroutineScope

internal class ResetAndPopBackStackAlt(
    private val landingViewModel: LandingViewModel,
    private val navController: NavController
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        landingViewModel.resetAssignESimState()
        navController.popBackStack()
    }
}
