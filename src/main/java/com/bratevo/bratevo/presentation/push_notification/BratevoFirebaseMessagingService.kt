/*
 * Receives Firebase Cloud Messaging pushes and token refreshes for the app. Each incoming message
 * is filtered in order: AppsFlyer uninstall-tracking pings are dropped, Intercom pushes go to the
 * Intercom client, and pushes with a non-empty "sip-from" key get no notification here. Any other
 * message becomes a plain notification that opens MainActivity, built from the message's
 * notification block when the data map is empty or from the "title" and "body" data keys
 * otherwise. Each new token is sent to Intercom, stored through SharedPreferencesManager and
 * passed to AppsFlyer as the uninstall token.
 */
package com.bratevo.bratevo.presentation.push_notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.bratevo.bratevo.MainActivity
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import dagger.hilt.android.AndroidEntryPoint
import io.intercom.android.sdk.push.IntercomPushClient
import jakarta.inject.Inject
import java.util.Random

@AndroidEntryPoint
class BratevoFirebaseMessagingService : Hilt_BratevoFirebaseMessagingService() {
    @Inject
    lateinit var bratevoLinphoneManager: BratevoLinphoneManager

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    private val intercomPushClient = IntercomPushClient()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val data = remoteMessage.data
        // The uninstall-tracking check runs before the Intercom check, so such a message is
        // dropped even if Intercom would accept it.
        if (data.containsKey("af-uinstall-tracking")) {
            return
        } else if (intercomPushClient.isIntercomPush(data)) {
            intercomPushClient.handlePush(application, data)
            return
        }

        // A missing "sip-from" key falls back to an empty string, so an absent key and an empty
        // value are handled the same way.
        val uri = data["sip-from"] ?: ""
        // An empty data map depends on the message carrying a notification payload, because the
        // non-null assertions below throw if it has none.
        if (uri.isNotEmpty()) {
            // SIP call pushes get no notification here
        } else if (data.isEmpty()) {
            // IF DATA EMPTY GENERATE NOTIFICATION
            showNotification(remoteMessage.notification!!.title, remoteMessage.notification!!.body)

        } else {
            // IF DATA EXIST GENERATE NOTIFICATION
            showNotificationWithData(data)
        }
    }

    private fun showNotificationWithData(data: Map<String, String>) {
        // Missing "title" or "body" keys reach the builder as null.
        showNotification(data["title"], data["body"])
    }

    private fun showNotification(title: String?, body: String?) {
        val mNotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val intent = Intent(this, MainActivity::class.java)

        intent.apply {
            // NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task and clears any
            // activities already in that task.
            flags = FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK
        }
        val pendingIntent: PendingIntent
        pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val notificationChannel = NotificationChannel(
            "bratevo.bratevo.service.test", "Notification",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationChannel.description = "Bratevo"
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = ContextCompat.getColor(
            this,
            R.color.bratevoPrimaryColor
        )
        // Android lets a channel be created again on every notification: for an existing id it
        // keeps the stored settings and updates only the name and description.
        mNotificationManager.createNotificationChannel(notificationChannel)

        // The builder's channel id must match the channel created above, or Android 8 and later
        // will not show the notification.
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(
                this,
                "bratevo.bratevo.service.test"
            )

        notificationBuilder
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.drawable.bratevo_r_logo_white)
            .setColor(
                ContextCompat.getColor(
                    this,
                    R.color.bratevoPrimaryColor
                )
            )
            .setContentTitle(title)
            .setContentText(body)
            .setContentInfo("Info")
            .setContentIntent(pendingIntent)

        // A random id gives each notification its own slot instead of replacing the previous one.
        // If the same id comes up again, the earlier notification is replaced.
        mNotificationManager.notify(Random().nextInt(), notificationBuilder.build())
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        intercomPushClient.sendTokenToIntercom(application, token)
        saveTokenToBackground(token)
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }


    /**
     * Only stores the token in shared preferences. No server call is made from here.
     */
    private fun saveTokenToBackground(token: String) {
        sharedPreferencesManager.savePushNotificationToken(token)
    }

}
