/*
 * Pops the current destination off the given NavController's back stack.
 */
package com.bratevo.bratevo.presentation.new_onboarding.esim_activation

import androidx.navigation.NavController

internal suspend fun popBackStack_Job(navController: NavController) {
    navController.popBackStack()
}
