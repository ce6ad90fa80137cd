/*
 * Returns to the previous destination by popping the NavController back stack.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.overview_referral

import androidx.navigation.NavController

suspend fun navigateBack(navController: NavController) {
    // The Boolean result, false when nothing could be popped, is ignored.
    navController.popBackStack()
}
