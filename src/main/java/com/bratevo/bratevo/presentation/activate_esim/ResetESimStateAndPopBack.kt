/*
 * Clears the eSIM assignment state, then pops the top entry off the back stack.
 */
package com.bratevo.bratevo.presentation.activate_esim

import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.landing.LandingViewModel

fun resetESimStateAndPopBack(
    landingViewModel: LandingViewModel,
    navController : NavController,
){
    landingViewModel.resetAssignESimState()
    // Returns false when nothing can be popped, and that result is not used.
    navController.popBackStack()
}
