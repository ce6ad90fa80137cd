/*
 * Clears the view model's eSIM assignment state, then navigates to the Landing screen.
 */
package com.bratevo.bratevo.presentation.activate_esim

import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.landing.LandingViewModel

fun resetESimStateAndNavigateToLanding(
    landingViewModel: LandingViewModel,
    navController : NavController,
){
    landingViewModel.resetAssignESimState()
    navController.navigate(Screens.Landing) {
        // If Landing is already at the top of the stack, it is reused instead of a second copy
        // being pushed.
        launchSingleTop = true
    }
}
