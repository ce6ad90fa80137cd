/*
 * Marks the nav host ready in the deeplink manager only when a current back stack entry exists and
 * is at least STARTED.
 */
package com.bratevo.bratevo

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController

fun setNavHostReadyIfStarted(navController: NavHostController, activity: MainActivity) {
    navController.currentBackStackEntry?.lifecycle?.currentState?.let { currentState ->
        if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
            activity.activityViewModel.deeplinkManager.setNavHostReady()
        }
    }
}
