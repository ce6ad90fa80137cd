/*
 * Turns the calls tab state's event into navigation. A top call card tap opens either the incoming
 * call screen or the calling screen. A ready deeplink is passed back to the calls view model as an
 * intent. A deeplink that has finished opens the calling screen.
 */
package com.bratevo.bratevo

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.landing.calls_v3.CallTabEvent
import com.bratevo.bratevo.presentation.landing.calls_v3.CallsIntent
import com.bratevo.bratevo.presentation.landing.calls_v3.CallsTabState
import org.linphone.core.Call

internal suspend fun handleCallTabEvent(
    activity: MainActivity,
    isOnCallingScreen: Boolean,
    navController: NavHostController,
    callUiState: State<CallsTabState>,
) {
    activity.callsV3ViewModel.clearEvent()
    when (callUiState.value.event) {
        CallTabEvent.OnTopCallCardClicked -> {
            if (!isOnCallingScreen) {
                val linphoneCalls = activity.activityViewModel.linphoneManager.core.calls
                // A call still ringing in IncomingReceived takes priority over an active one, so
                // the incoming screen is shown first.
                val hasIncomingCall = linphoneCalls.any { it.state == Call.State.IncomingReceived }
                if (hasIncomingCall) {
                    navController.navigate(Screens.IncomingCallScreen)
                } else {
                    // launchSingleTop stops a repeated tap from stacking another calling screen on
                    // top of the current one.
                    navController.navigate(Screens.CallingScreen) {
                        launchSingleTop = true
                    }
                }
            }
        }
        CallTabEvent.CallDeeplinkReady -> {
            activity.callsV3ViewModel.onIntent(CallsIntent.Common.OnCallDeeplinkReady)
        }
        CallTabEvent.OpenCallingAfterDeeplink -> {
            navController.navigate(Screens.CallingScreen) {
                launchSingleTop = true
            }
        }
        else -> {
            // No event to handle
        }
    }
}
