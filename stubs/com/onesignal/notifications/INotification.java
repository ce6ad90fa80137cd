// Stand-in for the OneSignal SDK: a received notification.
package com.onesignal.notifications;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface INotification {
    @Nullable
    String getTitle();

    @Nullable
    String getBody();

    @Nullable
    JSONObject getAdditionalData();
}
