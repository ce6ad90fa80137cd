/*
 * Runs the same two steps as resetESimStateAndPopBack: clear the assignment state, then pop one
 * back-stack entry.
 */
package com.bratevo.bratevo.presentation.activate_esim

import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.landing.LandingViewModel

fun resetESimStateAndPopBackFromCallback(
    landingViewModel: LandingViewModel,
    navController : NavController,
){
    // The state is reset even when the pop below has nothing to remove.
    landingViewModel.resetAssignESimState()
    navController.popBackStack()
}
