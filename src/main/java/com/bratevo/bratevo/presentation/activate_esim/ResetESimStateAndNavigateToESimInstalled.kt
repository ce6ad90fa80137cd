/*
 * Clears the view model's eSIM assignment state, then navigates to the ESIMInstalled screen.
 */
package com.bratevo.bratevo.presentation.activate_esim

import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.landing.LandingViewModel

fun resetESimStateAndNavigateToESimInstalled(
    landingViewModel: LandingViewModel,
    navController : NavController,
){
    landingViewModel.resetAssignESimState()
    // launchSingleTop is not set here, so repeated calls push duplicate entries onto the back
    // stack.
    navController.navigate(Screens.ESIMInstalled)
}
