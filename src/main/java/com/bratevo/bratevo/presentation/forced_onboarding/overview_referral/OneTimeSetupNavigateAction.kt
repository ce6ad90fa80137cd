/*
 * Suspend callable that navigates to the second one-time-setup screen by its route.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.overview_referral

import androidx.navigation.NavController

import com.bratevo.bratevo.presentation.Screen

import kotlinx.coroutines.CoroutineScope

private class OneTimeSetupNavigateAction(private val navController: NavController) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is never used; navigation runs in the caller's context.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        navController.navigate(Screen.OneTimeSetupSecondScreen.route)
    }
}
