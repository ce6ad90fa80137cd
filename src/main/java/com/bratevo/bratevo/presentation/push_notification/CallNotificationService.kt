/*
 * Runs as a foreground service that shows the incoming-call notification while a call rings.
 * onStartCommand reads the caller name and number from the start intent, builds the notification
 * and promotes the service to the foreground under the fixed NOTIFICATION_ID. onDestroy cancels
 * that same id, so stopping the service removes the notification. The notification offers reject
 * (a broadcast to NotificationActionReceiver), answer (IncomingCallActivity when the device is
 * locked, MainActivity otherwise) and a full-screen IncomingCallActivity, each through its own
 * PendingIntent. Android 14 and later use the platform CallStyle, and older versions use the
 * compat builder with the same content.
 */
package com.bratevo.bratevo.presentation.push_notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Person
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import com.bratevo.bratevo.MainActivity
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.NotificationActionReceiver
import com.bratevo.bratevo.common.isDeviceLocked
import com.bratevo.bratevo.presentation.calling.IncomingCallActivity
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import dagger.hilt.android.AndroidEntryPoint
import jakarta.inject.Inject

@AndroidEntryPoint
class CallNotificationService : Hilt_CallNotificationService() {
    companion object {
        /**
         * This fixed id is shared by startForeground, notify and cancel, so the service shows at
         * most one call notification.
         */
        const val NOTIFICATION_ID = 9999
    }

    @Inject
    lateinit var bratevoLinphoneManager: BratevoLinphoneManager

    /**
     * Binding is refused. The service is driven only through start intents.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or a missing extra yields null here, and createCallNotification then falls
        // back to another title.
        val callerName = intent?.getStringExtra("callerName")
        // The key spelling "callerphoneNumber" must match the sender and the extras written into
        // the answer and full-screen intents.
        val callerPhone = intent?.getStringExtra("callerphoneNumber")
        val notification = createCallNotification(this, callerName, callerPhone)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Q and later the phone-call foreground service type is passed explicitly.
            startForeground(
                NOTIFICATION_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL
            )
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Posting again with the same id updates the foreground notification in place rather than
        // adding a second one.
        notificationManager.notify(NOTIFICATION_ID, notification)
        // START_NOT_STICKY keeps the system from restarting the service with a null intent after
        // the process is killed, so no call notification is shown without a call.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // CANCEL EXISTING NOTIFICATION
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Cancelling the fixed id removes the call notification when the service is stopped.
        notificationManager.cancel(NOTIFICATION_ID)
    }


    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun createCallNotification(
        context: Context,
        callerName: String?,
        callerPhoneNumber: String?
    ): Notification {
        // Create a NotificationManager instance
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Create a notification channel for incoming calls
        if (notificationManager.getNotificationChannel("call_channel") == null) {
            // The channel is created only when absent. After that, Android keeps its stored
            // importance, Do Not Disturb and lock screen settings, so edits here do not reach
            // existing installs unless the channel is deleted.
            val callChannel =
                NotificationChannel(
                    "call_channel",
                    "Incoming Calls",
                    NotificationManager.IMPORTANCE_HIGH
                )
            callChannel.description = "VoIP incoming call notifications"
            callChannel.setBypassDnd(true) // Allow the notification to bypass Do Not Disturb

            callChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

            notificationManager.createNotificationChannel(callChannel)
        }


        // Masking keeps the low 31 bits of the time, which gives a non-negative Int: for example,
        // 0x100000005 ms gives 5. This value only makes request codes and data URIs unique per
        // notification and is separate from NOTIFICATION_ID.
        val notificationId = (System.currentTimeMillis() and 0x7FFFFFFF).toInt()

        // Prepare notification content
        val title = callerName ?: callerPhoneNumber ?: "Incoming Call"

        // Check device lock status once
        val isDeviceLocked = context.isDeviceLocked()

        // Create reject action intent
        val rejectIntent = Intent(context, NotificationActionReceiver::class.java).apply {
            action = "ACTION_REJECT"
            // A per-notification data URI makes each intent unequal under Intent.filterEquals, so
            // PendingIntents from earlier notifications are not matched and reused.
            data = "bratevo://reject/$notificationId".toUri()
        }
        // The offsets +100 for accept, +200 for reject and +300 for full-screen keep the request
        // codes apart. FLAG_CANCEL_CURRENT cancels any matching existing PendingIntent before a
        // new one is created.
        val rejectPendingIntent = PendingIntent.getBroadcast(
            context,
            notificationId + 200,
            rejectIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Create accept action intent
        val answerIntent = if (isDeviceLocked) {
            // When the device is locked, answering opens IncomingCallActivity with ACTION_ANSWER.
            // When it is unlocked, MainActivity instead receives the action as an "action" extra.
            IncomingCallActivity.newIntent(context, "ACTION_ANSWER").apply {
                putExtra("callerName", callerName)
                putExtra("callerphoneNumber", callerPhoneNumber)
                data = "bratevo://answer_lock/$notificationId".toUri()
            }
        } else {
            Intent(context, MainActivity::class.java).apply {
                // CLEAR_TOP with SINGLE_TOP delivers the intent to a MainActivity already on top
                // of its task instead of stacking a new instance.
                flags =
                    FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP
                putExtra("action", "ACTION_ANSWER")
                putExtra("callerName", callerName)
                putExtra("callerphoneNumber", callerPhoneNumber)
                data = "bratevo://answer/$notificationId".toUri()
            }
        }
        val acceptPendingIntent = PendingIntent.getActivity(
            context,
            notificationId + 100,
            answerIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Create full screen intent
        val fullScreenIntent =
            IncomingCallActivity.newIntent(context = context, extraAction = null).apply {
                // The full-screen intent is built with a null action, so IncomingCallActivity gets
                // only the caller details and no pending answer.
                putExtra("callerName", callerName)
                putExtra("callerphoneNumber", callerPhoneNumber)
                data = "bratevo://fullscreen/$notificationId".toUri()
            }
        val fullScreenPendingIntent = PendingIntent.getActivity(
            context,
            notificationId + 300,
            fullScreenIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Build the notification using the appropriate style based on Android version
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Build notification with CallStyle (for Android 14/API 34 and above)
            val caller = Person.Builder()
                .setName(title)
                .setImportant(true)
                .build()

            // forIncomingCall takes the decline intent before the answer intent, so swapping them
            // would swap what the buttons do.
            val callStyle =
                Notification.CallStyle.forIncomingCall(caller, rejectPendingIntent, acceptPendingIntent)

            // Content text example: if the name is null and the phone is "123", the title is "123"
            // and the text is "Incoming Call". If the name is "Ann" and the phone is null, the
            // title is "Ann" and the text is null.
            Notification.Builder(context, "call_channel")
                .setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE)
                .setSmallIcon(R.drawable.bratevo_r_logo_white)
                .setContentTitle(title)
                .setContentText(if (callerName.isNullOrEmpty()) "Incoming Call" else callerPhoneNumber)
                .setCategory(Notification.CATEGORY_CALL)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setFullScreenIntent(fullScreenPendingIntent, true)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)
                .setStyle(callStyle)
                .build()
        } else {
            // Build notification with NotificationCompat (for older Android versions)
            val callerPerson = androidx.core.app.Person.Builder()
                .setName(title)
                .setImportant(true)
                .build()

            // PRIORITY_MAX only matters where channels do not exist. On channel-based versions,
            // the HIGH importance of "call_channel" governs instead.
            NotificationCompat.Builder(context, "call_channel")
                .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                .setOnlyAlertOnce(true)
                .setSmallIcon(R.drawable.bratevo_r_logo_white)
                .setContentTitle(title)
                .setContentText(if (callerName.isNullOrEmpty()) "Incoming Call" else callerPhoneNumber)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setFullScreenIntent(fullScreenPendingIntent, true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(false)
                .setOngoing(true)
                .setStyle(
                    NotificationCompat.CallStyle.forIncomingCall(
                        callerPerson,
                        rejectPendingIntent,
                        acceptPendingIntent
                    )
                )
                .build()
        }
    }
}
