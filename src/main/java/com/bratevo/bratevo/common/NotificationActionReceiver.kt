/*
 * Handles the reject and answer buttons of the incoming-call notification. Both paths first stop
 * CallNotificationService. Reject then asks BratevoLinphoneManager to decline the call. Answer
 * opens IncomingCallActivity on a locked device or MainActivity otherwise, each tagged with the
 * ACTION_ANSWER action.
 */
package com.bratevo.bratevo.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.ContextCompat

import com.bratevo.bratevo.MainActivity
import com.bratevo.bratevo.presentation.calling.IncomingCallActivity
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import com.bratevo.bratevo.presentation.push_notification.CallNotificationService

import dagger.hilt.android.AndroidEntryPoint

import jakarta.inject.Inject

@AndroidEntryPoint
class NotificationActionReceiver : Hilt_NotificationActionReceiver() {

    @Inject
    lateinit var bratevoLinphoneManager: BratevoLinphoneManager

    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt base receiver performs field injection here, so bratevoLinphoneManager must not
        // be used before this call.
        super.onReceive(context, intent)
        when (intent.action) {
            "ACTION_REJECT" -> {
                context.stopService(Intent(context, CallNotificationService::class.java))
                bratevoLinphoneManager.declineIncomingCallAndRestoreUi()
            }
            "ACTION_ANSWER" -> {
                context.stopService(Intent(context, CallNotificationService::class.java))
                val activityIntent = if (context.isDeviceLocked()) {
                    IncomingCallActivity.newIntent(context, "ACTION_ANSWER").apply {
                        // The timestamp gives each launch a distinct data URI, so the intent does
                        // not compare equal to an earlier one.
                        data = Uri.parse("bratevo://launch_lock/${System.currentTimeMillis()}")
                    }
                } else {
                    Intent(context, MainActivity::class.java).apply {
                        // NEW_TASK is required when starting an activity from a receiver's
                        // context; CLEAR_TOP removes activities above an existing MainActivity.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                        putExtra("action", "ACTION_ANSWER")
                        data = Uri.parse("bratevo://launch/${System.currentTimeMillis()}")
                    }
                }
                ContextCompat.startActivity(context, activityIntent, null)
            }
        }
    }
}
