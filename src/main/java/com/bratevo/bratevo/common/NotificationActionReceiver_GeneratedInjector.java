/*
 * Declares the method a Dagger component implements to fill the injected fields of a
 * NotificationActionReceiver.
 */
package com.bratevo.bratevo.common;

public interface NotificationActionReceiver_GeneratedInjector {
  void injectNotificationActionReceiver(NotificationActionReceiver notificationActionReceiver);
}
