/*
 * Returns a back-click lambda; each call launches a coroutine in the given scope that runs
 * popBackStack_Job on the NavController.
 */
package com.bratevo.bratevo.presentation.new_onboarding.esim_activation

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun ESimActivationNewScreen_BackClick(
    coroutineScope: CoroutineScope,
    navController: NavController
): () -> Unit = {
    coroutineScope.launch {
        popBackStack_Job(navController)
    }
}
