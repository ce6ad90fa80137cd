// Stand-in for the OneSignal SDK: what a clicked in-app message action carries.
package com.onesignal.inAppMessages;

import androidx.annotation.Nullable;

public interface IInAppMessageClickResult {
    @Nullable
    String getActionId();

    @Nullable
    String getUrl();
}
