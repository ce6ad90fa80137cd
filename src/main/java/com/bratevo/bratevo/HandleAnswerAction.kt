/*
 * Handles a pending "ACTION_ANSWER" by accepting the incoming call and replacing the current
 * screen with the calling screen, then clears the action.
 */
package com.bratevo.bratevo

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.bratevo.bratevo.presentation.Screens

internal suspend fun handleAnswerAction(
    isOnCallingScreen: Boolean,
    activity: MainActivity,
    navController: NavHostController,
    action: State<String>,
) {
    when (action.value) {
        "ACTION_ANSWER" -> {
            if (!isOnCallingScreen) {
                activity.activityViewModel.linphoneManager.acceptIncomingCall()
                navController.popBackStack()
                navController.navigate(Screens.CallingScreen) {
                    launchSingleTop = true
                }
            }
            // The action is cleared even when already on the calling screen, so it no longer reads
            // as "ACTION_ANSWER".
            activity.activityViewModel.linphoneManager.updateAction("")
        }
    }
}
