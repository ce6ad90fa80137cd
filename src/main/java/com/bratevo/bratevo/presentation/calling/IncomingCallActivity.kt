/*
 * Shows incoming and in-progress calls over the lock screen in a two-screen Compose navigation
 * graph that starts on the incoming-call screen. Call state comes from flows on the view model's
 * linphoneManager. Effects keyed on those flows move between screens and close the task once the
 * call ends. An "action" extra, read in onCreate and again in onNewIntent, is held in Compose
 * state so an answer request still works while the activity is open.
 */
package com.bratevo.bratevo.presentation.calling

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.landing.calls_v3.CallsV3ViewModel
import com.bratevo.bratevo.ui.theme.BratevoMobileTheme
import dagger.hilt.android.AndroidEntryPoint
import org.linphone.core.Call

@AndroidEntryPoint
class IncomingCallActivity : Hilt_IncomingCallActivity() {

    private val activityViewModel by viewModels<CallsV3ViewModel>()
    /**
     * This is Compose state rather than a plain field, so an assignment from onNewIntent restarts
     * the effect keyed on it. An empty string means no action is pending.
     */
    private var pendingAction by mutableStateOf("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyShowOnLockScreen()

        pendingAction = intent?.getStringExtra("action") ?: ""

        setContent {
            BratevoMobileTheme(userLocale = activityViewModel.userLocale) {
                val innerNavController = rememberNavController()
                val callStatus by activityViewModel.linphoneManager.callStatus.collectAsStateWithLifecycle()
                val hasCall by activityViewModel.linphoneManager.hasConnectingOrActiveCall.collectAsStateWithLifecycle()
                val anyIncoming by activityViewModel.linphoneManager.isThereAnyIncomingReceived.collectAsStateWithLifecycle()

                // Both keys matter: a Released status alone does not close the screen while
                // another call is still connecting or active.
                LaunchedEffect(callStatus, hasCall) {
                    if (callStatus == Call.State.Released && !hasCall) {
                        finishAndRemoveTask()
                    }
                }

                LaunchedEffect(pendingAction) {
                    if (pendingAction == "ACTION_ANSWER") {
                        activityViewModel.linphoneManager.acceptIncomingCall()
                        // Popping the incoming-call entry first leaves the calling screen alone on
                        // the stack, so back does not return to the ringing screen.
                        innerNavController.popBackStack()
                        innerNavController.navigate(Screens.CallingScreen) {
                            launchSingleTop = true
                        }
                        // Resetting both copies makes a later identical ACTION_ANSWER a real state
                        // change that fires this effect again, which assigning the same value
                        // would not.
                        pendingAction = ""
                        activityViewModel.linphoneManager.updateAction("")
                    }
                }

                LaunchedEffect(anyIncoming) {
                    // The flag only triggers this check. The core's call list is read directly, so
                    // navigation happens only while some call is actually in IncomingReceived.
                    val hasIncoming = activityViewModel.linphoneManager.core.calls.any {
                        it.state == Call.State.IncomingReceived
                    }
                    if (hasIncoming) {
                        innerNavController.navigate(Screens.IncomingCallScreen) {
                            launchSingleTop = true
                        }
                    }
                }

                NavHost(
                    navController = innerNavController,
                    startDestination = Screens.IncomingCallScreen
                ) {
                    composable<Screens.IncomingCallScreen> {
                        IncomingCallScreen(navController = innerNavController)
                    }
                    composable<Screens.CallingScreen> {
                        CallingV3Screen(navController = innerNavController)
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        pendingAction = intent.getStringExtra("action") ?: ""
    }

    private fun applyShowOnLockScreen() {
        setShowWhenLocked(true)
        setTurnScreenOn(true)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    companion object {
        fun newIntent(context: Context, extraAction: String? = null): Intent {
            return Intent(context, IncomingCallActivity::class.java).apply {
                // NEW_TASK allows starting from a non-activity context. Together with CLEAR_TOP
                // and SINGLE_TOP, an existing instance receives onNewIntent instead of a second
                // copy being created.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                // A null or empty action adds no extra, and the activity reads that back as an
                // empty string.
                extraAction?.takeIf { it.isNotEmpty() }?.let {
                    putExtra("action", it)
                }
            }
        }
    }
}
