/*
 * Wraps a NavController so one suspend call navigates to the eSIM activation screen route.
 */
package com.bratevo.bratevo.presentation.new_onboarding.esim_activation

import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screen

class ActivationNewNavigation(private val navController: NavController) {
    suspend operator fun invoke(){
        navController.navigate(Screen.ESimActivationNewScreen.route)
    }
}
