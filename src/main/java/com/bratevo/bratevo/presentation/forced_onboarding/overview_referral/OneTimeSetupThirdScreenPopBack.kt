/*
 * Pops the current destination off the given controller's back stack.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.overview_referral

import androidx.navigation.NavController

suspend fun navigateBack(navController: NavController) {
    navController.popBackStack()
}
