/*
 * Pops the top destination off the given navigation controller's back stack.
 */
package com.bratevo.bratevo.presentation.new_onboarding.esim_activation

import androidx.navigation.NavController

internal suspend fun popBackStackAction(navController: NavController) {
    navController.popBackStack()
}
