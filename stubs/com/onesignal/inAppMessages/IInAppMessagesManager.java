// Stand-in for the OneSignal SDK: in-app message triggers and click listeners.
package com.onesignal.inAppMessages;

public interface IInAppMessagesManager {
    void addTrigger(String key, String value);

    void addClickListener(IInAppMessageClickListener listener);
}
