// Stand-in for the OneSignal SDK: told when a notification is clicked.
package com.onesignal.notifications;

public interface INotificationClickListener {
    void onClick(INotificationClickEvent event);
}
