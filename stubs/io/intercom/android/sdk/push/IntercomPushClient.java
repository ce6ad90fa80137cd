// Stand-in for the Intercom Android SDK: recognises Intercom pushes and keeps the FCM token and the pushes handed over.
package io.intercom.android.sdk.push;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import androidx.annotation.Nullable;

public class IntercomPushClient {
    private static final List<Map<String, String>> handledPushes = Collections.synchronizedList(new ArrayList<>());
    @Nullable private static volatile String sentToken;

    public boolean isIntercomPush(Map<String, String> message) {
        return "intercom_sdk".equals(message.get("receiver"));
    }

    public void handlePush(Application application, Map<String, String> message) {
        if (isIntercomPush(message)) handledPushes.add(Collections.unmodifiableMap(message));
    }

    public void sendTokenToIntercom(Application application, String token) {
        sentToken = token;
    }

    /** The last FCM token sent to Intercom (for tests). */
    @Nullable
    public static String getSentToken() {
        return sentToken;
    }

    /** The Intercom pushes handled so far (for tests). */
    public static List<Map<String, String>> getHandledPushes() {
        synchronized (handledPushes) {
            return new ArrayList<>(handledPushes);
        }
    }
}
