package com.bratevo.bratevo.presentation.push_notification;

/**
 * Performs member injection on {@link CallNotificationService}.
 */
public interface CallNotificationService_GeneratedInjector {
  /**
   * Fills the injectable fields of a service that has already been created.
   */
  void injectCallNotificationService(CallNotificationService callNotificationService);
}
