// Stand-in for the OneSignal SDK: notification click listeners.
package com.onesignal.notifications;

public interface INotificationsManager {
    void addClickListener(INotificationClickListener listener);
}
