/*
 * Opens the incoming call screen when the linphone core has a call in the IncomingReceived state,
 * and does nothing when there is no such call.
 */
package com.bratevo.bratevo

import androidx.navigation.NavHostController
import com.bratevo.bratevo.presentation.Screens
import org.linphone.core.Call

internal suspend fun navigateToIncomingCall(
    activity: MainActivity,
    navController: NavHostController,
) {
    activity.activityViewModel
        .linphoneManager
        .core
        .calls
        .forEach {
            if (it.state == Call.State.IncomingReceived) {
                navController.navigate(Screens.IncomingCallScreen)
                // Navigate only once, even if several calls are incoming.
                return
            }
        }
}
