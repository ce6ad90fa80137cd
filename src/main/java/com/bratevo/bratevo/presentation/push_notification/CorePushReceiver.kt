/*
 * Receives Linphone push broadcasts, lets the Linphone library's receiver handle them through the
 * superclass, then logs the intent with Timber at error level.
 */
package com.bratevo.bratevo.presentation.push_notification

import android.content.Context
import android.content.Intent
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import dagger.hilt.android.AndroidEntryPoint
import jakarta.inject.Inject
import timber.log.Timber
import org.linphone.core.tools.InternalAPI
import org.linphone.core.tools.LinphonePushNotificationMessageReceiver

@AndroidEntryPoint
class CorePushReceiver : Hilt_CorePushReceiver() {
    @Inject
    lateinit var bratevoLinphoneManager: BratevoLinphoneManager

    @OptIn(InternalAPI::class)
    override fun onReceive(context: Context, intent: Intent) {
        // The superclass call does the library's push handling, while the log line only records
        // the received intent.
        super.onReceive(context, intent)
        Timber.e("CorePushReceiver:$intent")
    }
}
