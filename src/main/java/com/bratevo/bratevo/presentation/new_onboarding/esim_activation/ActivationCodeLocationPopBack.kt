/*
 * Returns to the previous destination by popping the given controller's back stack.
 */
package com.bratevo.bratevo.presentation.new_onboarding.esim_activation

import androidx.navigation.NavController

internal fun popBackFromActivationCodeLocation(navController: NavController) {
    navController.popBackStack()
}
