// Stand-in for the Linphone SDK (org.linphone.core): receiver for SIP push wake-ups (package org.linphone.core.tools).
package org.linphone.core.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import org.linphone.core.Factory;

/** A push means the server has something for us: every running Core re-registers to fetch it. */
public class LinphonePushNotificationMessageReceiver extends BroadcastReceiver {
    @InternalAPI
    @Override
    public void onReceive(Context context, Intent intent) {
        Factory.instance().wakeCoresForPush();
    }
}
