// Stand-in for the OneSignal SDK: a click on a notification.
package com.onesignal.notifications;

public interface INotificationClickEvent {
    INotification getNotification();
}
