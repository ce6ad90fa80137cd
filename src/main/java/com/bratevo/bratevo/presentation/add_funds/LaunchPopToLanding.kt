/*
 * Zero-argument click callback: each call launches a coroutine in the held scope that runs
 * PopToLandingAction.
 */
package com.bratevo.bratevo.presentation.add_funds

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchPopToLanding(
    private val coroutineScope: CoroutineScope,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        // The launched block receives the scope but does not use it.
        coroutineScope.launch(block = PopToLandingAction(navController))
    }
}
